/*
 * Shows one of three content phases (pregnancy, pregnancy program or child growth), chosen from an
 * intent extra, as a horizontal list of phase items above the selected item's details and a
 * vertical list of its info sections. onCreate sets up both lists, attaches the presenter and
 * starts a GraphQL fetch whose result goes to a ContentFaseObserver. showFaseContent fills the
 * phase list from the StaticContent and selects the first item. Tapping an item calls
 * onItemSelected, which moves the highlight and calls showFaseDetail. showFaseDetail needs
 * infoAdapter to be assigned first, and infoAdapter is only assigned late in onCreate.
 */
package com.brinodor.haibundaapps.feature.userlayer.activity.ui.main;

import app.feed.CollectionTypeFaseAdapter;
import app.feed.ContentFaseAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import appbar.ActionBarHelper;

import base.BaseActivity;

import com.brinodor.haibundaapps.R;

import app.core.GridSpacingDecoration;

import di.ActivityComponent;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import listener.FaseItemListener;

import app.collection.InfoSection;
import app.collection.PhaseContent;
import app.collection.StaticContent;

import presenter.ContentFaseObserver;
import app.content.ContentFasePresenter;

import view.ContentFaseView;

public final class ActivityContentFase extends BaseActivity implements ContentFaseView, FaseItemListener {
    /**
     * Obtained from the activity component in onCreate and attached to this view before the fetch
     * starts.
     */
    public ContentFasePresenter presenter;
    public CollectionTypeFaseAdapter typeAdapter;
    /**
     * Holds the info sections of the phase item currently shown; showFaseDetail throws if this is
     * still unassigned.
     */
    public ContentFaseAdapter infoAdapter;
    /**
     * Mirrors typeAdapter.selectedPosition so onItemSelected knows which row to redraw as
     * deselected.
     */
    public int selectedPosition;
    /**
     * Holds one of the exact titles set in onCreate; showFaseContent compares against the same
     * strings, including the leading space in " Fase Kehamilan".
     */
    public String faseType = "";


    @Override
    public void showFaseContent(StaticContent staticContent) {
        // Each branch either assigns this from index 0 of a non-empty list or returns, so it is
        // always set when execution reaches showFaseDetail.
        PhaseContent content;
        String FaseType = faseType;
        // Any value other than the first two titles, "Fase Anak" included, falls through to the
        // child-growth list.
        if (Intrinsics.areEqual(FaseType, " Fase Kehamilan")){
            ArrayList<PhaseContent> faseKehamilan = (staticContent == null) ? null : staticContent.getKehamilan();
            if (faseKehamilan != null){
                // A non-null empty list still reaches the adapter, clearing it, even though the
                // method then returns without changing the details.
                typeAdapter.setItems(faseKehamilan);
            }
            if (faseKehamilan != null && !faseKehamilan.isEmpty()){
                ((AppCompatImageView) findViewById(R.id.view_content_fase_banner_image)).setImageDrawable(getResources().getDrawable(R.drawable.ic_banner_fase_kehamilan));
                ((LinearLayout) findViewById(R.id.view_content_fase_layout_weight_height)).setVisibility(View.VISIBLE);
                content = faseKehamilan.get(0);
            } else return;
        }
        else if (Intrinsics.areEqual(FaseType, "Program Hamil")){
            ArrayList<PhaseContent> programHamil = (staticContent == null) ? null : staticContent.getProgramHamil();
            if (programHamil != null){
                typeAdapter.setItems(programHamil);
            }
            if (programHamil != null && !programHamil.isEmpty()){
                ((AppCompatImageView) findViewById(R.id.view_content_fase_banner_image)).setImageDrawable(getResources().getDrawable(R.drawable.ic_banner_program_hamil));
                ((LinearLayout) findViewById(R.id.view_content_fase_layout_weight_height)).setVisibility(View.INVISIBLE);
                content = programHamil.get(0);
            } else return;
        } else {
            ArrayList<PhaseContent> tumbuhKembangAnak = (staticContent == null) ? null : staticContent.getTumbuhKembangAnak();
            if (tumbuhKembangAnak != null){
                typeAdapter.setItems(tumbuhKembangAnak);
            }
            if (tumbuhKembangAnak != null && !tumbuhKembangAnak.isEmpty()) {
                ((AppCompatImageView) findViewById(R.id.view_content_fase_banner_image)).setImageDrawable(getResources().getDrawable(R.drawable.ic_thumbnail_fase_anak));
                ((LinearLayout) findViewById(R.id.view_content_fase_layout_weight_height)).setVisibility(View.VISIBLE);
                content = tumbuhKembangAnak.get(0);
            } else return;
        }
        // Example: with three kehamilan items, the adapter gets all three, item 0's details are
        // shown, and both selection fields are reset to 0.
        showFaseDetail(content);
        typeAdapter.selectedPosition = 0;
        typeAdapter.notifyDataSetChanged();
        selectedPosition = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_fase);
        Intent intent = getIntent();
        // A missing intent or extra compares as null, so it maps to "Fase Anak", the same as any
        // unrecognised value.
        faseType = Intrinsics.areEqual( (intent == null) ? null :  intent.getStringExtra("argument_fase_type"), "HAIBUNDA_PARAM_FASE_KEHAMILAN") ?
                " Fase Kehamilan" : Intrinsics.areEqual( (intent == null) ? null :  intent.getStringExtra("argument_fase_type"),
                "HAIBUNDA_PARAM_FASE_PROGRAM_KEHAMILAN") ? "Program Hamil" : "Fase Anak";
        this.setToolbar((Toolbar) this.findViewById(R.id.view_content_detail_toolbar));
        ActionBarHelper actionBar = this.getActionBarHelper();
        if (actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);

