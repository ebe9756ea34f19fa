/*
 * Screen that lists the articles of one kanal, whose title and id arrive as intent extras, and
 * mixes ad slots into that list. onCreate sets up the toolbar, list, pull-to-refresh and tag view,
 * attaches itself to the feed presenter and asks it for page 1. The presenter then calls back
 * through the view methods here: showMonetize, showArticles, showSearchItems, showFeedItems,
 * showLoading, hideLoading and showError. Ad descriptions gathered by showMonetize are kept in
 * bannerItems and consumed by showArticles, so ads appear only if showMonetize ran first. Ad
 * loaders later hand finished ad views to the ready callbacks, which find the matching placeholder
 * row and redraw it, while article and tag taps open the detail or tag screens.
 */
package com.brinodor.haibundaapps.feature.userlayer.activity.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.feed.BeritaUtamaAdapter;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import app.ads3.AdLoader;
import app.model3.AdBanner;
import app.model3.AdItem;
import app.model3.BannerAdItem;
import app.model3.NativeAdItem;
import app.web.AnalyticsTracker;
import app.feed.content.ModelDataDate;
import app.feed.content.ModelDataSearchItem;
import base.BaseActivity;
import di.ActivityComponent;
import app.ui.callback.AnalyticsBundles;
import app.ui.callback.ArgumentHelper;
import app.ui.callback.BabyNameSearchClickListener;
import app.ui.callback.BundleFactory;
import app.ui.callback.ScrollEndListener;
import view.KanalView;
import listener.ArticleClickListener;
import listener.RecommendationClickListener;
import model.ModelMetadata;
import app.ads.banner.BannerAdFactory;
import app.ads.DefaultAdRenderer;
import app.ads.banner.MonetizeBannerHelper;
import app.ads.ReviveAdLoader;
import app.monetize.MonetizePosition;
import app.monetize.MonetizeSize;
import app.content.FeedPresenter;
import app.content.ListResetRunnable;
import app.core.DividerDecoration;
import app.core.EndlessScrollListener;
import refresh.RefreshRunnable;
import app.ads.data.ReviveAds;
import tag.ResponseItem;

import com.brinodor.haibundaapps.R;
import com.brinodor.haibundaapps.widget.WidgetTagView;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

/**
 * One instance serves as the presenter's view and as the listener for scrolling, refresh, article
 * taps, tag taps and every ad-ready callback, so all of these paths share the fields below.
 */
