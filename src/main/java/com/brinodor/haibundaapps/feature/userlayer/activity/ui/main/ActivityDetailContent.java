/*
 * Hosts a swipeable ViewPager of article pages built from parallel URL, channel, title and date
 * lists that arrive in the launching intent. onCreate fills those lists, builds the presenter,
 * attaches itself as the presenter's view and preloads the pages around the start position. It
 * then fills the pager adapter with one LoadingFragment placeholder per URL and jumps to the start
 * page. Later, updateContentFragment swaps a placeholder for a fragment chosen by the article's
 * type, and showContentActionContainer reveals the action container of a page that still shows its
 * placeholder. Index i in collectionURLList and in the adapter's fragments and urls lists refers
 * to the same page, so those lists must stay aligned.
 */
package com.brinodor.haibundaapps.feature.userlayer.activity.ui.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import adapter.CollectionPagerAdapter;

import app.model3.AdBanner;

import app.core.ApiService;

import article.ArticleInfographic;
import article.ArticleItem;

import app.ads.DefaultAdRenderer;
import app.ads.ReviveAdLoader;

import base.BaseActivity;

import app.listener.LoadingListener;

import com.brinodor.haibundaapps.R;

import app.article.content.ArticleContentFragment;
import app.article.content.ArticleContentFragment2;
import app.article.content.ArticleDetailFragment;
import app.article.content.ContentDetailFragment;
import app.article.content.ContentFragment;
import app.article.content.LoadingFragment;

import di.ActivityComponent;

import app.feed.content.ModelDataSearch;

import presenter.ContentParentPresenter;

import app.storage.SessionPrefs;

import app.ui.callback.AnalyticsBundles;

import view.SearchView;

import java.util.ArrayList;
import java.util.Objects;

@SuppressLint("Registered")
public final class ActivityDetailContent extends BaseActivity  implements SearchView, LoadingListener
{
    /**
     * Created in onCreate from the component's ApiService and SessionPrefs; onDestroy clears its
     * view so it stops calling back into a finished activity.
     */
    public ContentParentPresenter presenterContentParent;
    /**
     * Parallel lists indexed by pager position; each stays empty unless the intent carries the
     * matching extra, and a shorter title, date or channel list leaves the later pages with null
     * for that value.
     */
    public ArrayList<String> collectionURLList = new ArrayList<>();
    public ArrayList<String> collectionChannelList = new ArrayList<>();
    public ArrayList<String> collectionTitleList = new ArrayList<>();
    public ArrayList<String> collectionDateList = new ArrayList<>();
    /**
     * The page the user is on; it starts from the intent's position extra and the page-change
     * listener overwrites it after comparing it with the newly selected page.
     */
    public int currentPosition;

    /**
     * Holds one fragment per URL in the same order as collectionURLList, so positions found in
     * that list index straight into its fragments.
     */
    public CollectionPagerAdapter adapterCollectionContent;


    /**
     * Renders the banner into the sticky slot of this layout, using the revive loader for banners
     * whose source is "revive" and the default renderer for everything else.
     */
    public final void showStickyBanner(final AdBanner adBanner)
    {
        // A null banner yields a null type, and Objects.equals then compares without throwing, so
        // a null banner goes to the default renderer.
        final String adType = (adBanner == null) ? null : adBanner.source;
        if (Objects.equals(adType, "revive")) {
            final ReviveAdLoader reviveAdRenderer = new ReviveAdLoader();
            final FrameLayout stickyLayout = this.findViewById(R.id.view_content_sticky_banner);
            reviveAdRenderer.load(this, stickyLayout, adBanner);
        } else {
            final DefaultAdRenderer defaultAdRenderer = new DefaultAdRenderer();
            final FrameLayout stickyLayout = this.findViewById(R.id.view_content_sticky_banner);
            defaultAdRenderer.render(this, stickyLayout, adBanner);
        }
    }

