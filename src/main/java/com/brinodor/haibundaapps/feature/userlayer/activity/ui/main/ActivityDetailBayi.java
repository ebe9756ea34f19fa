/*
 * Provides a baby-name search screen: a keyword field, a search button and two gender checkboxes.
 * The search starts from the keyboard's search action or from the button listener. searchBabyName
 * logs analytics events, turns the checkbox states into a gender string and opens
 * ActivityCollectionSearchNew with the keyword, gender and origin as extras. The analytics tracker
 * comes from the app component in onCreate, and getAnalyticsTracker throws if it is used before
 * then.
 */
package com.brinodor.haibundaapps.feature.userlayer.activity.ui.main;

import app.web.AnalyticsTracker;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.ActionBar;

import base.BaseActivity;

import app.ui.callback.AnalyticsBundles;
import app.ui.callback.BabyNameSearchClickListener;
import app.ui.callback.EmptyTextWatcherCopy;
import app.ui.callback.FemaleCheckedListener;
import app.ui.callback.MaleCheckedListener;

import com.brinodor.haibundaapps.R;

import di.ActivityComponent;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityDetailBayi extends BaseActivity implements TextView.OnEditorActionListener {
    /**
     * Rebuilt on every search call from the checkbox states, and sent as the "argument_gender"
     * extra.
     */
    public String gender = "";
    public AnalyticsTracker analyticsTracker;
    public static final int DEFAULT_FLAG = 0;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_bayi);
        AnalyticsTracker utilAnalyticsTracker = ((ActivityComponent) getActivityComponent()).appComponent.analyticsTracker();
        // Fails immediately with this message if the component supplies no tracker, instead of
        // failing later at the first logged event.
        Objects.requireNonNull(utilAnalyticsTracker, "Cannot return null from a non-@Nullable component method");
        this.analyticsTracker = utilAnalyticsTracker;
        this.setToolbar((Toolbar) this.findViewById(R.id.view_content_detail_toolbar));
        ActionBar actionBar = this.getActionBarHelper();
        if (actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);

        actionBar = this.getActionBarHelper();
        if (actionBar != null)
            actionBar.setDisplayShowHomeEnabled(true);

        actionBar = this.getActionBarHelper();
        if (actionBar != null)
            actionBar.setTitle("Baby Name Center");

        actionBar = this.getActionBarHelper();
        if (actionBar != null)
            actionBar.setDisplayShowTitleEnabled(true);

        ((EditText) this.findViewById(R.id.view_keyword_edittext)).clearFocus();
        ((EditText) this.findViewById(R.id.view_keyword_edittext)).setOnEditorActionListener(this);
        ((EditText) this.findViewById(R.id.view_keyword_edittext)).addTextChangedListener(new EmptyTextWatcherCopy());
        ((LinearLayout) this.findViewById(R.id.view_content_detail_bayi_cari_button)).setOnClickListener(new BabyNameSearchClickListener(this));
        ((CheckBox) this.findViewById(R.id.view_detail_bayi_checkbox_laki_laki)).setOnCheckedChangeListener(new MaleCheckedListener(this));
        ((CheckBox) this.findViewById(R.id.view_detail_bayi_checkbox_perempuan)).setOnCheckedChangeListener(new FemaleCheckedListener(this));

    }

    @Override
    public boolean onEditorAction( TextView v,  int actionId,  KeyEvent event) {
        // The value 3 is EditorInfo.IME_ACTION_SEARCH, so only the keyboard's search key starts a
        // search.
        if (actionId == 3) {
            EditText gender = (EditText) this.findViewById(R.id.view_keyword_edittext);
            // If the field were not found, String.valueOf would pass the text "null" as the
            // keyword.
            this.searchBabyName(String.valueOf((gender == null) ? null : gender.getText()));
        }
        // Returning false leaves the editor action to the default handling as well.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");

        int itemId = item.getItemId();
        // Routes the home arrow through this class's onBackPressed, so it also finishes the
        // activity; false is returned for every item.
        if (itemId == android.R.id.home) {

            this.onBackPressed();
        }

        return false;
    }

    @Override
    public void onBackPressed() {

        getOnBackPressedDispatcher().onBackPressed();
        // finish closes the screen even when a callback registered with the dispatcher handled the
        // back event.
        ActivityDetailBayi.this.finish();
    }

    public final void searchBabyName(String keyword) {
        // The tap_search event carries the raw keyword, logged before any gender handling.
        Bundle bundle = AnalyticsBundles.buildBundle("event_category", "Detail Tools - Cari Arti Nama Bayi","search_query",keyword);

        this.getAnalyticsTracker().logEvent("tap_search", bundle);

        // Both boxes checked gives "perempuan + laki-laki" but logs only the perempuan tick_box
        // event; neither box checked gives "" and logs no tick_box event.
        if (((CheckBox) this.findViewById(R.id.view_detail_bayi_checkbox_perempuan)).isChecked()) {
            this.gender = "perempuan";
            bundle = AnalyticsBundles.buildBundle("event_category", "Detail Tools - Cari Arti Nama Bayi","gender","perempuan");
            this.getAnalyticsTracker().logEvent("tick_box", bundle);

            if (((CheckBox) this.findViewById(R.id.view_detail_bayi_checkbox_laki_laki)).isChecked()){
                this.gender += " + laki-laki";
            }


        } else if (((CheckBox) this.findViewById(R.id.view_detail_bayi_checkbox_laki_laki)).isChecked()){
            this.gender = "laki-laki";
            bundle = AnalyticsBundles.buildBundle("event_category", "Detail Tools - Cari Arti Nama Bayi","gender","laki-laki");
            this.getAnalyticsTracker().logEvent("tick_box", bundle);
        } else {
            this.gender = "";
        }

        Intent searchIntent = new Intent( this.getBaseContext(), ActivityCollectionSearchNew.class);
        searchIntent.setAction("action_search");
        // The origin extra tells the search screen that this request comes from the baby-name
        // tool.
        searchIntent.putExtra("argument_content_origin", "HAIBUNDA_ORIGIN_CONTENT_BAYI");

        searchIntent.putExtra("argument_keyword", keyword);
        searchIntent.putExtra("argument_gender", this.gender);

        this.startActivity(searchIntent);
    }

    /**
     * Reads the field assigned in onCreate; calling this before onCreate throws an
     * UninitializedPropertyAccessException.
     */
    public final AnalyticsTracker getAnalyticsTracker() {
        AnalyticsTracker tracker = this.analyticsTracker;
        if (tracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("utilAnalyticTracker");
            throw null;
        } else {
            return tracker;
        }
    }
}
