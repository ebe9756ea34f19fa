/*
 * Shows an article feed for the fixed tag "bunda perlu tahu" in a swipe-to-refresh list and opens
 * an article reader when an item is tapped. onCreate makes this activity the view of the injected
 * FeedPresenter. It then sends a GraphQL search through the presenter's API and hands the response
 * to a SearchArticleObserver built around that presenter. Results come back through the view
 * callbacks showArticles, showFeedItems, showError and hideLoading. The adapter's items list is
 * the shared state: article results are appended to it, ad callbacks patch ad rows in place, and
 * click handlers read it to build the reader's parallel extras.
 */
package com.brinodor.haibundaapps.feature.userlayer.activity.ui.main;

import app.feed.BeritaUtamaAdapter;
import app.feed.content.ModelDataDate;
import app.feed.content.ModelDataSearchItem;
import app.model3.AdBanner;
import app.model3.BannerAdItem;
import app.model3.NativeAdItem;
import app.monetize.MonetizePosition;
import app.content.FeedPresenter;
import presenter.SearchArticleObserver;
import app.core.DividerDecoration;
import app.core.EndlessScrollListener;
import app.ui.callback.BabyNameSearchClickListener;
import app.ui.callback.ScrollToTopRunnable;
import app.ui.callback.ArgumentHelper;
import app.ui.callback.AnalyticsBundles;
import app.web.AnalyticsTracker;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import model.ModelMetadata;
import refresh.RefreshRunnable;
import tag.ResponseItem;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brinodor.haibundaapps.R;
import com.brinodor.haibundaapps.widget.WidgetTagView;

import base.BaseActivity;
import app.ads.banner.BannerAdFactory;
import app.ads.banner.MonetizeBannerHelper;

import listener.ArticleClickListener;
import listener.RecommendationClickListener;

import di.ActivityComponent;

import view.KanalView;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

/**
 * Serves as the presenter's view, the list's load-more and refresh listener, the click target for
 * articles and tags, and the receiver of banner and native ad content, with each role working
 * through the one adapter.
 */
