/*
 * Shows the edit screen for one phase, chosen in onCreate from the argument_fase_type and
 * argument_action_edit string extras. onCreate turns the type into phaseTitle, which
 * showFaseContent later compares as exact text to pick labels and click listeners for the progress
 * card. A pregnancy opened with any action other than EDIT starts on the HPL card instead. Click
 * listeners call back into this activity, for example selectDateType for a bounded date picker or
 * showHplInput to switch cards. The presenter reports results through four success callbacks, and
 * each of them finishes the screen.
 */
package com.brinodor.haibundaapps.feature.userlayer.activity.ui.main;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.brinodor.haibundaapps.R;

import app.content.DatePickerListener;
import app.content.PregnancyDatePresenter;

import app.ui.callback.PersonalisasiContentDatePickerClickListener;
import app.ui.callback.PersonalisasiContentHphtClickListener;
import app.ui.callback.PersonalisasiContentHplClickListener;
import app.ui.callback.PersonalisasiContentListClickListener;

import view.EditPersonalisasiContentView;

import java.util.Calendar;
import java.util.Objects;

import base.BaseActivity;

import di.ActivityComponent;

public final class ActivityEditPersonalisasiContent extends BaseActivity implements EditPersonalisasiContentView {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Set once in onCreate and read by showFaseContent; the leading space in " Fase Kehamilan" is
     * part of the compared value, so both strings must change together.
     */
    public String phaseTitle = "";
    /**
     * Index of the child being edited; it stays 0 unless the child branch runs with EDIT, and
     * getIntExtra also yields 0 when argument_anak is missing.
     */
    public Integer selectedPosition = DEFAULT_VALUE;

