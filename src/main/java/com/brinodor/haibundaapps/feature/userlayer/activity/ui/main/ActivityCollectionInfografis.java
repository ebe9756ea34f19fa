/*
 * Lists the articles under the tag given in `argument_kanal` and uses that tag as the toolbar
 * title. onCreate attaches the tag search presenter, sets up the list and starts the search. The
 * presenter then answers through showItems, showError, showLoading and hideLoading. Each result is
 * added both to itemList and to the adapter, and a tapped item opens the detail screen with all of
 * itemList. Pull to refresh runs the search again.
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
import app.feed.InfografisAdapter;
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
 * The infographics (`argument_kanal`, "Infografis"): the articles under that tag, shown as
 * pictures, with pull to refresh.
 */
public final class ActivityCollectionInfografis extends BaseActivity implements TagSearchView,
        EndlessScrollListener.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, ArticleClickListener {
    public TagSearchPresenter presenter;
    public InfografisAdapter adapterCollectionInfografis;
    public EndlessScrollListener controllerScroll;
    /**
     * Holds every item shown, in order. onArticleClick builds the detail screen's lists from it,
     * so it must grow in step with the adapter's items.
     */
    public ArrayList<ModelDataSearchItem> itemList = new ArrayList<>();
    public String kanal = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_list);
        // This is null when the intent lacks the extra, and it is then used unchanged as the title
        // and as the search tag.
        kanal = getIntent().getStringExtra("argument_kanal");

        presenter = getActivityComponent().tagSearchPresenter();
        presenter.attachView(this);

        setSupportActionBar((Toolbar) findViewById(R.id.view_content_detail_toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(kanal);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        controllerScroll = new EndlessScrollListener(layoutManager, this);
        adapterCollectionInfografis = new InfografisAdapter(this);
        adapterCollectionInfografis.articleFeedListener = this;
        ((SwipeRefreshLayout) findViewById(R.id.view_collection_swiperefreshlayout)).setOnRefreshListener(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.view_collection_recyclerview);
        recyclerView.addItemDecoration(new DividerDecoration(this, R.drawable.sp_widget_devider_content));
        recyclerView.addOnScrollListener(controllerScroll);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapterCollectionInfografis);

        presenter.searchByTag(kanal);
    }

    @Override
    public void showLoading() {
        runOnUiThread(new ScrollToTopRunnable2(this));
    }

    @Override
    public void hideLoading() {
        // Ends loading by putting -6 in the adapter's footer code, the same path an error takes.
        showError(-6L);
    }

    @Override
    public void showItems(ArrayList<ModelDataSearchItem> items, ModelMetadata metadata) {
        // A null or empty answer changes only the footer, to -11, and leaves the rows as they are.
        if (items == null || items.isEmpty()) {
            showError(-11L);
            return;
        }
        // New rows go after the old ones. With 10 items shown and 5 arriving, rows 10 to 14 are
        // inserted.
        int start = adapterCollectionInfografis.items.size();
        itemList.addAll(items);
        adapterCollectionInfografis.items.addAll(items);
        adapterCollectionInfografis.notifyItemRangeInserted(start, items.size());
    }

    @Override
    public void showError(long code) {
        // The code is stored on the adapter, and the last row is redrawn so it can show it.
        adapterCollectionInfografis.footerId = code;
        adapterCollectionInfografis.notifyItemChanged(adapterCollectionInfografis.getItemCount() - 1);
    }

    @Override
    public void onLoadMore(int page) {
    }

    @Override
    public void onRefresh() {
        ((RecyclerView) findViewById(R.id.view_collection_recyclerview)).post(new ScrollToTopRunnable(this));
        // Searches the same tag again, and showItems appends the results. The spinner is stopped
        // as soon as this call returns.
        presenter.searchByTag(kanal);
        ((SwipeRefreshLayout) findViewById(R.id.view_collection_swiperefreshlayout)).setRefreshing(false);
    }

    @Override
    public void onArticleClick(ModelDataSearchItem content) {
        // These are four parallel lists: index i in each one describes the item at index i of
        // itemList.
        ArrayList<String> urls = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<String> dates = new ArrayList<>();
        ArrayList<String> channels = new ArrayList<>();
        for (ModelDataSearchItem item : itemList) {
            ModelDataDate date = item.getDate();
            urls.add(item.getUrl());
            titles.add(item.getTitle());
            // The publish date and the reporter are joined with a comma. When an item has no date
            // object, the word null comes before the comma.
            dates.add((date == null ? null : date.getPublish()) + ", " + item.getReporter());
            channels.add(item.getChannelName());
        }
        Intent intent = new Intent(getBaseContext(), ActivityDetailContent.class);
        intent.setAction("action_detail_article");
        intent.putExtra("argument_content_origin", "");
        intent.putStringArrayListExtra("argument_url", urls);
        intent.putStringArrayListExtra("argument_title", titles);
        intent.putStringArrayListExtra("argument_date", dates);
        // ArgumentHelper adds the channel list under `argument_channel`. Its return value, worked
        // out from the tapped item and the urls, becomes the starting position.
        intent.putExtra("argument_position",
                ArgumentHelper.putListExtraAndFindIndex(intent, "argument_channel", channels, content, urls));
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the screen, and false is returned for every item, including home.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return false;
    }
}
