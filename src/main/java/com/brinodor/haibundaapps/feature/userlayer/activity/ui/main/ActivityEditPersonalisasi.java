/*
 * Shows the mother's phase settings screen: after setup it asks a PregnancyPresenter for the saved
 * pregnancy data, and the presenter answers through showData. showData switches the pregnancy and
 * pregnancy-program sections between filled-in cards and add buttons, and it feeds the child list
 * into AdapterCollectionAnak. The data is requested in onCreate and again in every onResume. It is
 * also requested after a program is added and on onDataChanged, so the cards are rebuilt each time
 * the user comes back from ActivityEditPersonalisasiContent or
 * ActivityEditPersonalisasiProgramHamil. Adding a pregnancy or editing a child starts
 * ActivityEditPersonalisasiContent with string extras that screen compares exactly.
 */
package com.brinodor.haibundaapps.feature.userlayer.activity.ui.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinodor.haibundaapps.R;

import app.content.PregnancyPresenter;

import app.ui.callback.ChildGrowthClickListener;
import app.ui.callback.ClickRouter;
import app.ui.callback.PregnancyClickListener;
import app.ui.callback.ClickDispatcher;
import app.ui.callback.PregnancyProgramClickListener;

import app.web.AnalyticsTracker;

import view.EditPersonalisasiView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

import app.collection.PhaseContent;
import app.collection.SummaryItem;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import kotlin.text.StringsKt;

import app.listener.AdapterListener;

import app.feed.AdapterCollectionAnak;

import base.BaseActivity;

import di.ActivityComponent;

/**
 * Serves as the presenter's view through EditPersonalisasiView and as the child adapter's
 * AdapterListener, so both kinds of callback land in this activity.
 */
public final class ActivityEditPersonalisasi extends BaseActivity implements EditPersonalisasiView, AdapterListener {

    /**
     * Used as the threshold for the child list size: more than zero entries replaces the adapter's
     * months, otherwise they are cleared.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Closed by dismissDialog before navigating or after a program is added; dismissDialog does
     * nothing while this is null.
     */
    public AlertDialog dialog;

    public PregnancyPresenter presenterEditPersonalisasi;

    public AdapterCollectionAnak adapterCollectionAnak;
    /**
     * Today's date, fixed when the activity object is constructed; month is zero-based as
     * Calendar.MONTH returns it, so January is 0.
     */
    public final int year;
    public final int month;
    public final int day;

    public AnalyticsTracker utilAnalyticTracker;

