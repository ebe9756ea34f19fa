/*
 * Lists printable activity sheets from the Draretro presenter. onCreate attaches the presenter,
 * builds the list and asks for the sheets. showDraretroList appends the sheets to the adapter, or
 * puts code -5 in the footer when there are none. Tapping a sheet's picture or PDF opens that URL
 * in whichever app handles it. Pull to refresh loads the list again.
 */
package com.brinodor.haibundaapps.feature.userlayer.activity.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brinodor.haibundaapps.R;

import app.content.DraretroListPresenter;
import app.content.ListResetRunnable;
import app.core.DividerDecoration;
import app.core.EndlessScrollListener;
import app.draretro.model.ModelDataLembarDraretro;
import app.feed.LembarDraretroAdapter;
import app.ui.callback.ScrollToTopRunnable2;
import base.BaseActivity;
import listener.TagListener;
import view.KreasiListView;

/**
 * The activity sheets to print, each with its age group: the picture and the PDF open in the
 * app that handles them.
 */
public final class ActivityLembarDraretro extends BaseActivity implements KreasiListView,
        EndlessScrollListener.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, TagListener {
    public DraretroListPresenter presenter;
    public LembarDraretroAdapter adapterCollectionLembarDraretro;
    public EndlessScrollListener controllerScroll;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_list);

        // The presenter answers through showDraretroList, showError, showLoading and hideLoading.
        presenter = getActivityComponent().draretroListPresenter();
        presenter.attachView(this);

        setSupportActionBar((Toolbar) findViewById(R.id.view_content_detail_toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.HAIBUNDA_TITLE_LEMBAR_DRARETRO);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        controllerScroll = new EndlessScrollListener(layoutManager, this);
        adapterCollectionLembarDraretro = new LembarDraretroAdapter(this);
        // Taps on pictures arrive at onDraretroClick and taps on PDFs at onLembarDraretroClick.
        adapterCollectionLembarDraretro.listener = this;
        ((SwipeRefreshLayout) findViewById(R.id.view_collection_swiperefreshlayout)).setOnRefreshListener(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.view_collection_recyclerview);
        recyclerView.addItemDecoration(new DividerDecoration(this, R.drawable.sp_widget_devider_content));
        recyclerView.addOnScrollListener(controllerScroll);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapterCollectionLembarDraretro);

        presenter.loadDraretro();
    }

    @Override
    public void showLoading() {
        runOnUiThread(new ScrollToTopRunnable2(this));
    }

    @Override
    public void hideLoading() {
        // Ending loading puts -6 in the footer by way of showError.
        showError(-6L);
    }

    @Override
    public void showDraretroList(ModelDataLembarDraretro data) {
        // Any missing level (the answer, its data or its items) counts as no result, and so does
        // an empty list.
        if (data == null || data.getData() == null || data.getData().getItems() == null
                || data.getData().getItems().isEmpty()) {
            showError(-5L);
            return;
        }
        // New sheets go after the ones already shown. With 6 shown and 6 new, rows 6 to 11 are
        // inserted.
        int start = adapterCollectionLembarDraretro.items.size();
        adapterCollectionLembarDraretro.items.addAll(data.getData().getItems());
        adapterCollectionLembarDraretro.notifyItemRangeInserted(start, data.getData().getItems().size());
    }

    @Override
    public void showError(long code) {
        // The last row is redrawn with the new code.
        adapterCollectionLembarDraretro.footerId = code;
        adapterCollectionLembarDraretro.notifyItemChanged(adapterCollectionLembarDraretro.getItemCount() - 1);
    }

    @Override
    public void onLoadMore(int page) {
    }

    @Override
    public void onRefresh() {
        ((RecyclerView) findViewById(R.id.view_collection_recyclerview)).post(new ListResetRunnable(this));
        presenter.loadDraretro();
        ((SwipeRefreshLayout) findViewById(R.id.view_collection_swiperefreshlayout)).setRefreshing(false);
    }

    @Override
    public void onDraretroClick(String png, String title) {
        // Opens the picture, and the title is not used.
        openFile(png);
    }

    @Override
    public void onLembarDraretroClick(String pdf, String title) {
        openFile(pdf);
    }

    private void openFile(String url) {
        // A null or empty URL is ignored, and any other URL is sent as a view intent.
        if (url != null && !url.isEmpty()) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes the activity, and false is returned for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return false;
    }
}
