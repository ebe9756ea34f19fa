/*
 * The last step of personalisation, offering a skip button and a sign-in button. onCreate takes
 * the session preferences and the analytics tracker from the activity component. It gives the skip
 * button to PerluTahuSeeAllListener and makes the sign-in button open the sign-in page in a custom
 * tab.
 */
package com.brinodor.haibundaapps.feature.userlayer.activity.ui.main;

import android.os.Bundle;
import android.view.View;

import app.content.PagerPresenter;
import app.core.ApiModule;
import app.ui.callback.PerluTahuSeeAllListener;
import app.web.AnalyticsTracker;
import base.BaseActivity;

import com.brinodor.haibundaapps.R;

/**
 * The end of the personalisation (action_home): sign in to keep the phases, or skip to home.
 */
public final class ActivityLogin extends BaseActivity {
    private PagerPresenter presenter;
    private AnalyticsTracker analyticTracker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The presenter is built here from the app's session preferences instead of being handed
        // out by the component.
        presenter = new PagerPresenter(getActivityComponent().appComponent.sessionPrefs());
        analyticTracker = getActivityComponent().analyticsTracker();
        findViewById(R.id.view_login_skip).setOnClickListener(new PerluTahuSeeAllListener(this));
        findViewById(R.id.view_login_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the OAuth authorize page for the apps interface through ApiModule's custom
                // tab.
                new ApiModule().openCustomTab(ActivityLogin.this, "https://connect.example/oauth/authorize?ui=apps&clientId=YOUR_CLIENT_ID");
            }
        });
    }

    public PagerPresenter getPresenter() {
        return presenter;
    }

    public AnalyticsTracker getAnalyticTracker() {
        return analyticTracker;
    }
}
