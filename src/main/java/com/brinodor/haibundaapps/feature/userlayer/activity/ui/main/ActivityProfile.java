/*
 * Renders the profile for whichever user the repository holds, and renders it again each time the
 * presenter reports a session result. onCreate attaches the activity to a new StartupPresenter and
 * wires each button. onResume draws the stored state at once and, only if a session id is stored,
 * asks the presenter to check it. The presenter's callbacks (onSessionChecked, onSessionCleared,
 * onLogout) each call showUser again, and onDestroy detaches the view that onCreate attached.
 */
package com.brinodor.haibundaapps.feature.userlayer.activity.ui.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.brinodor.haibundaapps.R;

import app.content.StartupPresenter;
import app.ui.callback.ProfileActionClickListener;
import app.ui.callback.BabyNameSearchClickListener;
import app.ui.callback.ProfileClickListener;
import app.ui.callback.ProfileClickListener2;
import app.web.AnalyticsTracker;
import app.web.ImageLoader;
import base.BaseActivity;
import di.ActivityComponent;
import model.Typeface;
import view.ProfileView;

/**
 * The user's profile, opened from home's avatar: the signed-in user's name and picture with logout
 * and the account page, or sign-in and register when signed out; about, help and rating. On each resume a
 * stored session is checked with the API (StartupPresenter.checkSession): kept when active, else signed out.
 */
public final class ActivityProfile extends BaseActivity implements ProfileView {
    public static final int DEFAULT_FLAG = 0;

    public StartupPresenter presenter;
    public AnalyticsTracker analyticTracker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ActivityComponent component = getActivityComponent();
        // Each call to startupPresenter builds a new presenter, so this activity has its own
        // instance. Attaching the view first lets later presenter callbacks reach this screen.
        presenter = component.startupPresenter();
        presenter.attachView(this);
        analyticTracker = component.analyticsTracker();

        setSupportActionBar((Toolbar) findViewById(R.id.profile_toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Shows the up arrow, whose taps arrive in onOptionsItemSelected as android.R.id.home.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Where two buttons share a listener class, the int (0 or 1) tells them apart, so swapping
        // the ints swaps what those buttons do.
        findViewById(R.id.profile_logout).setOnClickListener(new ProfileClickListener(this, 0));
        findViewById(R.id.profile_about).setOnClickListener(new ProfileClickListener(this, 1));
        findViewById(R.id.profile_account).setOnClickListener(new ProfileClickListener2(this, 0));
        findViewById(R.id.profile_help).setOnClickListener(new ProfileClickListener2(this, 1));
        findViewById(R.id.profile_login).setOnClickListener(new ProfileActionClickListener(this, 0));
        findViewById(R.id.profile_register).setOnClickListener(new BabyNameSearchClickListener(this));
        findViewById(R.id.profile_rate).setOnClickListener(new ProfileActionClickListener(this, 1));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Draws the stored user first, so the screen is filled before the network check returns.
        showUser();
        // TextUtils.isEmpty is true for both null and "", so with no stored session no request is
        // made and the view that showUser just drew stays as it is.
        if (!TextUtils.isEmpty(presenter.tracker.getSessionId())) {
            presenter.checkSession();
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the view before super drops the presenter's reference to this activity once it
        // is destroyed.
        presenter.view = null;
        super.onDestroy();
    }

    /** Shows the stored user, or the sign-in choices when there is none. */
    public void showUser() {
        Typeface user = presenter.repository.getUserInfo();
        // The two values are always opposites. With a user, the name, account and logout show
        // while login and register are gone; with none, it is the reverse.
        int signedIn = user != null ? View.VISIBLE : View.GONE;
        int signedOut = user != null ? View.GONE : View.VISIBLE;
        findViewById(R.id.profile_name).setVisibility(signedIn);
        findViewById(R.id.profile_account).setVisibility(signedIn);
        findViewById(R.id.profile_logout).setVisibility(signedIn);
        findViewById(R.id.profile_login).setVisibility(signedOut);
        findViewById(R.id.profile_register).setVisibility(signedOut);
        ImageView image = findViewById(R.id.profile_image);
        if (user == null) {
            image.setImageResource(R.drawable.ic_profile_container);
            // Returning here skips the name and the image load, which both need a user.
            return;
        }
        String lastName = user.getLastName();
        ((TextView) findViewById(R.id.profile_name)).setText(lastName == null ? user.getUn() : user.getUn() + " " + lastName);
        // Passes the same drawable that the signed-out state shows.
        ImageLoader.loadImage(image, user.getImageUrl(), this, R.drawable.ic_profile_container);
    }

    @Override
    public void onSessionCleared() {
        showUser();
    }

    @Override
    public void onSessionChecked(String sessionId) {
        showUser();
    }

    @Override
    public void onLogout() {
        showUser();
    }

    public final StartupPresenter getPresenter() {
        return presenter;
    }

    public final AnalyticsTracker getAnalyticTracker() {
        return analyticTracker;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishing returns to the screen below.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