    public ActivityEditPersonalisasi() {
        Calendar cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);
        day = cal.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_personalisasi);
        setSupportActionBar((Toolbar) findViewById(R.id.view_content_detail_toolbar));

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle("Atur Fase Bunda");
        }

        LinearLayoutManager llm = new LinearLayoutManager(getBaseContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);

        // The adapter needs this activity as its listener so AdapterListener callbacks from the
        // child list reach this screen.
        adapterCollectionAnak = new AdapterCollectionAnak(getBaseContext());
        adapterCollectionAnak.listener = this;
        RecyclerView mRecyclerView = findViewById(R.id.view_edit_personalisasi_recycler_view_anak);
        // Both checks guard the same view; without the recycler in the layout the adapter is still
        // created and filled by showData, just never displayed.
        if (mRecyclerView != null) {
            mRecyclerView.setLayoutManager(llm);
        }
        if (mRecyclerView != null) {
            mRecyclerView.setAdapter(adapterCollectionAnak);
        }

        final ActivityComponent activityComponent = getActivityComponent();
        // Each component accessor is wrapped in requireNonNull, so a missing dependency fails here
        // with a NullPointerException carrying this message instead of later inside the presenter.
        utilAnalyticTracker = Objects.requireNonNull(activityComponent.appComponent.analyticsTracker(),
                "Cannot return null from a non-@Nullable component method");
        presenterEditPersonalisasi = new PregnancyPresenter(
                Objects.requireNonNull(activityComponent.appComponent.sessionPrefs(),
                        "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(activityComponent.appComponent.appStorage(),
                        "Cannot return null from a non-@Nullable component method"));
        // The view is attached before loading so the presenter has a target for showData; onResume
        // runs after onCreate, so the data is requested a second time there.
        getPresenterEditPersonalisasi().attachView(this);
        getPresenterEditPersonalisasi().loadPregnancyData();
        LinearLayout tambahAnakBtn = findViewById(R.id.view_edit_personalisasi_tambah_anak);
        // The add-child row hands its clicks to a ChildGrowthClickListener built with this
        // activity and the value 0.
        tambahAnakBtn.setOnClickListener(new ChildGrowthClickListener(this, 0));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back button; super is still called and its result
        // returned.
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public final PregnancyPresenter getPresenterEditPersonalisasi() {
        return presenterEditPersonalisasi;
    }

    @Override
    public void showData(Integer phaseType, String lastPeriodDays, ArrayList<String> listAnak, SummaryItem summaryFaseKehamilan, SummaryItem summaryFasePregnancyProgram, ArrayList<PhaseContent> listPhaseContentAnak, PhaseContent phaseContentKehamilan, PhaseContent phaseContentPregnancyProgram) {
        // A null phaseType counts as having a pregnancy, and only exactly -1 hides the card.
        // Example: phaseType 2 shows the pregnancy card; phaseType -1 hides it and shows the
        // add-prediction row instead.
        if (phaseType == null || phaseType != -1) {
            LinearLayout linearLayout = findViewById(R.id.view_edit_personalisasi_tambah_prediksi_lahir_button);
            linearLayout.setVisibility(View.GONE);

            CardView cardFaseKehamilan = findViewById(R.id.view_content_fase_kehamilan);
            cardFaseKehamilan.setVisibility(View.VISIBLE);
            AppCompatTextView kemahilanTitle = findViewById(R.id.view_content_fase_kemahilan_title);
            kemahilanTitle.setText(summaryFaseKehamilan == null ? null : summaryFaseKehamilan.getTitle());

            AppCompatTextView kemahilanDetail = findViewById(R.id.view_content_fase_kemahilan_detail);
            kemahilanDetail.setText(summaryFaseKehamilan == null ? null : summaryFaseKehamilan.getDetail());

            String urlImageFaseKehamilan = phaseContentKehamilan == null ? null : phaseContentKehamilan.getImageRequirement();
            // A null or blank image URL is replaced by a fixed non-blank string, so Picasso never
            // receives an empty path.
            if (urlImageFaseKehamilan == null || StringsKt.isBlank(urlImageFaseKehamilan)) {
                urlImageFaseKehamilan = "www.com";
            }
            final AppCompatImageView imageView = findViewById(R.id.view_logo_kehamilan);
            if (imageView != null) {
                RequestCreator requestCreator = Picasso.with(this).load(urlImageFaseKehamilan);
                // RGB_565 stores two bytes per pixel with no alpha, half the memory of ARGB_8888.
                requestCreator.config(Bitmap.Config.RGB_565);
                requestCreator.into(imageView, null);
            }
            ((CardView) findViewById(R.id.view_content_fase_kehamilan)).setOnClickListener(new PregnancyClickListener(this, 0));
        } else {
            // Without a pregnancy phase the add row is shown, and its ClickRouter receives the
            // lastPeriodDays from this call.
            LinearLayout linearLayout = findViewById(R.id.view_edit_personalisasi_tambah_prediksi_lahir_button);
            linearLayout.setVisibility(View.VISIBLE);

            CardView cardView = findViewById(R.id.view_content_fase_kehamilan);
            cardView.setVisibility(View.GONE);
            linearLayout.setOnClickListener(new ClickRouter(this, lastPeriodDays));
        }

        // Only the empty string hides the program card; a null lastPeriodDays fails this equality
        // and takes the branch that shows the card with its summary.
        if (Objects.equals(lastPeriodDays, "")) {
            ((CardView) findViewById(R.id.view_content_fase_program_hamil)).setVisibility(View.GONE);
            ((LinearLayout) findViewById(R.id.view_edit_personalisasi_tambah_program_hamil)).setVisibility(View.VISIBLE);
            ((LinearLayout) findViewById(R.id.view_edit_personalisasi_tambah_program_hamil)).setOnClickListener(new ClickDispatcher(this, phaseType));
        } else {
            ((CardView) findViewById(R.id.view_content_fase_program_hamil)).setVisibility(View.VISIBLE);
            ((LinearLayout) findViewById(R.id.view_edit_personalisasi_tambah_program_hamil)).setVisibility(View.GONE);


            ((AppCompatTextView) findViewById(R.id.view_content_fase_program_hamil_title)).setText(summaryFasePregnancyProgram == null ? null : summaryFasePregnancyProgram.getTitle());
            ((AppCompatTextView) findViewById(R.id.view_content_fase_program_hamil_detail)).setText(summaryFasePregnancyProgram == null ? null : summaryFasePregnancyProgram.getDetail());

            String imageProgramHamil = phaseContentPregnancyProgram == null ? null : phaseContentPregnancyProgram.getImageRequirement();
            if (imageProgramHamil == null || StringsKt.isBlank(imageProgramHamil)) {
                imageProgramHamil = "www.com";
            }
            final AppCompatImageView imageViewProgramHamil = findViewById(R.id.view_logo_program_kehamilan);
            if (imageViewProgramHamil != null) {
                RequestCreator requestCreator = Picasso.with(this).load(imageProgramHamil);
                requestCreator.config(Bitmap.Config.RGB_565);
                requestCreator.into(imageViewProgramHamil, null);
            }
            ((CardView) findViewById(R.id.view_content_fase_program_hamil)).setOnClickListener(new PregnancyProgramClickListener(this, 0));
        }

        // A null listAnak makes requireNonNull throw, and the catch path then clears the adapter's
        // months just as an empty list does, still passing listPhaseContentAnak through.
        try {
            Objects.requireNonNull(listAnak);
            if (listAnak.size() > DEFAULT_VALUE) {
                // The adapter keeps the presenter's list object itself, not a copy, so later
                // changes to that list show in the adapter.
                adapterCollectionAnak.collectionMonths = listAnak;
                adapterCollectionAnak.collectionItems = listPhaseContentAnak;
            } else {
                // An empty list clears the adapter's current month list in place rather than
                // replacing it.
                adapterCollectionAnak.collectionMonths.clear();
                adapterCollectionAnak.collectionItems = listPhaseContentAnak;
            }
            adapterCollectionAnak.notifyDataSetChanged();
        } catch (Exception e) {
            adapterCollectionAnak.collectionMonths.clear();
            adapterCollectionAnak.collectionItems = listPhaseContentAnak;
            adapterCollectionAnak.notifyDataSetChanged();
        }
    }

    @Override
    public void openAddPregnancy() {
        // These extras match the strings ActivityEditPersonalisasiContent compares: the pregnancy
        // type with a non-EDIT action makes it open on the HPL input card.
        dismissDialog();
        Intent intent = new Intent(this, ActivityEditPersonalisasiContent.class);
        intent.putExtra("argument_fase_type", "HAIBUNDA_PARAM_FASE_KEHAMILAN");
        intent.putExtra("argument_action_edit", "HAIBUNDA_PARAM_FASE_ADD");
        startActivity(intent);
    }

    @Override
    public void openProgramHamil() {
        Intent intent = new Intent(this, ActivityEditPersonalisasiProgramHamil.class);
        startActivity(intent);
    }

    @Override
    public void onProgramHamilAdded() {
        // After the dialog closes and the toast shows, the reload lets showData swap the add row
        // for the program card.
        dismissDialog();
        Toast.makeText(this, "Sukses menambahkan program kehamilan", Toast.LENGTH_SHORT).show();
        getPresenterEditPersonalisasi().loadPregnancyData();
    }

    public final void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume is what refreshes the cards after the edit screens finish.
        getPresenterEditPersonalisasi().loadPregnancyData();
    }

    @Override
    public void onDataChanged() {
        // The reload rebuilds the whole screen through showData, not only the child list.
        getPresenterEditPersonalisasi().loadPregnancyData();
    }

    @Override
    public void onEditAnak(String lastPeriodDays, int index) {
        final Bundle bundle = new Bundle();
        // The analytics event is logged with category Setting_FYP before the edit screen starts.
        bundle.putString("event_category", "Setting_FYP");
        getAnalyticsTracker().logEvent("edit_child_growth",bundle);

        Intent intent = new Intent(this, ActivityEditPersonalisasiContent.class);
        // This type string matches neither named branch in ActivityEditPersonalisasiContent, so
        // that screen takes its child branch, and with EDIT it reads argument_anak into
        // selectedPosition.
        intent.putExtra("argument_fase_type", "HAIBUNDA_PARAM_FASE_TUMBUH_KEMBANG_ANAK");
        intent.putExtra("argument_action_edit", "HAIBUNDA_PARAM_FASE_EDIT");
        intent.putExtra("argument_anak", index);
        startActivity(intent);
    }

    public final AnalyticsTracker getAnalyticsTracker() {
        return utilAnalyticTracker;
    }
}
