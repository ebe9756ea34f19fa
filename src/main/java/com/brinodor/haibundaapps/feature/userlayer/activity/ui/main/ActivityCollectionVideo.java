/*
 * Shows a pull-to-refresh list of videos with ad placeholders mixed into it, plus a sticky banner
 * outside the list. onCreate connects a VideoPresenter to this activity, picks the ad positions of
 * the "Video" channel and asks for videos. The presenter answers through showPositions, showVideos
 * and the loading and error callbacks. showPositions fills contentItems, which showVideos reads to
 * place ads in each page, so positions must arrive before a page for its ads to appear. Ad loader
 * callbacks later find their placeholder in the adapter list, attach the loaded view and rebind
 * that row.
 */
package com.brinodor.haibundaapps.feature.userlayer.activity.ui.main;

import com.google.android.gms.ads.admanager.AdManagerAdView;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.feed.VideoFeedAdapter;

import app.model3.AdBanner;
import app.model3.AdItem;
import app.model3.BannerAdItem;
import app.model3.NativeAdItem;

import app.ads.banner.BannerAdFactory;
import app.ads.DefaultAdRenderer;
import app.ads.banner.MonetizeBannerHelper;
import app.ads.ReviveAdLoader;

import base.BaseActivity;

import com.brinodor.haibundaapps.R;

import app.feed.content.ModelDataDate;
import app.feed.content.ModelDataSearchItem;

import app.core.ApiService;
import app.core.DividerDecoration;
import app.core.EndlessScrollListener;

import di.ActivityComponent;

import app.ui.callback.ArgumentHelper;

import kotlin.collections.CollectionsKt;

import listener.ArticleClickListener;

import model.ModelMetadata;

import app.monetize.Monetize;
import app.monetize.MonetizeChannel;
import app.monetize.MonetizePosition;
import app.monetize.MonetizeSize;

import app.content.ListResetRunnable;
import app.content.VideoPresenter;

import kotlin.jvm.internal.Intrinsics;

import app.ads3.AdLoader;

import app.ads.data.ReviveAds;

import app.storage.AppStorage;
import app.storage.SessionPrefs;

import task.RefreshLayoutRunnable;

import view.VideoView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Serves as the presenter's view, its own scroll, refresh and click listener, and the listener for
 * three ad loaders, so every callback works on the single adapter held in adapterCollectionSearch.
 */
public final class ActivityCollectionVideo extends BaseActivity implements VideoView, EndlessScrollListener.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, ArticleClickListener, BannerAdFactory.AdsBannerContentListener, MonetizeBannerHelper.AdListener, AdLoader.AdListener {

    public static final int INITIAL_VALUE;
    /**
     * Created in onCreate and read through getPresenterVideo, which throws if it is reached before
     * then.
     */
    public VideoPresenter presenterVideo;
    /**
     * Endless-scroll listener added to the recycler view in onCreate; it reports to onLoadMore and
     * shares the list's layout manager.
     */
    public EndlessScrollListener controllerScroll;
    /**
     * Ad slots built by showPositions, one AdBanner per monetize position; showVideos scans the
     * whole list again for every page it adds.
     */
    public ArrayList<AdBanner> contentItems = new ArrayList<>();
    /**
     * The one adapter behind the list; its getItems list holds videos and ad items together, and
     * each ad callback searches it by type.
     */
    public VideoFeedAdapter adapterCollectionSearch;
    /**
     * Set when a "premiumbillboard" slot is placed; from then on it stays set and moves the second
     * static banner from index 7 to index 8.
     */
    public AdBanner premiumBillboard;

    static {
        INITIAL_VALUE = 0;
    }

    // Method to start ActivityDetailContent