public final class ActivityBundaPerluTahu extends BaseActivity implements KanalView, EndlessScrollListener.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, ArticleClickListener, RecommendationClickListener,
        WidgetTagView.TagViewListener, BannerAdFactory.AdsBannerContentListener, MonetizeBannerHelper.AdListener {

    /**
     * Assigned once in onCreate; getPresenter returns this same instance.
     */
    public FeedPresenter presenter;

    public BeritaUtamaAdapter adapter;
    public AnalyticsTracker analyticTracker;
    /**
     * Built with the list's layout manager and this activity as load-more target; onLoadMore has
     * an empty body, so reaching the end of the list asks for no further page here.
     */
    public EndlessScrollListener scrollListener;

    /**
     * Replaced in onCreate by the title extra, which is null when that extra is absent.
     */
    public String title = "";
    /**
     * Filled only while empty, by showFeedItems, and then handed to the tag view.
     */
    public ArrayList<String> tags = new ArrayList();
    /**
     * Gains one AdBanner per monetize position on each showMonetize call; entries are appended,
     * never cleared.
     */
    public ArrayList<AdBanner> items = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_collection_kanal);

        Intent intent = getIntent();

        try {
            // getStringExtra returns null for a missing key, so title can become null here; only a
            // thrown exception keeps the empty-string default.
            title = intent.getStringExtra("argument_title");
            intent.getStringExtra("argument_kanal");
        } catch (Exception e) {
        }

        ActivityComponent injectHelper = getActivityComponent();
        presenter = injectHelper.presenterCollectionKanal();
        // Fails at once with this message if the component returns no tracker, instead of failing
        // later in onTagClick.
        analyticTracker = Objects.requireNonNull(injectHelper.appComponent.analyticsTracker(),
                "Cannot return null from a non-@Nullable component method");
        // Set before selectKanal and the first fetch so that the presenter already has this
        // activity as its view when those calls run.
        presenter.view = this;

        // With a null title no channel is selected, and the toolbar title set below is null.
        if (title != null) {
            presenter.selectKanal(title);
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.view_content_detail_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }


        LinearLayoutManager layoutManager = new LinearLayoutManager(ActivityBundaPerluTahu.this, LinearLayoutManager.VERTICAL, false);
        DividerDecoration dividerItemDecoration = new DividerDecoration(this,
                R.drawable.sp_widget_devider_content);

        scrollListener = new EndlessScrollListener(layoutManager, this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new BeritaUtamaAdapter(this);
        adapter.beritaUtamaListener = this;

        SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.view_collection_swiperefreshlayout);

        swipeRefreshLayout.setOnRefreshListener(this);

        RecyclerView recyclerViewSponsoredArticle = (RecyclerView) findViewById(R.id.view_collection_recyclerview);

        // Each RecyclerView step is guarded, so a layout without this view leaves the list unwired
        // instead of throwing.
        if (recyclerViewSponsoredArticle != null) {
            recyclerViewSponsoredArticle.addItemDecoration(dividerItemDecoration);
        }

        if (recyclerViewSponsoredArticle != null) {
            recyclerViewSponsoredArticle.addOnScrollListener(scrollListener);
        }

        if (recyclerViewSponsoredArticle != null) {
            recyclerViewSponsoredArticle.setLayoutManager(layoutManager);
        }

        if (recyclerViewSponsoredArticle != null) {
            recyclerViewSponsoredArticle.setAdapter(adapter);
        }

        AppCompatTextView textViewPersonalisasi = (AppCompatTextView) findViewById(R.id.view_collection_kanal_personalisasi_button);

        textViewPersonalisasi.setOnClickListener(new BabyNameSearchClickListener(ActivityBundaPerluTahu.this));


        LinearLayout layoutContainerTag = findViewById(R.id.view_collection_kanal_tag);
        // Hidden from the start, and nothing in this activity makes it visible again.
        layoutContainerTag.setVisibility(View.GONE);

        // Shows the loading state first, then queues the search asynchronously. enqueue returns at
        // once, and the observer is given the presenter, not this activity, so results reach the
        // screen only by way of the presenter.
        FeedPresenter collectionPresenter = getPresenter();
        collectionPresenter.showLoading();
        collectionPresenter.api.fetchGraphqlSummary("{\n  search(tags: \"bunda perlu tahu\") {\n    items {\n      namakanal\n      layout\n      parentkanal\n      title\n      url\n      namasubkanal\n      reporter\n      penulis\n      summary\n      editor\n      idkanal\n      idnews\n      typeChannel\n      typeContent\n      images {\n        caption\n        story\n        cover\n        description\n        title\n      }\n      date {\n        createdTimestamp\n        publishTimestamp\n        created\n        publish\n      }\n    }\n  }\n}\n")
                .enqueue(new SearchArticleObserver(collectionPresenter));
    }

    /**
     * Native ads are matched by their slot field. Every NativeAdItem whose position equals slotId
     * gets the data and has its row redrawn. For example, slotId 2 updates each native item with
     * position 2, wherever it sits in the list. Objects.equals lets a null slotId match only items
     * whose position is null; adId and tag are not read.
     */
    @Override
    public void updateAdData(final Object data, final String adId, final String tag, final Integer slotId) {
        int index = 0;
        for (Object o : adapter.items) {
            if (((o instanceof NativeAdItem ? (NativeAdItem) o : null) != null) && Objects.equals(((NativeAdItem) o).position, slotId)) {
                if ((o instanceof NativeAdItem ? (NativeAdItem) o : null) != null) {

                    NativeAdItem typeObject = (NativeAdItem) o;
                    typeObject.extra = data;
                }
                adapter.notifyItemChanged(index);
            }
            index += 1;
        }
    }

    /**
     * Banners are matched by list index instead. id 5 fills the item at adapter index 5 only if
     * that item is a BannerAdItem; a null id matches nothing.
     */
    @Override
    public void onBannerReady(final AdManagerAdView content, final Integer id) {
        int index = 0;

        for (Object o : adapter.items) {
            if (((o instanceof BannerAdItem ? (BannerAdItem) o : null) != null) && id != null && index == id) {
                if ((o instanceof BannerAdItem ? (BannerAdItem) o : null) != null) {

                    BannerAdItem typeObject = (BannerAdItem) o;
                    typeObject.adView = content;
                }
                adapter.notifyItemChanged(index);
            }
            index += 1;
        }
    }

    /**
     * Builds four parallel lists (urls, titles, date lines, channel names) from the
     * ModelDataSearchItem rows of the adapter in list order, skipping ad and other rows, so index
     * i in every list describes the same article. ArgumentHelper receives the channel list, the
     * tapped item and the urls, and the int it returns is sent as argument_position.
     */
    @Override
    public void onSearchItemClick(ModelDataSearchItem content) {
        ArrayList<String> url = new ArrayList<>();
        ArrayList<String> title = new ArrayList<>();
        ArrayList<String> date = new ArrayList<>();
        ArrayList<String> channel = new ArrayList<>();


        Intent intentOpenArticle = new Intent(getBaseContext(), ActivityDetailContent.class);
        ArrayList<ModelDataSearchItem> articles = new ArrayList<>();
        for (Object o : adapter.items) {
            if (o instanceof ModelDataSearchItem) {
                articles.add((ModelDataSearchItem) o);
            }
        }
        for (ModelDataSearchItem s : articles) {
            url.add(s.getUrl());
        }

        articles = new ArrayList<>();
        for (Object o : adapter.items) {
            if (o instanceof ModelDataSearchItem) {
                articles.add((ModelDataSearchItem) o);
            }
        }

        for (ModelDataSearchItem s : articles) {
            title.add(s.getTitle());
        }

        articles = new ArrayList<>();
        for (Object o : adapter.items) {
            if (o instanceof ModelDataSearchItem) {
                articles.add((ModelDataSearchItem) o);
            }
        }

        for (ModelDataSearchItem s : articles) {
            ModelDataDate articleDate = s.getDate();
            // String concatenation turns a missing date into "null, " followed by the reporter; a
            // full line is the publish text, ", ", then the reporter.
            date.add((articleDate == null ? null : articleDate.getPublish()) + ", " + s.getReporter());
        }
        articles = new ArrayList<>();
        for (Object o : adapter.items) {
            if (o instanceof ModelDataSearchItem) {
                articles.add((ModelDataSearchItem) o);
            }
        }

        for (ModelDataSearchItem s : articles) {
            channel.add(s.getChannelName());
        }

        intentOpenArticle.setAction("action_detail_article");
        intentOpenArticle.putExtra("argument_content_origin", "");
        intentOpenArticle.putStringArrayListExtra("argument_url", url);
        intentOpenArticle.putStringArrayListExtra("argument_title", title);
        intentOpenArticle.putStringArrayListExtra("argument_date", date);

        int index = ArgumentHelper.putListExtraAndFindIndex(intentOpenArticle, "argument_channel", channel, content, url);

        intentOpenArticle.putExtra("argument_position", index);

        startActivity(intentOpenArticle);
    }

    /**
     * Repeats the extras building of onSearchItemClick for taps reported as article clicks; both
     * must keep the same keys and list order so the reader gets identical extras either way.
     */
    @Override
    public void onArticleClick(ModelDataSearchItem content) {
        ArrayList<String> url = new ArrayList<>();
        ArrayList<String> title = new ArrayList<>();
        ArrayList<String> date = new ArrayList<>();
        ArrayList<String> channel = new ArrayList<>();


        Intent intentOpenArticle = new Intent(getBaseContext(), ActivityDetailContent.class);
        ArrayList<ModelDataSearchItem> articles = new ArrayList<>();
        for (Object o : adapter.items) {
            if (o instanceof ModelDataSearchItem) {
                articles.add((ModelDataSearchItem) o);
            }
        }
        for (ModelDataSearchItem s : articles) {
            url.add(s.getUrl());
        }

        articles = new ArrayList<>();
        for (Object o : adapter.items) {
            if (o instanceof ModelDataSearchItem) {
                articles.add((ModelDataSearchItem) o);
            }
        }

        for (ModelDataSearchItem s : articles) {
            title.add(s.getTitle());
        }

        articles = new ArrayList<>();
        for (Object o : adapter.items) {
            if (o instanceof ModelDataSearchItem) {
                articles.add((ModelDataSearchItem) o);
            }
        }

        for (ModelDataSearchItem s : articles) {
            ModelDataDate articleDate = s.getDate();
            date.add((articleDate == null ? null : articleDate.getPublish()) + ", " + s.getReporter());
        }
        articles = new ArrayList<>();
        for (Object o : adapter.items) {
            if (o instanceof ModelDataSearchItem) {
                articles.add((ModelDataSearchItem) o);
            }
        }

        for (ModelDataSearchItem s : articles) {
            channel.add(s.getChannelName());
        }

        intentOpenArticle.setAction("action_detail_article");
        intentOpenArticle.putExtra("argument_content_origin", "");
        intentOpenArticle.putStringArrayListExtra("argument_url", url);
        intentOpenArticle.putStringArrayListExtra("argument_title", title);
        intentOpenArticle.putStringArrayListExtra("argument_date", date);

        int index = ArgumentHelper.putListExtraAndFindIndex(intentOpenArticle, "argument_channel", channel, content, url);

        intentOpenArticle.putExtra("argument_position", index);

        startActivity(intentOpenArticle);

    }

    /**
     * Logs a popular_tag event with category "Detail Kanal" and the keyword before opening the tag
     * collection for that keyword.
     */
    @Override
    public void onTagClick(String keyword) {
        Bundle bundle = AnalyticsBundles.buildBundle("event_category", "Detail Kanal",
                "keyword", keyword);
        analyticTracker.logEvent("popular_tag", bundle);
        Intent intent = new Intent(getBaseContext(), ActivityCollectionTag.class);
        intent.putExtra("argument_tag", keyword);
        startActivity(intent);
    }

    /**
     * Has no body, so items delivered through this callback are not shown.
     */
    @Override
    public void showSearchItems(ArrayList<ModelDataSearchItem> items) {
    }

    /**
     * Re-enables pull-to-refresh, then appends the articles after the existing rows. A null list
     * throws IllegalStateException. itemCount is read before addAll, so it is the index of the
     * first new row: with 10 rows and 5 new items, the inserted range runs from 10 to 14.
     */
    @Override
    public void showArticles(ArrayList<ModelDataSearchItem> items, ModelMetadata meta) {
        SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.view_collection_swiperefreshlayout);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(true);
        }

        if (items == null) {
            throw new IllegalStateException("kotlin.Unit");
        }
        ArrayList<Object> newItems = new ArrayList<>();
        newItems.addAll(items);
        int itemCount = adapter.items.size();
        adapter.items.addAll(newItems);
        adapter.notifyDataSetChanged();
        int size = newItems.size();
        adapter.notifyItemRangeInserted(itemCount, size);

    }

    @Override
    public void showFeedItems(ArrayList<ResponseItem> items) {
        // Runs only while tags is empty, so later feed results add no tags. String.valueOf turns a
        // null tag name into "null". Any exception is swallowed, which can leave tags partly
        // filled and the tag view not updated.
        if (tags.size() == 0) {
            try {
                for (int i = 0, size = items.size(); i < size; i++) {
                    ResponseItem sub = items.get(i);
                    tags.add(String.valueOf(sub.getTagName()));
                }

                WidgetTagView tagView = findViewById(R.id.view_content_collection_tagging_tagview);
                if (tagView != null) {
                    tagView.tagListener = this;
                }

                tagView = findViewById(R.id.view_content_collection_tagging_tagview);
                if (tagView != null) {
                    tagView.updateTags(tags);
                }

            } catch (Exception e) {
            }
        }
    }

    @Override
    public void hideLoading() {
        // footer state for the end of the list
        adapter.footerId = -6L;
        // Only the last adapter position is redrawn, so the footer must be the final row for its
        // new state to show.
        adapter.notifyItemChanged(adapter.getItemCount() - 1);
    }

    /**
     * Stores the given id as the footer state and redraws the last row, the same way hideLoading
     * does.
     */
    @Override
    public void showError(long id) {
        adapter.footerId = id;
        adapter.notifyItemChanged(adapter.getItemCount() - 1);
    }

    /**
     * The native ad listener is set only when the first position is non-null, while the banner
     * listener is always set. For each position an AdBanner is built from its ad id, label,
     * template id, ad source, and the width and height of its first size entry. A null size list
     * or null first entry leaves width and height null. Three positions give three appended
     * banners.
     */
    @Override
    public void showMonetize(ArrayList<MonetizePosition> positions, String key) {
        if (positions != null && (MonetizePosition) CollectionsKt.firstOrNull(positions) != null) {
            adapter.nativeAdListener = this;
        }
        adapter.adsBannerContentListener = this;
        Integer slotCount;

        if (positions == null) {
            slotCount = null;
        } else {
            slotCount = positions.size();
        }
        // A null positions list ends here with a NullPointerException.
        int slotSize = Objects.requireNonNull(slotCount);

        if (slotSize > 0) {
            // The loop has no condition of its own. The break stops it after startIndex reaches
            // slotSize - 1, so the slotSize > 0 check above keeps position 0 from being read out
            // of an empty list.
            for (int startIndex = 0; true; startIndex++) {
                AdBanner banner = new AdBanner(String.valueOf(positions.get(startIndex).getAdId()), String.valueOf(positions.get(startIndex).getPositionLabel()), positions.get(startIndex).getSize() == null || positions.get(startIndex).getSize().get(0) == null ? null : positions.get(startIndex).getSize().get(0).getWidth(), positions.get(startIndex).getSize() == null || positions.get(startIndex).getSize().get(0) == null ? null : positions.get(startIndex).getSize().get(0).getHeight(), key, positions.get(startIndex).getTemplateId(), positions.get(startIndex).getAd().getSource());
                items.add(banner);

                if (startIndex + 1 >= slotSize) break;
            }

        }

    }

    @Override
    public void showLoading() {
        RecyclerView scrollListener = (RecyclerView) findViewById(R.id.view_collection_recyclerview);
        // Posting puts the scroll-to-top step on the list's message queue, so it runs after
        // pending layout work instead of during this call.
        scrollListener.post(new ScrollToTopRunnable(this));
    }

    public final FeedPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onLoadMore(int page) {
    }

    @Override
    public void onBackPressed() {
        // Both branches finish; the zero transition that follows removes the exit animation.
        if (isTaskRoot()) {
            finish();
        } else finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar Up button goes through the same back handling; false is returned for every
        // item.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return false;
    }

    /**
     * Posts a refresh step, shows loading and queues the same search as onCreate. The spinner is
     * switched off right after the request is queued, not when results arrive.
     */
    @Override
    public void onRefresh() {
        ((RecyclerView) findViewById(R.id.view_collection_recyclerview)).post(new RefreshRunnable(this));
        FeedPresenter collectionPresenter = getPresenter();
        collectionPresenter.showLoading();
        collectionPresenter.api.fetchGraphqlSummary("{\n  search(tags: \"bunda perlu tahu\") {\n    items {\n      namakanal\n      layout\n      parentkanal\n      title\n      url\n      namasubkanal\n      reporter\n      penulis\n      summary\n      editor\n      idkanal\n      idnews\n      typeChannel\n      typeContent\n      images {\n        caption\n        story\n        cover\n        description\n        title\n      }\n      date {\n        createdTimestamp\n        publishTimestamp\n        created\n        publish\n      }\n    }\n  }\n}\n")
                .enqueue(new SearchArticleObserver(collectionPresenter));
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.view_collection_swiperefreshlayout);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