    public PregnancyDatePresenter presenterEditPersonalisasiContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_personalisasi_content);
        setSupportActionBar((Toolbar) findViewById(R.id.view_content_detail_toolbar));

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle("Atur Fase Bunda");
        }

        final ActivityComponent activityComponent = getActivityComponent();
        presenterEditPersonalisasiContent = new PregnancyDatePresenter(
                Objects.requireNonNull(activityComponent.appComponent.sessionPrefs(),
                        "Cannot return null from a non-@Nullable component method"));
        // The view is attached before any listener is bound, so the presenter can reach this
        // screen's callbacks as soon as the user acts.
        getPresenter().attachView(this);

        Intent intent = getIntent();
        // A null intent or an unknown type fails both comparisons and ends in the child branch;
        // inside this branch intent cannot be null, because equality with a non-null constant
        // matched.
        if (Objects.equals(intent == null ? null : intent.getStringExtra("argument_fase_type"), "HAIBUNDA_PARAM_FASE_KEHAMILAN")) {
            phaseTitle = " Fase Kehamilan";

            // Any action other than EDIT, a missing extra included, hides the progress card and
            // shows the HPL card; both of its buttons get listeners built with the value 1.
            if (Objects.equals(intent.getStringExtra("argument_action_edit"), "HAIBUNDA_PARAM_FASE_EDIT")) {
                showFaseContent();
            } else {
                ((CardView) findViewById(R.id.view_edit_personalisasi_content_card_perkembangan_hamil)).setVisibility(View.GONE);
                ((CardView) findViewById(R.id.view_edit_personalisasi_content_card_hpl)).setVisibility(View.VISIBLE);
                ((AppCompatTextView) findViewById(R.id.view_edit_personalisasi_content_sudah_hpl_button)).setOnClickListener(new PersonalisasiContentHplClickListener(this, 1));
                ((AppCompatTextView) findViewById(R.id.view_edit_personalisasi_content_hitung_hpl)).setOnClickListener(new PersonalisasiContentHphtClickListener(this, 1));
            }
        } else {
            if (Objects.equals(intent == null ? null : intent.getStringExtra("argument_fase_type"), "HAIBUNDA_PARAM_FASE_PROGRAM_KEHAMILAN")) {
                phaseTitle = "Program Hamil";
                if (Objects.equals(intent.getStringExtra("argument_action_edit"), "HAIBUNDA_PARAM_FASE_EDIT")) {
                    showFaseContent();
                } else {
                    // The program type without EDIT returns with the layout as inflated, with no
                    // card switched and no listener bound.
                    return;
                }
            } else {
                phaseTitle = "Fase Anak";
                if (Objects.equals(intent == null ? null : intent.getStringExtra("argument_action_edit"), "HAIBUNDA_PARAM_FASE_EDIT")) {
                    // intent cannot be null here, because the equality above matched a non-null
                    // constant.
                    selectedPosition = intent.getIntExtra("argument_anak", DEFAULT_VALUE);
                    showFaseContent();
                } else {
                    return;
                }
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public final PregnancyDatePresenter getPresenter() {
        return presenterEditPersonalisasiContent;
    }

    /**
     * Shows the progress card, hides the HPL card, then picks texts and listeners by phaseTitle;
     * any title other than the two named ones, "Fase Anak" included, takes the last branch. The
     * integer passed to a listener class is what differs between its uses in the branches.
     */
    public final void showFaseContent() {
        ((CardView) findViewById(R.id.view_edit_personalisasi_content_card_perkembangan_hamil)).setVisibility(View.VISIBLE);
        ((CardView) findViewById(R.id.view_edit_personalisasi_content_card_hpl)).setVisibility(View.GONE);

        if (Objects.equals(phaseTitle, " Fase Kehamilan")) {
            ((AppCompatTextView) findViewById(R.id.view_edit_personalisasi_content_sudah_hamil)).setText(getResources().getString(R.string.HAIBUNDA_TEXT_SUDAH_LAHIR));
            ((AppCompatTextView) findViewById(R.id.view_edit_personalisasi_content_title)).setText(getResources().getString(R.string.HAIBUNDA_TEXT_PERKEMBANGAN_KEHAMILAN_BUNDA));
            ((AppCompatTextView) findViewById(R.id.view_edit_personalisasi_content_sudah_hamil)).setOnClickListener(new PersonalisasiContentDatePickerClickListener(this, 0));
            ((AppCompatTextView) findViewById(R.id.view_edit_personalisasi_content_hapus)).setOnClickListener(new PersonalisasiContentListClickListener(this, 0));
        } else if (Objects.equals(phaseTitle, "Program Hamil")) {
            ((AppCompatTextView) findViewById(R.id.view_edit_personalisasi_content_sudah_hamil)).setText(getResources().getString(R.string.HAIBUNDA_TEXT_SUDAH_HAMIL));
            ((AppCompatTextView) findViewById(R.id.view_edit_personalisasi_content_title)).setText(getResources().getString(R.string.HAIBUNDA_TEXT_PERKEMBANGAN_HAMIL));
            ((AppCompatTextView) findViewById(R.id.view_edit_personalisasi_content_sudah_hamil)).setOnClickListener(new PersonalisasiContentHplClickListener(this, 0));
            ((AppCompatTextView) findViewById(R.id.view_edit_personalisasi_content_hapus)).setOnClickListener(new PersonalisasiContentHphtClickListener(this, 0));
        } else {
            ((AppCompatTextView) findViewById(R.id.view_edit_personalisasi_content_sudah_hamil)).setText(getResources().getString(R.string.HAIBUNDA_TEXT_UBAH_TANGGAL_LAHIR));
            ((AppCompatTextView) findViewById(R.id.view_edit_personalisasi_content_title)).setText(getResources().getString(R.string.HAIBUNDA_TEXT_PERKEMBANGAN_FASE_ANAK));
            ((AppCompatTextView) findViewById(R.id.view_edit_personalisasi_content_sudah_hamil)).setOnClickListener(new PersonalisasiContentDatePickerClickListener(this, 1));
            ((AppCompatTextView) findViewById(R.id.view_edit_personalisasi_content_hapus)).setOnClickListener(new PersonalisasiContentListClickListener(this, 1));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Switches from the progress card to the HPL card and rebinds its two buttons with listeners
     * built with the value 2, replacing any value-1 listeners onCreate set.
     */
    @Override
    public void showHplInput() {
        ((CardView) findViewById(R.id.view_edit_personalisasi_content_card_perkembangan_hamil)).setVisibility(View.GONE);
        ((CardView) findViewById(R.id.view_edit_personalisasi_content_card_hpl)).setVisibility(View.VISIBLE);
        ((AppCompatTextView) findViewById(R.id.view_edit_personalisasi_content_sudah_hpl_button)).setOnClickListener(new PersonalisasiContentDatePickerClickListener(this, 2));
        ((AppCompatTextView) findViewById(R.id.view_edit_personalisasi_content_hitung_hpl)).setOnClickListener(new PersonalisasiContentListClickListener(this, 2));
    }

    /**
     * Finishing returns to the screen below; when that is ActivityEditPersonalisasi, its onResume
     * reloads the data so the change appears there.
     */
    @Override
    public void onDeleteSuccess() {
        finish();
    }

    @Override
    public void onUpdateSuccess() {
        finish();
    }

    @Override
    public void onSaveSuccess() {
        finish();
    }

    @Override
    public void onAddSuccess() {
        finish();
    }

    /**
     * Opens a date picker preset to today, with a DatePickerListener given a fresh Calendar and
     * fase_type; only the exact string "HPL" gets a forward range, and every other value, null
     * included, gets a backward one.
     */
    public final void selectDateType(String fase_type) {
        final Calendar c = Calendar.getInstance();
        final int year = c.get(Calendar.YEAR);
        final int month = c.get(Calendar.MONTH);
        final int day = c.get(Calendar.DAY_OF_MONTH);
        Calendar MyCalendar = Calendar.getInstance();
        DatePickerDialog dpd = new DatePickerDialog(ActivityEditPersonalisasiContent.this, new DatePickerListener(MyCalendar, fase_type, this), year, month, day);
        // show() must come before the range and button changes, because getButton returns null
        // until the dialog has been shown and its buttons built.
        dpd.show();

        // the selectable range spans about 273 days
        if (Objects.equals(fase_type, "HPL")) {
            // Example: with now at T, HPL allows T - 1000 ms up to T - 1000 ms + 23587068017 ms;
            // the other branch mirrors this and ends 1000 ms before T.
            dpd.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
            dpd.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000 + 23587068017L);
        } else {
            dpd.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
            dpd.getDatePicker().setMinDate(System.currentTimeMillis() - 1000 - 23587068017L);
        }
        dpd.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(androidx.core.content.ContextCompat.getColor(getBaseContext(), R.color.HAIBUNDA_COLOR_PRIMARY));
        dpd.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(androidx.core.content.ContextCompat.getColor(getBaseContext(), R.color.HAIBUNDA_COLOR_PRIMARY));
    }
}