    @Override
    public void onArticleClick(ModelDataSearchItem content) {
        // Builds four parallel lists (URL, title, date line, channel) from the video items in the
        // adapter. Each list comes from its own filtered pass over the same items in the same
        // order, so index k in every list refers to the same video. For example, items [ad, v1,
        // v2] give listUrl [v1 url, v2 url] and listTitle [v1 title, v2 title].
        Intrinsics.checkNotNullParameter( content, "content");
        ArrayList<String> listUrl = new ArrayList<>();
        ArrayList<String> listTitle = new ArrayList<>();
        ArrayList<String> listDate = new ArrayList<>();
        ArrayList<String> listChannel = new ArrayList<>();
        Intent intent = new Intent(getBaseContext(), ActivityDetailContent.class);

        VideoFeedAdapter videoFeedAdapter = this.adapterCollectionSearch;
        if (videoFeedAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterCollectionSearch");
            throw null;
        }
        // Keeps only ModelDataSearchItem entries and drops entries of any other type, so ad rows
        // do not take a slot in the lists.
        Iterator<?> it = videoFeedAdapter.getItems().iterator();
        ArrayList<Object> destination = new ArrayList<>();
        while (true) {
            boolean matches = true;
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (!(next instanceof ModelDataSearchItem)) {
                matches = false;
            }
            if (matches) {
                destination.add(next);
            }
        }
        for (Object listDatum : destination) {
            listUrl.add(((ModelDataSearchItem) listDatum).getUrl());
        }
        VideoFeedAdapter videoFeedAdapter1 = this.adapterCollectionSearch;
        if (videoFeedAdapter1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterCollectionSearch");
            throw null;
        }
        Iterator<?> it2 = videoFeedAdapter1.getItems().iterator();
        ArrayList<Object> destination1 = new ArrayList<>();
        while (true) {
            boolean matches = true;
            if (!it2.hasNext()) {
                break;
            }
            Object next = it2.next();
            if (!(next instanceof ModelDataSearchItem)) {
                matches = false;
            }
            if (matches) {
                destination1.add(next);
            }
        }
        for (Object listDatum : destination1) {
            listTitle.add(((ModelDataSearchItem) listDatum).getTitle());
        }

        VideoFeedAdapter videoFeedAdapter2 = this.adapterCollectionSearch;
        if (videoFeedAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterCollectionSearch");
            throw null;
        }
        Iterator<?> it3 = videoFeedAdapter2.getItems().iterator();
        ArrayList<Object> destination2 = new ArrayList<>();
        while (true) {
            boolean matches = true;
            if (!it3.hasNext()) {
                break;
            }
            Object next = it3.next();
            if (!(next instanceof ModelDataSearchItem)) {
                matches = false;
            }
            if (matches) {
                destination2.add(next);
            }
        }
        // Each date entry reads "publish, reporter". StringBuilder appends a null date or reporter
        // as the text "null", so a video without a date gives "null, <reporter>".
        for (Object listDatum : destination2) {
            StringBuilder sb = new StringBuilder();
            ModelDataDate date = ((ModelDataSearchItem) listDatum).getDate();
            sb.append(date == null ? null : date.getPublish());
            sb.append(", ");
            sb.append(((ModelDataSearchItem) listDatum).getReporter());
            listDate.add(sb.toString());
        }

        VideoFeedAdapter videoFeedAdapter3 = this.adapterCollectionSearch;
        if (videoFeedAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterCollectionSearch");
            throw null;
        }
        Iterator<?> it4 = videoFeedAdapter3.getItems().iterator();
        ArrayList<Object> destination3 = new ArrayList<>();
        while (true) {
            boolean matches = true;
            if (!it4.hasNext()) {
                break;
            }
            Object next = it4.next();
            if (!(next instanceof ModelDataSearchItem)) {
                matches = false;
            }
            if (matches) {
                destination3.add(next);
            }
        }
        for (Object listDatum : destination3) {
            listChannel.add(((ModelDataSearchItem) listDatum).getChannelName());
        }
        // The detail screen receives the whole list rather than only the tapped video, so it can
        // move between entries.
        intent.setAction("action_detail_article");
        intent.putExtra ("argument_content_origin", "");
        intent.putStringArrayListExtra("argument_url",listUrl);
        intent.putStringArrayListExtra("argument_title",listTitle);
        intent.putStringArrayListExtra("argument_date",listDate);
        // listChannel is handed to ArgumentHelper with the key "argument_channel", together with
        // the intent, the tapped item and the URL list; the helper's int result is stored as
        // "argument_position".
        intent.putExtra("argument_position", ArgumentHelper.putListExtraAndFindIndex( intent, "argument_channel", listChannel, content, listUrl));
        startActivity(intent);
    }


