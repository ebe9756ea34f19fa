/*
 * Runs a three-slide onboarding pager with a page indicator, a next-or-skip button and a login
 * section whose visibility depends on the slide. onCreate builds a PagerPresenter on the session
 * preferences from the dependency component, attaches this activity as its view and logs the
 * opening event. Each swipe is logged and passed to the presenter through updatePosition.
 * showNextButton and showSkipButton are the view callbacks that switch the button text and the
 * login section, and onDestroy detaches the view again.
 */
package com.brinodor.haibundaapps.feature.userlayer.activity.ui.main;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import app.content.PagerPresenter;
import pager.WalkthroughPagerAdapter;
import app.storage.SessionPrefs;
import app.types.CommentLoginListener;
import app.ui.callback.AnalyticsBundles;
import app.ui.callback.BabyNameSearchClickListener;
import app.ui.callback.BundleFactory;
import app.ui.callback.PerluTahuSeeAllListener;
import app.web.AnalyticsTracker;

import com.brinodor.haibundaapps.R;
import com.brinodor.haibundaapps.widget.WidgetPaging;
import com.google.android.material.tabs.TabLayout;

import base.BaseActivity;

import contract.WalkthroughView;

import java.util.Objects;

import di.ActivityComponent;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityPaginationWalktrough extends BaseActivity implements WalkthroughView, WidgetPaging.PagingListener {
    /**
     * Created in onCreate and given this activity as its view; onDestroy clears that view
     * reference.
     */
    public PagerPresenter presenterWalktrough;
    public AnalyticsTracker utilAnalyticTracker;
    public static final int INITIAL_STATE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pagination_walkthrough);
        ActivityPaginationWalktrough activityPagerWalkthrough = this;
        ActivityComponent daggerActivityPagerWalkthorughComponent = (ActivityComponent) getActivityComponent();
        SessionPrefs sessionPrefs = daggerActivityPagerWalkthorughComponent.appComponent.sessionPrefs();
        Objects.requireNonNull(sessionPrefs, "Cannot return null from a non-@Nullable component method");
        this.presenterWalktrough = new PagerPresenter(sessionPrefs);
        AnalyticsTracker analyticsTracker = daggerActivityPagerWalkthorughComponent.appComponent.analyticsTracker();
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        this.utilAnalyticTracker = analyticsTracker;
        getPresenterWalktrough().attachView(activityPagerWalkthrough);
        // pageCount has to match the 3 slides given to WalkthroughPagerAdapter below.
        getPresenterWalktrough().pageCount = 3;
        Bundle utilBundle = BundleFactory.createBundle("event_category", "Personalization - Fase Bunda");
        getUtilAnalyticTracker().logEvent("introduction_form", utilBundle);
        AppCompatTextView appCompatTextView = (AppCompatTextView) activityPagerWalkthrough.findViewById(R.id.view_action_next_textview);
        if (appCompatTextView != null) {
            appCompatTextView.setOnClickListener(new PerluTahuSeeAllListener(activityPagerWalkthrough));
        }
        LinearLayout linearLayout = (LinearLayout) activityPagerWalkthrough.findViewById(R.id.view_walkthrough_button_ceritakan);
        if (linearLayout != null) {
            linearLayout.setOnClickListener(new CommentLoginListener(activityPagerWalkthrough));
        }
        TabLayout tabLayout = (TabLayout) activityPagerWalkthrough.findViewById(R.id.view_indicator_tablayout);
        if (tabLayout != null) {
            // The indicator is bound before the pager has an adapter; the tab layout picks up the
            // adapter when it is set below.
            tabLayout.setupWithViewPager((WidgetPaging) activityPagerWalkthrough.findViewById(R.id.view_slide_viewpager));
        }
        WidgetPaging widgetPaging = (WidgetPaging) activityPagerWalkthrough.findViewById(R.id.view_slide_viewpager);
        if (widgetPaging != null) {
            FragmentManager fragmentManager = activityPagerWalkthrough.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
            widgetPaging.setAdapter(new WalkthroughPagerAdapter(fragmentManager, 3));
        }
        WidgetPaging widgetPaging2 = (WidgetPaging) activityPagerWalkthrough.findViewById(R.id.view_slide_viewpager);
        if (widgetPaging2 != null) {
            // Slide swipes reach onSlideSwiped through this listener.
            widgetPaging2.setPagingListener(activityPagerWalkthrough);
        }
        ((LinearLayout) activityPagerWalkthrough.findViewById(R.id.layout_walkthrough_login)).setOnClickListener(new BabyNameSearchClickListener(activityPagerWalkthrough));
    }

    @Override
    public void onDestroy() {
        // Clearing the view stops the presenter from holding on to a destroyed activity.
        getPresenterWalktrough().view = null;
        super.onDestroy();
    }

    public final PagerPresenter getPresenterWalktrough() {
        PagerPresenter pagerPresenter = this.presenterWalktrough;
        return pagerPresenter;
    }

    public final AnalyticsTracker getUtilAnalyticTracker() {
        AnalyticsTracker analyticsTracker = this.utilAnalyticTracker;
        return analyticsTracker;
    }

    @Override
    public void onBackPressed() {
        int item = 0;
        if (((WidgetPaging) findViewById(R.id.view_slide_viewpager)) != null) item = ((WidgetPaging) findViewById(R.id.view_slide_viewpager)).getCurrentItem();
        // On the first slide, back leaves the screen. On later slides, the pager goes back one slide
        // and the screen stays open.
        if (item > 0) {
            ((WidgetPaging) findViewById(R.id.view_slide_viewpager)).setCurrentItem(item - 1);
        } else {
            finish();
        }
    }

    @Override
    public void showNextButton(int position) {
        AppCompatTextView tvNextSkip = (AppCompatTextView) findViewById(R.id.view_action_next_textview);
        if (tvNextSkip != null) tvNextSkip.setText((int) R.string.HAIBUNDA_ACTION_NEXT);
        LinearLayout layoutCeritakan = (LinearLayout) findViewById(R.id.layout_walkthrough_login_section);
        if (layoutCeritakan != null) layoutCeritakan.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showSkipButton() {
        AppCompatTextView tvNextSkip = (AppCompatTextView) findViewById(R.id.view_action_next_textview);
        if (tvNextSkip != null) tvNextSkip.setText((int) R.string.HAIBUNDA_ACTION_SKIP);
        LinearLayout layoutCeritakan = (LinearLayout) findViewById(R.id.layout_walkthrough_login_section);
        if (layoutCeritakan != null) layoutCeritakan.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSlideIdle() {
    }

    @Override
    public void onSlideSwiped(int position) {
        Bundle utilBundle = AnalyticsBundles.buildBundle("event_category", "Onboarding", "screen_name", "Onboarding");
        getUtilAnalyticTracker().logEvent("swipe_page", utilBundle);
        getPresenterWalktrough().updatePosition(position);
    }
}