        actionBar = this.getActionBarHelper();
        if (actionBar != null)
            actionBar.setDisplayShowHomeEnabled(true);

        actionBar = this.getActionBarHelper();
        if (actionBar != null)
            actionBar.setDisplayShowTitleEnabled(true);

        actionBar = this.getActionBarHelper();
        if (actionBar != null)
            actionBar.setHomeButtonEnabled(true);

        actionBar = this.getActionBarHelper();
        // The title is the same faseType string that showFaseContent later compares against.
        if (actionBar != null)
            actionBar.setTitle(faseType);

        // fase type list
        var typeContext = getBaseContext();
        LinearLayoutManager typeLayoutManager = new LinearLayoutManager(typeContext);
        var decorationContext = getBaseContext();
        // The spacing dimension applies between items of the horizontal phase list only; the info
        // list gets no decoration.
        GridSpacingDecoration gridSpacingDecoration = new GridSpacingDecoration(decorationContext, R.dimen.HAIBUNDA_PADDING_OCTAR);
        typeLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        typeAdapter = new CollectionTypeFaseAdapter(getBaseContext());
        // Item taps on the phase list come back to this activity through onItemSelected.
        typeAdapter.listener = this;

        ((RecyclerView) findViewById(R.id.view_content_detail_recyclerview)).addItemDecoration(gridSpacingDecoration);
        ((RecyclerView) findViewById(R.id.view_content_detail_recyclerview)).setLayoutManager(typeLayoutManager);
        ((RecyclerView) findViewById(R.id.view_content_detail_recyclerview)).setAdapter(typeAdapter);

        ActivityComponent component = (ActivityComponent) this.getActivityComponent();

        presenter = component.contentFasePresenter();
        presenter.attachView(this);