    /**
     * Finds the page whose URL equals articleURL and replaces its placeholder with a fragment
     * suited to the article, passing the article and the optional related data as parcelable
     * arguments.
     */
    @Override
    public void updateContentFragment(final ArticleItem articleItems, final String articleURL, final ModelDataSearch articleBundaPerluTahu, final ArticleInfographic articleInfografis) {
        final ArrayList<String> urls = this.collectionURLList;
        Integer index = null;
        for (int urlIndex = 0; urlIndex < urls.size(); urlIndex++) {
            final String it = urls.get(urlIndex);
            // The index is reset to null on every miss and the loop breaks on the first exact
            // match, so for ["a", "b"] and "b" the result is 1; a URL that is not listed gives 0
            // and its fragment replaces the first page.
            index = (it.contains(articleURL) && Objects.equals(articleURL, urls.get(urlIndex))) ? Integer.valueOf(urlIndex) : null;
            if (index != null) {
                break;
            }
        }
        final int position = (index != null) ? index : 0;
        this.getIntent().getStringExtra("argument_analytic_lefthand");
        // Each content kind is mapped to the fragment that renders it
        long eventAction;
        // The checks run in priority order: a multi-page article wins over every channel or
        // content type, so multiplePage 1 with typeContent 3 still selects ArticleContentFragment.
        // A null value matches nothing and ends in the default case.
        if (Objects.equals(articleItems.getMultiplePage(), 1)) {
            eventAction = -8L;
        }
        else if (Objects.equals(articleItems.getTypeChannel(), 4)) {
            eventAction = -4L;
        }
        else if (Objects.equals(articleItems.getTypeContent(), 2)) {
            eventAction = -2L;
        }
        else if (Objects.equals(articleItems.getTypeContent(), 3)) {
            eventAction = -3L;
        }
        else if (Objects.equals(articleItems.getTypeContent(), 4)) {
            // Content types 2 and 4 share the ArticleContentFragment2 branch.
            eventAction = -2L;
        }
        else if (Objects.equals(articleItems.getTypeContent(), 5)) {
            eventAction = -5L;
        }
        else {
            eventAction = -1L;
        }
        if (eventAction == -8L) {
            final ArticleContentFragment articleContentFragment = new ArticleContentFragment();
            final Bundle bundle = new Bundle();
            bundle.putParcelable("argument_content", articleItems);
            bundle.putParcelable("argument_content_bunda_perlu_tahu", articleBundaPerluTahu);
            bundle.putParcelable("argument_content_infografis", articleInfografis);
            articleContentFragment.setArguments(bundle);
            final CollectionPagerAdapter adapterCollectionContent = this.adapterCollectionContent;
            // set replaces rather than inserts, so position must be below the fragment count built
            // in onCreate or this throws.
            adapterCollectionContent.fragments.set(position, articleContentFragment);
        }
        else if (eventAction == -2L) {
            final ArticleContentFragment2 articleContentFragment2 = new ArticleContentFragment2();
            final Bundle bundle2 = new Bundle();
            bundle2.putParcelable("argument_content", articleItems);
            bundle2.putParcelable("argument_content_bunda_perlu_tahu", articleBundaPerluTahu);
            bundle2.putParcelable("argument_content_infografis", articleInfografis);
            articleContentFragment2.setArguments(bundle2);
            final CollectionPagerAdapter adapterCollectionContent2 = this.adapterCollectionContent;
            adapterCollectionContent2.fragments.set(position, articleContentFragment2);
        }
        else if (eventAction == -3L) {
            // Any exception while building or placing this fragment is swallowed, leaving the
            // placeholder on that page; unlike the other branches it receives no bunda_perlu_tahu
            // argument.
            try {
                final ContentDetailFragment contentBaseFragment = new ContentDetailFragment();
                final Bundle bundle3 = new Bundle();
                bundle3.putParcelable("argument_content", articleItems);
                bundle3.putParcelable("argument_content_infografis", articleInfografis);
                contentBaseFragment.setArguments(bundle3);
                final CollectionPagerAdapter adapterCollectionContent3 = this.adapterCollectionContent;
                adapterCollectionContent3.fragments.set(position, contentBaseFragment);
            }
            catch (Exception ex) {}
        }
        else if (eventAction == -5L) {
            // Type 5 and the default case both go through ContentFragment.newInstance with the
            // same three arguments.
            final ContentFragment contentFragment = ContentFragment.newInstance(articleItems, articleBundaPerluTahu, articleInfografis);
            final CollectionPagerAdapter adapterCollectionContent4 = this.adapterCollectionContent;
            adapterCollectionContent4.fragments.set(position, contentFragment);
        }
        else if (eventAction == -4L) {
            final ArticleDetailFragment articleDetailFragment = new ArticleDetailFragment();
            final Bundle bundle4 = new Bundle();
            bundle4.putParcelable("argument_content", articleItems);
            bundle4.putParcelable("argument_content_bunda_perlu_tahu", articleBundaPerluTahu);
            bundle4.putParcelable("argument_content_infografis", articleInfografis);
            articleDetailFragment.setArguments(bundle4);
            final CollectionPagerAdapter adapterCollectionContent5 = this.adapterCollectionContent;
            adapterCollectionContent5.fragments.set(position, articleDetailFragment);
        }
        else if (eventAction == -1L) {
            final ContentFragment contentFragment2 = ContentFragment.newInstance(articleItems, articleBundaPerluTahu, articleInfografis);
            final CollectionPagerAdapter adapterCollectionContent6 = this.adapterCollectionContent;
            adapterCollectionContent6.fragments.set(position, contentFragment2);
        }
        // Tells the pager that the fragment list changed; a failure here is ignored, so the swap
        // above still stands in the list.
        try {
            final CollectionPagerAdapter adapterCollectionContent7 = this.adapterCollectionContent;
            adapterCollectionContent7.notifyDataSetChanged();
        }
        catch (Exception ex2) {}
    }

