/*
 * Lists the articles found for the tag given in `argument_tag`, titled with that tag. onCreate
 * attaches the tag search presenter, builds the list and starts the search. The presenter reports
 * back through showItems, showError, showLoading and hideLoading. Results are kept only in the
 * adapter's articles list, which is also what a tap passes on to the detail screen. Pull to
 * refresh runs the same search again.
 */
package com.brinodor.haibundaapps.feature.userlayer.activity.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brinodor.haibundaapps.R;

import java.util.ArrayList;

import app.content.TagSearchPresenter;
import app.core.DividerDecoration;
import app.core.EndlessScrollListener;
import app.feed.CollectionTagAdapter;
import app.feed.content.ModelDataDate;
import app.feed.content.ModelDataSearchItem;
import app.ui.callback.ArgumentHelper;
import app.ui.callback.ScrollToTopRunnable;
import app.ui.callback.ScrollToTopRunnable2;
import base.BaseActivity;
import listener.ArticleClickListener;
import model.ModelMetadata;
import view.TagSearchView;

/**
 * The articles of one tag (`argument_tag`), from the tag search, with pull to refresh.
 */
public final class ActivityCollectionTag extends BaseActivity implements TagSearchView,
        EndlessScrollListener.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, ArticleClickListener {
    public TagSearchPresenter presenter;
    public CollectionTagAdapter adapterCollectionTag;
    public EndlessScrollListener controllerScroll;
    public String tag = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_list);
        // This is null when the extra is missing, and it is then used unchanged as both the title
        // and the search tag.
        tag = getIntent().getStringExtra("argument_tag");

        presenter = getActivityComponent().tagSearchPresenter();
        presenter.attachView(this);

        setSupportActionBar((Toolbar) findViewById(R.id.view_content_detail_toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(tag);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        controllerScroll = new EndlessScrollListener(layoutManager, this);
        adapterCollectionTag = new CollectionTagAdapter(this);
        // Taps on rows come back to onArticleClick.
        adapterCollectionTag.listener = this;
        ((SwipeRefreshLayout) findViewById(R.id.view_collection_swiperefreshlayout)).setOnRefreshListener(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.view_collection_recyclerview);
        recyclerView.addItemDecoration(new DividerDecoration(this, R.drawable.sp_widget_devider_content));
        recyclerView.addOnScrollListener(controllerScroll);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapterCollectionTag);

        presenter.searchByTag(tag);
    }

    @Override
    public void showLoading() {
        runOnUiThread(new ScrollToTopRunnable2(this));
    }

    @Override
    public void hideLoading() {
        // Puts -6 in the adapter's footer value and redraws the last row, just as showError does
        // with its codes.
        adapterCollectionTag.timestamp = -6L;
        adapterCollectionTag.notifyItemChanged(adapterCollectionTag.getItemCount() - 1);
    }

    @Override
    public void showItems(ArrayList<ModelDataSearchItem> items, ModelMetadata metadata) {
        // A null or empty answer sets the footer to -11 and adds no rows.
        if (items == null || items.isEmpty()) {
            showError(-11L);
            return;
        }
        // Results are appended after the existing rows. With 8 articles shown and 4 new ones, rows
        // 8 to 11 are inserted.
        int start = adapterCollectionTag.articles.size();
        adapterCollectionTag.articles.addAll(items);
        adapterCollectionTag.notifyItemRangeInserted(start, items.size());
    }

    @Override
    public void showError(long code) {
        // The last row shows this value once it is redrawn.
        adapterCollectionTag.timestamp = code;
        adapterCollectionTag.notifyItemChanged(adapterCollectionTag.getItemCount() - 1);
    }

    @Override
    public void onLoadMore(int page) {
    }

    @Override
    public void onRefresh() {
        ((RecyclerView) findViewById(R.id.view_collection_recyclerview)).post(new ScrollToTopRunnable(this));
        // The fresh search's results are appended by showItems. The spinner is stopped as soon as
        // this call returns.
        presenter.searchByTag(tag);
        ((SwipeRefreshLayout) findViewById(R.id.view_collection_swiperefreshlayout)).setRefreshing(false);
    }

    @Override
    public void onArticleClick(ModelDataSearchItem content) {
        // These lists are built in step from the adapter's articles, so index i in each one
        // describes the same article.
        ArrayList<String> urls = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<String> dates = new ArrayList<>();
        ArrayList<String> channels = new ArrayList<>();
        for (ModelDataSearchItem item : adapterCollectionTag.articles) {
            ModelDataDate date = item.getDate();
            urls.add(item.getUrl());
            titles.add(item.getTitle());
            // The publish date and the reporter are joined with a comma. An item without a date
            // object gives the text null before the comma.
            dates.add((date == null ? null : date.getPublish()) + ", " + item.getReporter());
            channels.add(item.getChannelName());
        }
        Intent intent = new Intent(getBaseContext(), ActivityDetailContent.class);
        intent.setAction("action_detail_article");
        intent.putExtra("argument_content_origin", "");
        intent.putStringArrayListExtra("argument_url", urls);
        intent.putStringArrayListExtra("argument_title", titles);
        intent.putStringArrayListExtra("argument_date", dates);
        // ArgumentHelper stores the channels under `argument_channel`. Its return value, found
        // from the tapped item and the urls, is the starting position.
        intent.putExtra("argument_position",
                ArgumentHelper.putListExtraAndFindIndex(intent, "argument_channel", channels, content, urls));
        startActivity(intent);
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