    /**
     * Appends one page of videos, with ad placeholders spliced in, to the end of the adapter list
     * and turns swipe refresh back on. A null list throws IllegalStateException after swipe
     * refresh is re-enabled, and nothing is added.
     */
    @Override
    public void showVideos(List<ModelDataSearchItem> listSearchVideo,  ModelMetadata metadata)  {
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.view_collection_swiperefreshlayout);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled( true);
        }
        VideoFeedAdapter videoFeedAdapter = this.adapterCollectionSearch;
        if (videoFeedAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterCollectionSearch");
            throw null;
        }
        if (listSearchVideo != null) {
            // objects starts as this page's videos, and ads are inserted into it by index, so the
            // ad indices count from the start of this page, not from the start of the whole
            // adapter list.
            ArrayList<Object> objects = new ArrayList<>();
            objects.addAll(listSearchVideo);
            // Each slot is matched by placement: premiumbillboard goes to index 0, staticbanner1
            // to 3, staticbanner2 to 7 or 8, and stickystaticbanner is drawn outside the list. A
            // "revive" source yields an AdItem and any other source yields a BannerAdItem; both
            // record the same index.
            for (int i = 0; i < this.contentItems.size(); i++) {
                    // Each insert is wrapped in its own try block. An index past the end of
                    // objects throws IndexOutOfBoundsException, which is caught, so only that slot
                    // is left out. For example, 5 videos plus a billboard make 6 entries,
                    // staticbanner1 at index 3 makes 7, and staticbanner2 at index 8 is then
                    // dropped.
                    try {
                        if (Intrinsics.areEqual(this.contentItems.get(i).placement, "premiumbillboard")) {
                            this.premiumBillboard = this.contentItems.get(i);
                            objects.add(0, Intrinsics.areEqual(this.contentItems.get(i).source, "revive") ?
                                    new AdItem(0, this.contentItems.get(i).id, false, null, null) :
                                    new BannerAdItem(0, null, this.contentItems.get(i), false));
                        }
                    } catch (Exception unused) {
                    }
                    try{
                        if (Intrinsics.areEqual( this.contentItems.get(i).placement, "staticbanner1")) {
                            // Index 3 is counted after any billboard has already been inserted at
                            // index 0 in an earlier iteration.
                            objects.add(3, Intrinsics.areEqual(this.contentItems.get(i).source, "revive") ?
                                    new AdItem(3, this.contentItems.get(i).id, false, null, null) :
                                    new BannerAdItem(3, null, this.contentItems.get(i), false));
                        }
                    } catch (Exception unused) {
                    }
                    // The index is worked out per slot in contentItems order. On the first page, a
                    // staticbanner2 listed before the billboard still goes to index 7, because
                    // premiumBillboard is not set yet.
                    int position = this.premiumBillboard == null ? 7 : 8;
                    try{
                        if (Intrinsics.areEqual(this.contentItems.get(i).placement, "staticbanner2")) {
                            objects.add(position, Intrinsics.areEqual(this.contentItems.get(i).source, "revive") ?
                                    new AdItem(position, this.contentItems.get(i).id, false, null, null) :
                                    new BannerAdItem(position, null, this.contentItems.get(i), false));
                        }
                    } catch (Exception unused) {
                    }
                    try{
                        // The sticky banner never enters the list. Revive slots load into the
                        // RelativeLayout and other sources render into the FrameLayout, and this
                        // runs again for every page that arrives.
                        if (Intrinsics.areEqual( this.contentItems.get(i).placement, "stickystaticbanner")) {
                            if (Intrinsics.areEqual(this.contentItems.get(i).source, "revive")) {
                                new ReviveAdLoader().load( this, (RelativeLayout) findViewById(R.id.view_content_sticky_banner_revive), this.contentItems.get(i));
                            } else {
                                new DefaultAdRenderer().render( this, (FrameLayout) findViewById(R.id.view_content_sticky_banner), this.contentItems.get(i));
                            }
                        }
                    } catch (Exception unused) {
                    }
            }
            // New entries go after all existing rows, so earlier pages keep their positions.
            videoFeedAdapter.getItems().addAll(objects);
            RecyclerView.Adapter videoFeedAdapter1 = this.adapterCollectionSearch;
            if (videoFeedAdapter1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapterCollectionSearch");
                throw null;
            }
            videoFeedAdapter1.notifyDataSetChanged();
            VideoFeedAdapter videoFeedAdapter2 = this.adapterCollectionSearch;
            if (videoFeedAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapterCollectionSearch");
                throw null;
            }
            VideoFeedAdapter videoFeedAdapter3 = this.adapterCollectionSearch;
            if (videoFeedAdapter3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapterCollectionSearch");
                throw null;
            }
            // The range starts at the old size. For example, 20 existing rows and 12 new objects
            // give start 20 and count 12.
            videoFeedAdapter2.notifyItemRangeInserted(videoFeedAdapter3.getItems().size() - objects.size(), objects.size());
        } else {
            throw new IllegalStateException("kotlin.Unit");
        }
    }

    @Override
    public void onLoadMore(int page) {
    }

    /**
     * Sets footerTime to -6 and rebinds the last adapter position, so that row redraws with the
     * new value.
     */
    @Override
    public void hideLoading() {
        VideoFeedAdapter videoFeedAdapter = this.adapterCollectionSearch;
        if (videoFeedAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterCollectionSearch");
            throw null;
        }
        videoFeedAdapter.footerTime = -6L;
        if (videoFeedAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterCollectionSearch");
            throw null;
        }
        videoFeedAdapter.notifyItemChanged((videoFeedAdapter.getItemCount()) - 1);
    }

    /**
     * Follows the same path as hideLoading, but stores the caller's oldId in footerTime instead of
     * -6.
     */
    @Override
    public void showError(long oldId) {
        VideoFeedAdapter videoFeedAdapter = this.adapterCollectionSearch;
        if (videoFeedAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterCollectionSearch");
            throw null;
        }
        videoFeedAdapter.footerTime = oldId;
        if (videoFeedAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterCollectionSearch");
            throw null;
        }
        videoFeedAdapter.notifyItemChanged((videoFeedAdapter.getItemCount()) - 1);
    }

    /**
     * Turns monetize positions into AdBanner entries in contentItems and registers this activity
     * as the adapter's ad factories. The banner factory is set in every case, even for a null or
     * empty list. The native factory is set only when the list's first element is non-null.
     */
    @Override
    public void showPositions(ArrayList<MonetizePosition> items, String type) {
        // firstOrNull returns null both for an empty list and when the first element is null.
        if (items != null && CollectionsKt.firstOrNull(items) != null) {
            VideoFeedAdapter videoFeedAdapter = this.adapterCollectionSearch;
            if (videoFeedAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapterCollectionSearch");
                throw null;
            }
            videoFeedAdapter.nativeAdFactory = this;
        }
        VideoFeedAdapter videoFeedAdapter1 = this.adapterCollectionSearch;
        if (videoFeedAdapter1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterCollectionSearch");
            throw null;
        }
        videoFeedAdapter1.bannerAdFactory = this;
        // A null list gives zero iterations, so contentItems stays unchanged.
        for (int i = 0; i < (items == null ? 0 : items.size()); i++) {
            ArrayList<AdBanner> arrayList = this.contentItems;
            String bannerId = String.valueOf(items.get(i).getAdId());
            String slot = String.valueOf(items.get(i).getPositionLabel());
            ArrayList<MonetizeSize> size = items.get(i).getSize();
            // Only the first size entry supplies the width and height; a null size list leaves
            // both null in the AdBanner.
            MonetizeSize monetizeSize = size == null ? null : size.get(0);
            String width = monetizeSize == null ? null : monetizeSize.getWidth();
            ArrayList<MonetizeSize> size2 = items.get(i).getSize();
            MonetizeSize monetizeSize2 = size2 == null ? null : size2.get(0);
            // The ad source stored here is what showVideos compares with "revive" to choose
            // between AdItem and BannerAdItem; the type argument is copied into every banner from
            // this call.
            arrayList.add(new AdBanner(bannerId, slot, width, monetizeSize2 == null ? null : monetizeSize2.getHeight(), type, items.get(i).getTemplateId(), items.get(i).getAd().getSource()));
        }
    }

    /**
     * Works in a fixed order: layout, toolbar, presenter, adapter and recycler view, ad channel,
     * and finally loadVideos. The load comes last because the view callbacks read
     * adapterCollectionSearch and throw while it is unset.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_video);

        // Initialize Toolbar
        setSupportActionBar((Toolbar) findViewById(R.id.view_content_detail_toolbar));
        // Each ActionBar call is null-checked, because getSupportActionBar returns null when no
        // action bar is present.
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
        }
        androidx.appcompat.app.ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setDisplayHomeAsUpEnabled(true);
        }

        androidx.appcompat.app.ActionBar actionBar3 = getSupportActionBar();
        if (actionBar3 != null) {
            actionBar3.setDisplayShowTitleEnabled(true);
        }
        androidx.appcompat.app.ActionBar actionBar4 = getSupportActionBar();
        if (actionBar4 != null) {
            actionBar4.setHomeButtonEnabled(true);
        }

        androidx.appcompat.app.ActionBar actionBar5 = getSupportActionBar();
        if (actionBar5 != null) {
            actionBar5.setTitle("Video");
        }
        androidx.appcompat.app.ActionBar actionBar6 = getSupportActionBar();
        if (actionBar6 != null) {
            actionBar6.setDisplayShowTitleEnabled(true);
        }
        // Build presenter from component dependencies
        ActivityComponent activityComponent = (ActivityComponent) getActivityComponent();
        // Each dependency from the app component is checked; Objects.requireNonNull throws
        // NullPointerException with the given message when one is null.
        Objects.requireNonNull(activityComponent.appComponent, "Cannot return null from a non-@Nullable component method");
        AppStorage appStorage = activityComponent.appComponent.appStorage();
        Objects.requireNonNull(appStorage, "Cannot return null from a non-@Nullable component method");
        ApiService apiService = activityComponent.appComponent.apiService();
        Objects.requireNonNull(apiService, "Cannot return null from a non-@Nullable component method");
        SessionPrefs sessionPrefs = activityComponent.appComponent.sessionPrefs();
        Objects.requireNonNull(sessionPrefs, "Cannot return null from a non-@Nullable component method");
        this.presenterVideo = new VideoPresenter(sessionPrefs, apiService, appStorage);
        // The presenter reports back through this view field, so it must be set before loadVideos
        // runs.
        getPresenterVideo().view = this;
        // UI inisiation
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        DividerDecoration itemDecoration = new DividerDecoration(this, R.drawable.sp_widget_devider_content);
        // The scroll listener gets the same layout manager that is installed on the recycler view
        // below, so both track the same positions.
        this.controllerScroll = new EndlessScrollListener(linearLayoutManager, this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        VideoFeedAdapter videoFeedAdapter = new VideoFeedAdapter(this);
        this.adapterCollectionSearch = videoFeedAdapter;
        // Video clicks and the revive ad factory are wired here; the banner and native factories
        // are attached later in showPositions.
        videoFeedAdapter.videoFeedListener = this;
        videoFeedAdapter.reviveAdFactory = this;
        ((SwipeRefreshLayout) findViewById(R.id.view_collection_swiperefreshlayout)).setOnRefreshListener(this);
        // The recycler view is looked up again for each step, and each lookup is null-checked, so
        // a missing view skips that step without failing.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.view_collection_recyclerview);
        if (recyclerView != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        RecyclerView recyclerView2 = (RecyclerView) findViewById(R.id.view_collection_recyclerview);
        if (recyclerView2 != null) {
            EndlessScrollListener endlessScrollListener = this.controllerScroll;
            if (endlessScrollListener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("controllerScroll");
                throw null;
            }
            recyclerView2.addOnScrollListener(endlessScrollListener);
        }
        RecyclerView recyclerView3 = (RecyclerView) findViewById(R.id.view_collection_recyclerview);
        if (recyclerView3 != null) {
            recyclerView3.setLayoutManager(linearLayoutManager);
        }
        RecyclerView recyclerView4 = (RecyclerView) findViewById(R.id.view_collection_recyclerview);
        if (recyclerView4 != null) {
            VideoFeedAdapter videoFeedAdapter2 = this.adapterCollectionSearch;
            if (videoFeedAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapterCollectionSearch");
                throw null;
            }
            recyclerView4.setAdapter(videoFeedAdapter2);
        }
        VideoPresenter presenterVideo2 = getPresenterVideo();
        // Uses the first ads channel whose profile name is "Video" and gives its identifier and
        // positions to the presenter. With no ads data or no matching channel, the presenter's
        // keyword and items are left unchanged.
        Monetize adsData = presenterVideo2.profile.getAdsData();
        ArrayList<MonetizeChannel> channels = adsData == null ? null : adsData.getChannels();
        if (channels != null) {
            for (int i = 0; i < channels.size(); i++) {
                if (Intrinsics.areEqual(channels.get(i).getProfileName(), "Video")) {
                    presenterVideo2.keyword = channels.get(i).getProfileIdentifier();
                    presenterVideo2.items = channels.get(i).getPositions();
                    break;
                }
            }
        }
        //Argument Channel
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent,"intent");
        try {
            intent.getStringExtra("argument_kanal");
        } catch (Exception e2) {
        }
        // Starts the first load; its results reach showPositions and showVideos through the view
        // set above.
        getPresenterVideo().loadVideos();
    }

    /**
     * Updates every NativeAdItem whose position equals the given one: it stores data in extra and
     * rebinds that row. Intrinsics.areEqual treats two nulls as equal, so a null position matches
     * items that also have a null position.
     */
    @Override
    public void updateAdData(Object data, String s, String s1, Integer position) {
        VideoFeedAdapter videoFeedAdapter = this.adapterCollectionSearch;
        if (videoFeedAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterCollectionSearch");
            throw null;
        }
        int index = 0;
        for (Object obj : videoFeedAdapter.getItems()) {
            int nextIndex = index + 1;
            // The index turns negative only after an int overflow; the guard then throws instead
            // of notifying a negative row.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            } else {
                NativeAdItem nativeAdItem = (NativeAdItem) (!(obj instanceof NativeAdItem) ? null : obj);
                if (nativeAdItem != null && Intrinsics.areEqual(nativeAdItem.position, position)) {
                    NativeAdItem nativeAdItem1 = (NativeAdItem) (!(obj instanceof NativeAdItem) ? null : obj);
                    if (nativeAdItem1 != null) {
                        nativeAdItem1.extra = data;
                    }
                    RecyclerView.Adapter videoFeedAdapter1 = this.adapterCollectionSearch;
                    if (videoFeedAdapter1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapterCollectionSearch");
                        throw null;
                    }
                    videoFeedAdapter1.notifyItemChanged(index);
                }
                index = nextIndex;
            }
        }
    }

    /**
     * Matches AdItem entries by the position recorded when showVideos created them (0, 3, 7 or 8).
     * It stores the web view and the revive ad on each match and rebinds that row; entries with a
     * null position never match.
     */
    @Override
    public void onAdViewReady(ReviveAds item, WebView webView, int position) {
        VideoFeedAdapter videoFeedAdapter = this.adapterCollectionSearch;
        if (videoFeedAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterCollectionSearch");
            throw null;
        }
        int index = 0;
        for (Object obj : videoFeedAdapter.getItems()) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            } else {
                AdItem adItem = (AdItem) (!(obj instanceof AdItem) ? null : obj);
                if (adItem != null && adItem.position != null && adItem.position.intValue() == position) {
                    AdItem adItem1 = (AdItem) (!(obj instanceof AdItem) ? null : obj);
                    if (adItem1 != null) {
                        adItem1.webView = webView;
                        adItem1.reviveAd = item;
                    }
                    RecyclerView.Adapter videoFeedAdapter1 = this.adapterCollectionSearch;
                    if (videoFeedAdapter1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapterCollectionSearch");
                        throw null;
                    }
                    videoFeedAdapter1.notifyItemChanged(index);
                }
                index = nextIndex;
            }
        }
    }

    @Override
    public void onAdEvent(String s, String s1) {
    }

    /**
     * Unlike the other two ad callbacks, this one matches by the row's current index in the
     * adapter list, not by a stored position. The banner attaches only when a BannerAdItem sits
     * exactly at that index, and a null position matches nothing.
     */
    @Override
    public void onBannerReady(AdManagerAdView adView, Integer position) {
        VideoFeedAdapter videoFeedAdapter = this.adapterCollectionSearch;
        if (videoFeedAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterCollectionSearch");
            throw null;
        }
        int index = 0;
        for (Object obj : videoFeedAdapter.getItems()) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            } else {
                BannerAdItem bannerAdItem = (BannerAdItem) (!(obj instanceof BannerAdItem) ? null : obj);
                if (bannerAdItem != null && position != null) {
                    if (index == position.intValue()) {
                        BannerAdItem bannerAdItem1 = (BannerAdItem) (!(obj instanceof BannerAdItem) ? null : obj);
                        if (bannerAdItem1 != null) {
                            bannerAdItem1.adView = adView;
                        }
                        RecyclerView.Adapter videoFeedAdapter1 = this.adapterCollectionSearch;
                        if (videoFeedAdapter1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapterCollectionSearch");
                            throw null;
                        }
                        videoFeedAdapter1.notifyItemChanged(index);
                    }
                }
                index = nextIndex;
            }
        }
    }

    /**
     * Throws UninitializedPropertyAccessException if it is called before onCreate has created the
     * presenter.
     */
    public final VideoPresenter getPresenterVideo() {
        VideoPresenter videoPresenter = this.presenterVideo;
        if (videoPresenter != null) {
            return videoPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenterVideo");
        throw null;
    }

    /**
     * Posting RefreshLayoutRunnable to the recycler view queues it on the UI thread, so it runs
     * after the current work finishes rather than inside this call.
     */
    @Override
    public void showLoading() {
        ((RecyclerView) findViewById(R.id.view_collection_recyclerview)).post(new RefreshLayoutRunnable(this));
    }

    /**
     * Passing 0 and 0 to overridePendingTransition right after finish removes the exit animation.
     */
    @Override
    public void onBackPressed() {
        isTaskRoot();
        finish();
        overridePendingTransition( 0,  0);
    }

    /**
     * The Up arrow is handled the same way as the back button; the method returns false in every
     * case, including after handling home.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return false;
    }

    /**
     * The list reset is posted, so it runs after this method returns, while loadVideos is called
     * right away. The refresh spinner is stopped immediately instead of waiting for data to
     * arrive.
     */
    @Override
    public void onRefresh() {
            ((RecyclerView) findViewById(R.id.view_collection_recyclerview)).post(new ListResetRunnable(this));
            getPresenterVideo().loadVideos();
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.view_collection_swiperefreshlayout);
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing( false);
            }
    }

}