        ContentFasePresenter contentFasePresenter = presenter;
        if (contentFasePresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenterContentFase");
            throw null;
        } else {
            // The query requests the same fields for all three phase lists, so the response holds
            // every phase and showFaseContent picks one by faseType.
            contentFasePresenter.service.fetchGraphqlQuery("{\n  staticContent {\n    kehamilan {\n      beratBayi\n      description\n      imageRequirement\n      imageTitle\n      pageTitle\n      ukuranBayi\n      info {\n        title\n        items {\n          detail\n          title\n        }\n      }\n      summary {\n        detail\n        title\n      }\n    }\n    programHamil {\n      beratBayi\n      description\n      imageRequirement\n      imageTitle\n      pageTitle\n      ukuranBayi\n      info {\n        title\n        items {\n          detail\n          title\n        }\n      }\n      summary {\n        detail\n        title\n      }\n    }\n    tumbuhKembangAnak {\n      beratBayi\n      description\n      imageRequirement\n      imageTitle\n      pageTitle\n      ukuranBayi\n      info {\n        title\n        items {\n          detail\n          title\n        }\n      }\n      summary {\n        detail\n        title\n      }\n    }\n  }\n}\n")
                    .subscribe(new ContentFaseObserver(contentFasePresenter));
        }

        // info list
        var detailContext = getBaseContext();
        // The info list is configured after the fetch has been subscribed.
        LinearLayoutManager detailLayoutManager = new LinearLayoutManager(detailContext);

        detailLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        detailContext = getBaseContext();
        infoAdapter = new ContentFaseAdapter(detailContext);

        RecyclerView infoRecyclerView = (RecyclerView) this.findViewById(R.id.view_content_fase_recycler_view_info);
        if (infoRecyclerView != null)
            infoRecyclerView.setLayoutManager(detailLayoutManager);

        infoRecyclerView = (RecyclerView) this.findViewById(R.id.view_content_fase_recycler_view_info);
        if (infoRecyclerView != null)
            infoRecyclerView.setAdapter(infoAdapter);

    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");

        int itemId = item.getItemId();
        // Pressing the toolbar's home arrow is routed through the back dispatcher; the result of
        // super is still returned for every item.
        if (itemId == android.R.id.home) {

            getOnBackPressedDispatcher().onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemSelected( PhaseContent item, int position) {
        // Redraws the previously selected row before the index changes, so its highlight is
        // removed. Example: moving from 0 to 2 rebinds row 0 unselected, then row 2 selected.
        typeAdapter.notifyItemChanged(selectedPosition);
        typeAdapter.selectedPosition = position;
        typeAdapter.notifyItemRangeChanged(position, 1);
        this.selectedPosition = position;
        showFaseDetail(item);
    }

    @Override
    public void onItemsUpdated( ArrayList<PhaseContent> items) {
    }

    /**
     * Fills the title, weight, height and body views from the given item; a null item sets every
     * text to null, which TextView displays as empty.
     */
    public final void showFaseDetail(PhaseContent PhaseContent) {
        ((AppCompatTextView) this.findViewById(R.id.view_content_detail_title)).setText((PhaseContent == null) ? null : PhaseContent.getTitle());

        ((AppCompatTextView) this.findViewById(R.id.view_content_detail_weight)).setText((PhaseContent == null) ? null : PhaseContent.getWeight());

        ((AppCompatTextView) this.findViewById(R.id.view_content_detail_height)).setText((PhaseContent == null) ? null : PhaseContent.getHeight());

        ((AppCompatTextView) this.findViewById(R.id.view_content_detail_body)).setText( (PhaseContent == null) ? null : PhaseContent.getDescription());

        ArrayList<InfoSection> infoSection = (PhaseContent == null) ? null : PhaseContent.getInfoSections();
        // When the item has no info sections, the adapter keeps its previous sections but is still
        // refreshed below.
        if (infoSection != null) {
            ContentFaseAdapter infoAdapter1 = infoAdapter;
            if (infoAdapter1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapterCollectionContentFaseItem");
                throw null;
            } else {
                infoAdapter1.setItems(infoSection);
            }
        }

        ContentFaseAdapter infoAdapter2 = infoAdapter;
        if (infoAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterCollectionContentFaseItem");
            throw null;
        } else {
            infoAdapter2.notifyDataSetChanged();
        }
    }
}