public final class ActivityCollectionKanal extends BaseActivity implements KanalView,
        EndlessScrollListener.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, ArticleClickListener,
        RecommendationClickListener, WidgetTagView.TagViewListener, BannerAdFactory.AdsBannerContentListener,
        MonetizeBannerHelper.AdListener, AdLoader.AdListener {
    public static final int DEFAULT_POSITION = 0;
    public FeedPresenter presenterCollectionKanal;
    public AnalyticsTracker utilAnalyticTracker;
    public BeritaUtamaAdapter adapterCollectionKanalListArticle;
    public EndlessScrollListener controllerScroll;
    /**
     * Set to true only by showError with code -17, and cleared again by onRefresh.
     */
    public boolean isEndReached;
    public boolean isPending;
    public String kanalId = "";
    public String kanalTitle = "";
    /**
     * Tag names shown in the tag view; showFeedItems fills it only while it is still empty.
     */
    public ArrayList<String> tagNames = new ArrayList<>();
    /**
     * Next page number to request; starts at 2 because onCreate and onRefresh load page 1
     * themselves, and onRefresh resets it to 2.
     */
    public int nextPage = 2;
    /**
     * Ad descriptions appended by showMonetize, one per placement entry, and read by showArticles
     * to place billboard, static and sticky banners; the code here only ever appends to it.
     */
    public ArrayList<AdBanner> bannerItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_kanal);

        Intent intent = getIntent();
        // An absent extra leaves the field null; the null checks below then skip selectKanal and
        // loadPage, and the toolbar title receives null.
        try {
            kanalTitle = intent.getStringExtra("argument_title");
            kanalId = intent.getStringExtra("argument_kanal");
        } catch (Exception ignored) {
        }

        ActivityComponent component = getActivityComponent();
        presenterCollectionKanal = component.presenterCollectionKanal();
        AnalyticsTracker tracker = component.appComponent.analyticsTracker();
        // The component must supply a tracker; a null here throws NullPointerException with this
        // message, so onCreate stops at once instead of failing later at logEvent.
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
        utilAnalyticTracker = tracker;
        // Attached before selectKanal and loadPage are called, so the presenter already holds this
        // view when those requests run.
        getPresenterCollectionKanal().attachView(this);
        String title = kanalTitle;
        if (title != null) {
            getPresenterCollectionKanal().selectKanal(title);
        }
        // Once the toolbar is installed, the action bar shows an up arrow and the kanal title;
        // each step fetches the bar again and is skipped if it is null.
        setSupportActionBar((Toolbar) findViewById(R.id.view_content_detail_toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar actionBar1 = getSupportActionBar();
        if (actionBar1 != null) {
            actionBar1.setDisplayShowHomeEnabled(true);
        }
        ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setDisplayShowTitleEnabled(true);
        }
        ActionBar actionBar3 = getSupportActionBar();
        if (actionBar3 != null) {
            actionBar3.setHomeButtonEnabled(true);
        }
        ActionBar actionBar4 = getSupportActionBar();
        if (actionBar4 != null) {
            actionBar4.setTitle(kanalTitle);
        }
        ActionBar actionBar5 = getSupportActionBar();
        if (actionBar5 != null) {
            actionBar5.setDisplayShowTitleEnabled(true);
        }

        LinearLayoutManager layoutManagerCollectionKanal = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        DividerDecoration dividerCollectionKanal = new DividerDecoration(this, R.drawable.sp_widget_devider_content);
        // Built on the same layout manager that the RecyclerView receives below, and reports to
        // this activity through onLoadMore.
        controllerScroll = new EndlessScrollListener(layoutManagerCollectionKanal, this);
        layoutManagerCollectionKanal.setOrientation(RecyclerView.VERTICAL);
        BeritaUtamaAdapter adapter = new BeritaUtamaAdapter(this);
        adapterCollectionKanalListArticle = adapter;
        // The adapter reports article taps and its ad events back to this activity.
        adapter.beritaUtamaListener = this;
        adapter.adsBannerReviveListener = this;
        ((SwipeRefreshLayout) findViewById(R.id.view_collection_swiperefreshlayout)).setOnRefreshListener(this);
        // Each RecyclerView step looks the view up again and is skipped if the id is not found in
        // the layout.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.view_collection_recyclerview);
        if (recyclerView != null) {
            recyclerView.addItemDecoration(dividerCollectionKanal);
        }
        RecyclerView recyclerView1 = (RecyclerView) findViewById(R.id.view_collection_recyclerview);
        if (recyclerView1 != null) {
            recyclerView1.addOnScrollListener(controllerScroll);
        }
        RecyclerView recyclerView2 = (RecyclerView) findViewById(R.id.view_collection_recyclerview);
        if (recyclerView2 != null) {
            recyclerView2.setLayoutManager(layoutManagerCollectionKanal);
        }
        RecyclerView recyclerView3 = (RecyclerView) findViewById(R.id.view_collection_recyclerview);
        if (recyclerView3 != null) {
            recyclerView3.setAdapter(adapterCollectionKanalListArticle);
        }
        ((AppCompatTextView) findViewById(R.id.view_collection_kanal_personalisasi_button))
                .setOnClickListener(new BabyNameSearchClickListener(this));
        ((NestedScrollView) findViewById(R.id.nested_scroll)).getViewTreeObserver()
                .addOnScrollChangedListener(new ScrollEndListener(this));
        // The first page is requested only when a kanal id arrived; without one the list stays
        // empty, and onRefresh needs the same id.
        String id = kanalId;
        if (id != null) {
            getPresenterCollectionKanal().loadPage(1, id);
        }
    }

    public final FeedPresenter getPresenterCollectionKanal() {
        return presenterCollectionKanal;
    }

    /**
     * Appends a batch to the end of the adapter's items with no ad rows, after re-enabling
     * pull-to-refresh. The row count taken before the append is where the inserted range starts:
     * 12 existing rows plus 5 new articles notify a range starting at 12 with length 5. A null
     * batch appends nothing and notifies a range of length 0.
     */
    @Override
    public void showSearchItems(ArrayList<ModelDataSearchItem> articleList) {
        SwipeRefreshLayout layout = (SwipeRefreshLayout) findViewById(R.id.view_collection_swiperefreshlayout);
        if (layout != null) {
            layout.setEnabled(true);
        }
        BeritaUtamaAdapter adapter = adapterCollectionKanalListArticle;
        int itemCount = adapter.items.size();
        if (articleList != null) {
            adapter.items.addAll(articleList);
        }
        adapter.notifyDataSetChanged();
        int size = adapter.items.size() - itemCount;
        adapter.notifyItemRangeInserted(itemCount, size);
    }

    /**
     * Builds one page from the article batch plus ad rows, then appends it to the adapter the same
     * way showSearchItems does. Premium billboard and sticky banners are rendered into fixed
     * containers outside the list, while static banners become list rows. A banner whose source is
     * the string revive goes to ReviveAdLoader, any other source to DefaultAdRenderer. An
     * exception on one banner is swallowed and the loop moves on to the next.
     */
    @Override
    public void showArticles(ArrayList<ModelDataSearchItem> articleList, ModelMetadata metadata) {
        SwipeRefreshLayout layout = (SwipeRefreshLayout) findViewById(R.id.view_collection_swiperefreshlayout);
        if (layout != null) {
            layout.setEnabled(true);
        }
        ArrayList<Object> listItems = new ArrayList<>();
        if (articleList != null) {
            listItems.addAll(articleList);
        }

        for (int i = 0; i < bannerItems.size(); i++) {
            try {
                if (Objects.equals(bannerItems.get(i).placement, "premiumbillboard")) {
                    if (Objects.equals(bannerItems.get(i).source, "revive")) {
                        RelativeLayout container = (RelativeLayout) findViewById(R.id.view_monetize_premi_billboard_container_revive);
                        new ReviveAdLoader().load(this, container, bannerItems.get(i));
                    } else {
                        LinearLayout container = (LinearLayout) findViewById(R.id.view_monetize_premi_billboard_container);
                        new DefaultAdRenderer().render(this, container, bannerItems.get(i));
                    }
                }
            } catch (Exception ignored) {
            }
        }

        // Static banners are inserted at fixed positions of the list
        for (int i = 0; i < bannerItems.size(); i++) {
            try {
                if (Objects.equals(bannerItems.get(i).placement, "staticbanner1")) {
                    // staticbanner1 goes at index 3 of this page, after the first three articles,
                    // and the row stores 3 as its position. With fewer than 3 articles, add throws
                    // IndexOutOfBoundsException, which is caught, so that banner is dropped.
                    listItems.add(3,
                            Objects.equals(bannerItems.get(i).source, "revive")
                                    ? new AdItem(Integer.valueOf(3), bannerItems.get(i).id, false, null, null)
                                    : new BannerAdItem(Integer.valueOf(3), null, bannerItems.get(i), false));
                }
            } catch (Exception ignored) {
            }
        }

        for (int i = 0; i < bannerItems.size(); i++) {
            try {
                if (Objects.equals(bannerItems.get(i).placement, "staticbanner2")) {
                    // Runs after staticbanner1 is inserted, so index 7 counts that banner. With 10
                    // articles and both banners the page reads articles 0-2, banner 1, articles
                    // 3-5, banner 2, articles 6-9. The page needs at least 7 entries or this
                    // insert is caught and skipped.
                    listItems.add(7,
                            Objects.equals(bannerItems.get(i).source, "revive")
                                    ? new AdItem(Integer.valueOf(7), bannerItems.get(i).id, false, null, null)
                                    : new BannerAdItem(Integer.valueOf(7), null, bannerItems.get(i), false));
                }
            } catch (Exception ignored) {
            }
        }

        for (int i = 0; i < bannerItems.size(); i++) {
            try {
                if (Objects.equals(bannerItems.get(i).placement, "stickystaticbanner")) {
                    if (Objects.equals(bannerItems.get(i).source, "revive")) {
                        RelativeLayout container = (RelativeLayout) findViewById(R.id.view_content_sticky_banner_revive);
                        new ReviveAdLoader().load(this, container, bannerItems.get(i));
                    } else {
                        FrameLayout container = (FrameLayout) findViewById(R.id.view_content_sticky_banner);
                        new DefaultAdRenderer().render(this, container, bannerItems.get(i));
                    }
                }
            } catch (Exception ignored) {
            }
        }

        // listItems is never null here, so the notified range covers the whole built page, ad rows
        // included.
        BeritaUtamaAdapter adapter = adapterCollectionKanalListArticle;
        int itemCount = adapter.items.size();
        adapter.items.addAll(listItems);
        adapter.notifyDataSetChanged();
        int size = adapter.items.size() - itemCount;
        adapter.notifyItemRangeInserted(itemCount, size);
    }

    @Override
    public void showMonetize(ArrayList<MonetizePosition> banner, String label) {
        if (banner != null && CollectionsKt.firstOrNull(banner) != null) {
            adapterCollectionKanalListArticle.nativeAdListener = this;
        }
        adapterCollectionKanalListArticle.adsBannerContentListener = this;
        if (banner == null) {
            return;
        }
        int count = banner.size();
        for (int loop = 0; loop < count; loop++) {
            ArrayList<MonetizeSize> sizes = banner.get(loop).getSize();
            String width;
            MonetizeSize firstSize;
            // Width and height come from the first entry of the placement's size list, and stay
            // null when that list or its first entry is null.
            if (sizes != null && (firstSize = sizes.get(0)) != null) {
                width = firstSize.getWidth();
            } else {
                width = null;
            }
            ArrayList<MonetizeSize> sizes1 = banner.get(loop).getSize();
            String height;
            MonetizeSize firstSize1;
            if (sizes1 != null && (firstSize1 = sizes1.get(0)) != null) {
                height = firstSize1.getHeight();
            } else {
                height = null;
            }
            bannerItems.add(new AdBanner(
                    String.valueOf(banner.get(loop).getAdId()),
                    String.valueOf(banner.get(loop).getPositionLabel()),
                    width,
                    height,
                    label,
                    banner.get(loop).getTemplateId(),
                    banner.get(loop).getAd().getSource()));
        }
    }

    @Override
    public void updateAdData(Object nativeAd, String adUnit, String slot, Integer placementPosition) {
        int position = 0;
        for (Object item : adapterCollectionKanalListArticle.items) {
            NativeAdItem nativeAdItem = item instanceof NativeAdItem ? (NativeAdItem) item : null;
            if (nativeAdItem != null && Objects.equals(nativeAdItem.position, placementPosition)) {
                nativeAdItem.extra = nativeAd;
                adapterCollectionKanalListArticle.notifyItemChanged(position);
            }
            position++;
        }
    }

    @Override
    public void onAdViewReady(ReviveAds storedAd, WebView nativeAdView, int placementId) {
        int position = 0;
        for (Object item : adapterCollectionKanalListArticle.items) {
            AdItem adItem = item instanceof AdItem ? (AdItem) item : null;
            if (adItem != null) {
                Integer adPosition = adItem.position;
                if (adPosition != null && adPosition.intValue() == placementId) {
                    adItem.webView = nativeAdView;
                    adItem.reviveAd = storedAd;
                    adapterCollectionKanalListArticle.notifyItemChanged(position);
                }
            }
            position++;
        }
    }

    @Override
    public void onBannerReady(AdManagerAdView contentObject, Integer adPlacementID) {
        int position = 0;
        for (Object item : adapterCollectionKanalListArticle.items) {
            BannerAdItem bannerAdItem = item instanceof BannerAdItem ? (BannerAdItem) item : null;
            if (bannerAdItem != null && adPlacementID != null && position == adPlacementID.intValue()) {
                bannerAdItem.adView = contentObject;
                adapterCollectionKanalListArticle.notifyItemChanged(position);
            }
            position++;
        }
    }

    @Override
    public void onAdEvent(String id, String flightId) {
    }

    @Override
    public void showFeedItems(ArrayList<ResponseItem> data) {
        if (tagNames.size() == 0) {
            try {
                int size = data.size();
                for (int i = 0; i < size; i++) {
                    tagNames.add(String.valueOf(data.get(i).getTagName()));
                }
                WidgetTagView tagView = (WidgetTagView) findViewById(R.id.view_content_collection_tagging_tagview);
                if (tagView != null) {
                    tagView.tagListener = this;
                }
                WidgetTagView tagView1 = (WidgetTagView) findViewById(R.id.view_content_collection_tagging_tagview);
                if (tagView1 != null) {
                    tagView1.updateTags(tagNames);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onLoadMore(int page) {
    }

    @Override
    public void onRefresh() {
        ((RecyclerView) findViewById(R.id.view_collection_recyclerview)).post(new RefreshRunnable(this));
        String id = kanalId;
        if (id != null) {
            getPresenterCollectionKanal().loadPage(1, id);
        }
        // Reset so the end flag and the page counter match a list that restarts from page 1.
        isEndReached = false;
        nextPage = 2;
        SwipeRefreshLayout layout = (SwipeRefreshLayout) findViewById(R.id.view_collection_swiperefreshlayout);
        if (layout != null) {
            layout.setRefreshing(false);
        }
    }

    @Override
    public void onSearchItemClick(ModelDataSearchItem content) {
        Bundle bundle = BundleFactory.createBundle("event_category", "Detail Article");
        bundle.putString("kanal_name", content.getChannelName());
        bundle.putString("kanal_id", String.valueOf(content.getChannelId()));
        bundle.putString("article_title", content.getTitle());
        Integer articleId = content.getNewsId();
        bundle.putString("article_id", articleId == null ? null : articleId.toString());
        Integer contentType = content.getContentType();
        String articleType;
        // Content type 1 is text; otherwise channel type 4 is infografis, then content type 2 is
        // foto, content type 3 is video, and anything else is multiple page. Because channel type
        // is checked first, content type 2 with channel type 4 is logged as infografis.
        if (contentType == null || contentType.intValue() != 1) {
            Integer subtype = content.getChannelType();
            if (subtype == null || subtype.intValue() != 4) {
                Integer contentType1 = content.getContentType();
                if (contentType1 == null || contentType1.intValue() != 2) {
                    Integer contentType2 = content.getContentType();
                    articleType = contentType2 == null || contentType2.intValue() != 3 ? "multiple page" : "video";
                } else {
                    articleType = "foto";
                }
            } else {
                articleType = "infografis";
            }
        } else {
            articleType = "text";
        }
        bundle.putString("article_type", articleType);
        ModelDataDate date = content.getDate();
        bundle.putString("publish_date", date == null ? null : date.getPublish());

        utilAnalyticTracker.logEvent("detail_article", bundle);
        ArrayList<String> articleURLList = new ArrayList<>();
        ArrayList<String> articleTitleList = new ArrayList<>();
        ArrayList<String> articlePublishedList = new ArrayList<>();
        ArrayList<String> articleChannelList = new ArrayList<>();
        Intent intent = new Intent(getBaseContext(), ActivityDetailContent.class);

        // All four lists walk the same adapter items in the same order and skip ad rows, so index
        // i in each list describes the same article.
        for (Object item : adapterCollectionKanalListArticle.items) {
            if (item instanceof ModelDataSearchItem) {
                articleURLList.add(((ModelDataSearchItem) item).getUrl());
            }
        }
        for (Object item : adapterCollectionKanalListArticle.items) {
            if (item instanceof ModelDataSearchItem) {
                articleTitleList.add(((ModelDataSearchItem) item).getTitle());
            }
        }
        for (Object item : adapterCollectionKanalListArticle.items) {
            if (item instanceof ModelDataSearchItem) {
                ModelDataSearchItem article = (ModelDataSearchItem) item;
                ModelDataDate articleDate = article.getDate();
                // Joins publish date and reporter with a comma and a space; a missing date puts
                // the text null before the comma.
                articlePublishedList.add((articleDate == null ? null : articleDate.getPublish()) + ", "
                        + article.getReporter());
            }
        }
        for (Object item : adapterCollectionKanalListArticle.items) {
            if (item instanceof ModelDataSearchItem) {
                articleChannelList.add(((ModelDataSearchItem) item).getChannelName());
            }
        }

        intent.setAction("action_detail_article");
        intent.putExtra("argument_content_origin", "");
        intent.putStringArrayListExtra("argument_url", articleURLList);
        intent.putStringArrayListExtra("argument_title", articleTitleList);
        intent.putStringArrayListExtra("argument_date", articlePublishedList);
        // The helper receives the intent, the channel list under argument_channel, the tapped item
        // and the URL list, and its return value becomes argument_position.
        intent.putExtra("argument_position",
                ArgumentHelper.putListExtraAndFindIndex(intent, "argument_channel", articleChannelList, content, articleURLList));
        startActivity(intent);
    }

    @Override
    public void onArticleClick(ModelDataSearchItem content) {
        ArrayList<String> articleURLList = new ArrayList<>();
        ArrayList<String> articleTitleList = new ArrayList<>();
        ArrayList<String> articlePublishedList = new ArrayList<>();
        ArrayList<String> articleChannelList = new ArrayList<>();
        Intent intent = new Intent(getBaseContext(), ActivityDetailContent.class);
        for (Object item : adapterCollectionKanalListArticle.items) {
            if (item instanceof ModelDataSearchItem) {
                articleURLList.add(((ModelDataSearchItem) item).getUrl());
            }
        }
        for (Object item : adapterCollectionKanalListArticle.items) {
            if (item instanceof ModelDataSearchItem) {
                articleTitleList.add(((ModelDataSearchItem) item).getTitle());
            }
        }
        for (Object item : adapterCollectionKanalListArticle.items) {
            if (item instanceof ModelDataSearchItem) {
                ModelDataSearchItem article = (ModelDataSearchItem) item;
                ModelDataDate articleDate = article.getDate();
                articlePublishedList.add((articleDate == null ? null : articleDate.getPublish()) + ", "
                        + article.getReporter());
            }
        }
        for (Object item : adapterCollectionKanalListArticle.items) {
            if (item instanceof ModelDataSearchItem) {
                articleChannelList.add(((ModelDataSearchItem) item).getChannelName());
            }
        }

        intent.setAction("action_detail_article");
        intent.putExtra("argument_content_origin", "");
        intent.putStringArrayListExtra("argument_url", articleURLList);
        intent.putStringArrayListExtra("argument_title", articleTitleList);
        intent.putStringArrayListExtra("argument_date", articlePublishedList);
        intent.putExtra("argument_position",
                ArgumentHelper.putListExtraAndFindIndex(intent, "argument_channel", articleChannelList, content, articleURLList));
        startActivity(intent);
    }

    @Override
    public void onTagClick(String tagName) {
        Bundle bundle = AnalyticsBundles.buildBundle("event_category", "Detail Kanal", "tag_name", tagName);

        utilAnalyticTracker.logEvent("popular_tag_detail_kanal", bundle);
        Intent intent = new Intent(getBaseContext(), ActivityCollectionTag.class);
        intent.putExtra("argument_tag", tagName);
        startActivity(intent);
    }

    @Override
    public void hideLoading() {
        BeritaUtamaAdapter adapter = adapterCollectionKanalListArticle;
        adapter.footerId = -6L;
        adapter.notifyItemChanged(adapter.getItemCount() - 1);
    }

    @Override
    public void showError(long code) {
        BeritaUtamaAdapter adapter = adapterCollectionKanalListArticle;
        adapter.footerId = code;
        adapter.notifyItemChanged(adapter.getItemCount() - 1);
        if (code == -17L) {
            isEndReached = true;
        }
    }

    @Override
    public void showLoading() {
        ((RecyclerView) findViewById(R.id.view_collection_recyclerview)).post(new ListResetRunnable(this));
    }

    @Override
    public void onBackPressed() {
        if (isTaskRoot()) {
            finish();
        } else {
            finish();
        }
        overridePendingTransition(0, 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return false;
    }
}
