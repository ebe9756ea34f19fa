/*
 * Shows the pregnancy-program screen with the shared toolbar setup and two clickable rows, each
 * handed to a listener built with this activity; it has no presenter and loads no data.
 */
package com.brinodor.haibundaapps.feature.userlayer.activity.ui.main;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.brinodor.haibundaapps.R;

import app.ui.callback.BabyNameSearchClickListener;
import app.ui.callback.ViewClickListener;

import base.BaseActivity;

public final class ActivityEditPersonalisasiProgramHamil extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_personalisasi_program_hamil);
        setSupportActionBar((Toolbar) findViewById(R.id.view_content_detail_toolbar));

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle("Atur Fase Bunda");
        }

        getActivityComponent();

        ((LinearLayout) findViewById(R.id.view_edit_personalisasi_content_cek_program)).setOnClickListener(new BabyNameSearchClickListener(this));
        ((LinearLayout) findViewById(R.id.view_edit_personalisasi_content_cek_program_kembali)).setOnClickListener(new ViewClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts as back, which by default finishes this screen and returns to the one
        // that started it, such as ActivityEditPersonalisasi via openProgramHamil; super still
        // runs.
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