    @Override
    public void showContentActionContainer(final String contentURL) {
        // contentURL must be in collectionURLList, because indexOf returns -1 for a missing URL
        // and get(-1) throws.
        final Fragment contentBaseFragment = this.adapterCollectionContent.fragments.get(this.collectionURLList.indexOf(contentURL));
        // The page counts as on screen only when it is added, not hidden, has a view attached to a
        // window, and that view's visibility is 0, the value of View.VISIBLE.
        final boolean isViewAvailable = contentBaseFragment.isAdded() && !contentBaseFragment.isHidden() && contentBaseFragment.getView() != null && contentBaseFragment.getView().getWindowToken() != null && contentBaseFragment.getView().getVisibility() == 0;
        // Only a page that still shows its placeholder is changed: its loading animation stops and
        // its action container becomes visible.
        if (isViewAvailable && contentBaseFragment instanceof LoadingFragment) {
            final LoadingFragment loadingFragment = (LoadingFragment)contentBaseFragment;
            loadingFragment.clearLoadingAnimation();
            final View fragmentView = loadingFragment.getView();
            final LinearLayout actionContainer = (LinearLayout)((fragmentView != null) ? fragmentView.findViewById(R.id.view_content_action_container) : null);
            if (actionContainer != null) {
                actionContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_detail_content);
        final Intent intent = this.getIntent();
        // The list and position extras are read only for this action; with any other action the
        // lists stay empty and the pager gets no pages.
        if (Objects.equals(intent.getAction(), "action_detail_article")) {
            final ArrayList<String> urlExtra = intent.getStringArrayListExtra("argument_url");
            if (urlExtra != null) {
                this.collectionURLList = urlExtra;
            }
            final ArrayList<String> channelExtra = intent.getStringArrayListExtra("argument_channel");
            if (channelExtra != null) {
                this.collectionChannelList = channelExtra;
            }
            final ArrayList<String> titleExtra = intent.getStringArrayListExtra("argument_title");
            if (titleExtra != null) {
                this.collectionTitleList = titleExtra;
            }
            final ArrayList<String> dateExtra = intent.getStringArrayListExtra("argument_date");
            if (dateExtra != null) {
                this.collectionDateList = dateExtra;
            }
            this.currentPosition = intent.getIntExtra("argument_position", 0);
            if (intent.getStringExtra("notifid") == null) {
                Objects.equals(intent.getStringExtra("notifid"), "");
            }
        }
        final ActivityComponent activityComponent = (ActivityComponent)this.getActivityComponent();
        final ApiService apiService = activityComponent.appComponent.apiService();
        // Each component result is checked for null, and creation fails here rather than inside
        // the presenter.
        Objects.requireNonNull(apiService, "Cannot return null from a non-@Nullable component method");
        final SessionPrefs sessionPrefs = activityComponent.appComponent.sessionPrefs();
        Objects.requireNonNull(sessionPrefs, "Cannot return null from a non-@Nullable component method");
        this.presenterContentParent = new ContentParentPresenter(apiService, sessionPrefs);
        Objects.requireNonNull(activityComponent.appComponent.analyticsTracker(), "Cannot return null from a non-@Nullable component method");
        // After attaching, the presenter's view is read and, if set, preloadAdjacentContent runs
        // now, before the adapter exists and before contentUrls is filled, so that method must
        // rely only on the URL list and the pager.
        this.getPresenter().attachView(this);
        final ContentParentPresenter presenter = this.getPresenter();
        final ArrayList<String> collectionURL = this.collectionURLList;
        final SearchView view = (SearchView)presenter.view;
        if (view != null) {
            view.preloadAdjacentContent();
        }
        presenter.contentUrls.addAll(collectionURL);
        this.setSupportActionBar((Toolbar)this.findViewById(R.id.view_content_detail_toolbar));
        final ActionBar actionBarHelper = this.getSupportActionBar();
        if (actionBarHelper != null) {
            actionBarHelper.setDisplayShowTitleEnabled(false);
        }
        final ActionBar actionBarHelper2 = this.getSupportActionBar();
        if (actionBarHelper2 != null) {
            actionBarHelper2.setDisplayHomeAsUpEnabled(true);
        }
        final ActionBar actionBarHelper3 = this.getSupportActionBar();
        if (actionBarHelper3 != null) {
            actionBarHelper3.setDisplayShowHomeEnabled(true);
        }
        final FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        this.adapterCollectionContent = new CollectionPagerAdapter(supportFragmentManager);
        final ViewPager vpActivityDetailContent = (ViewPager)this.findViewById(R.id.view_content_detail_viewpager);
        if (vpActivityDetailContent != null) {
            final CollectionPagerAdapter adapter = this.adapterCollectionContent;
            vpActivityDetailContent.setAdapter(adapter);
        }
        ((ViewPager)this.findViewById(R.id.view_content_detail_viewpager)).setOffscreenPageLimit(1);
        // Every page starts as a loading placeholder until its content arrives
        int index = 0;
        // Pages are added in URL order with fragments and urls growing in step, which keeps
        // adapter positions equal to URL list indexes.
        for (final String collectContent : this.collectionURLList) {
            final CollectionPagerAdapter loadingFragment = this.adapterCollectionContent;
            final String title = (index < this.collectionTitleList.size()) ? this.collectionTitleList.get(index) : null;
            final String date = (index < this.collectionDateList.size()) ? this.collectionDateList.get(index) : null;
            final String channel = (index < this.collectionChannelList.size()) ? this.collectionChannelList.get(index) : null;
            final Fragment placeholderFragment = new LoadingFragment();
            // Title and date are passed to buildBundle as key and value pairs; channel and the
            // page index are added after it, so each placeholder knows its own position.
            final Bundle bundleOf = AnalyticsBundles.buildBundle("argument_title", title, "argument_date", date);
            bundleOf.putString("argument_channel", channel);
            bundleOf.putInt("argument_position", index);
            placeholderFragment.setArguments(bundleOf);
            loadingFragment.fragments.add(placeholderFragment);
            loadingFragment.urls.add(collectContent);
            ++index;
        }
        final CollectionPagerAdapter adapterCollectionContent = this.adapterCollectionContent;
        adapterCollectionContent.notifyDataSetChanged();
        final ViewPager viewPagerPosition = (ViewPager)this.findViewById(R.id.view_content_detail_viewpager);
        if (viewPagerPosition != null) {
            // Jumps to the page chosen by the intent, or the first page when the extra is absent.
            viewPagerPosition.setCurrentItem(this.currentPosition);
        }
    }

    @Override
    public void onDestroy() {
        // The presenter's view is cleared before the framework tears the activity down.
        this.getPresenter().view = null;
        super.onDestroy();
    }

    public final ContentParentPresenter getPresenter() {
        return this.presenterContentParent;
    }

    /**
     * Preloads the current page and, when they exist, its next and previous pages, then registers
     * a listener that keeps preloading in the swipe direction; each call adds one more listener to
     * the pager.
     */
    @Override
    public void preloadAdjacentContent() {
        // An out-of-range position falls back to a fixed literal URL. With 5 pages at position 2,
        // pages 2, 3 and 1 are preloaded; with an empty list, position 0 is out of range and the
        // literal is preloaded twice, once here and once for the next page.
        final String currentURL = (currentPosition >= 0 && currentPosition <= collectionURLList.size() - 1) ? collectionURLList.get(currentPosition) : "www.com";
        getPresenter().preload(currentURL);
        // The next page is skipped on the last page, and the previous page is skipped on the
        // first.
        if (currentPosition != collectionURLList.size() - 1) {
            final String nextURL = (currentPosition + 1 >= 0 && currentPosition + 1 <= collectionURLList.size() - 1) ? collectionURLList.get(currentPosition + 1) : "www.com";
            getPresenter().preload(nextURL);
        }
        if (currentPosition != 0) {
            final String previousURL = (currentPosition - 1 >= 0 && currentPosition - 1 <= collectionURLList.size() - 1) ? collectionURLList.get(currentPosition - 1) : "www.com";
            getPresenter().preload(previousURL);
        }
        final ViewPager vpActivityDetailContent = (ViewPager)this.findViewById(R.id.view_content_detail_viewpager);
        if (vpActivityDetailContent != null) {
            vpActivityDetailContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                // Preloads the next page in the swipe direction while it still shows its placeholder
                @Override
                public void onPageSelected(int position) {
                    // The new position is compared with the old currentPosition before it is
                    // overwritten. A move back, say from 2 to 1, preloads page 0 only while page 0
                    // is still a LoadingFragment.
                    if (position >= 0 && position <= ActivityDetailContent.this.currentPosition - 1) {
                        final String currentURL = ActivityDetailContent.this.collectionURLList.get(position);
                        final ArrayList<Fragment> fragments = ActivityDetailContent.this.adapterCollectionContent.fragments;
                        final int previousPosition = position - 1;
                        final Fragment previousFragment = (previousPosition >= 0 && previousPosition < fragments.size()) ? fragments.get(previousPosition) : null;
                        if (previousFragment instanceof LoadingFragment) {
                            final ContentParentPresenter presenter = ActivityDetailContent.this.getPresenter();
                            final String previousURL = ActivityDetailContent.this.collectionURLList.get(previousPosition);
                            presenter.preload(previousURL);
                        }
                    }
                    else if (ActivityDetailContent.this.currentPosition < position && position < ActivityDetailContent.this.collectionURLList.size() - 1) {
                        final String currentURL3 = ActivityDetailContent.this.collectionURLList.get(position);
                        final ArrayList<Fragment> fragments2 = ActivityDetailContent.this.adapterCollectionContent.fragments;
                        final int nextPosition = position + 1;
                        final Fragment nextFragment = (nextPosition >= 0 && nextPosition < fragments2.size()) ? fragments2.get(nextPosition) : null;
                        if (nextFragment instanceof LoadingFragment) {
                            final ContentParentPresenter presenter2 = ActivityDetailContent.this.getPresenter();
                            final String nextURL2 = ActivityDetailContent.this.collectionURLList.get(nextPosition);
                            presenter2.preload(nextURL2);
                        }
                    }
                    // This update must stay last, because both branches above depend on the old
                    // value to tell which way the user swiped.
                    ActivityDetailContent.this.currentPosition = position;
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // When this activity is the only one in its task, the home list is started first so
        // leaving the article does not leave the app.
        if (this.isTaskRoot()) {
            final Intent listNews = new Intent(this.getApplicationContext(), ActivityPaginationHome.class);
            listNews.setAction("action_home");
            this.startActivity(listNews);
        }
        this.finish();
        // Passing 0 for both transitions removes the close animation.
        this.overridePendingTransition(0, 0);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The toolbar's up button behaves exactly like back.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }
        // Returning false lets normal menu handling go on for every item, including home.
        return false;
    }
}
