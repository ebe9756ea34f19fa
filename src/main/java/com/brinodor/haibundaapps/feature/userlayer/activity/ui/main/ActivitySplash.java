/*
 * Picks the first screen after the splash. The presenter reports one of two steps: onFirstStep
 * opens the walkthrough, and onSecondStep opens home with the "action_home" action. Either step
 * finishes the splash, so back does not return to it.
 */
package com.brinodor.haibundaapps.feature.userlayer.activity.ui.main;

import android.content.Intent;
import android.os.Bundle;

import com.brinodor.haibundaapps.R;

import app.content.SplashPresenter;
import base.BaseActivity;
import view.SplashView;

/**
 * The launcher: shows the splash and opens the walkthrough on a first start, home afterwards.
 */
public final class ActivitySplash extends BaseActivity implements SplashView {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        SplashPresenter presenter = new SplashPresenter();
        presenter.attachView(this);
        presenter.checkStep();
        // Runs after checkStep even if a step has already called finish, since finish does not end
        // onCreate.
        getActivityComponent().tipPresenter().loadAppData();
    }

    @Override
    public void onFirstStep() {
        startActivity(new Intent(this, ActivityPaginationWalktrough.class));
        finish();
    }

    @Override
    public void onSecondStep() {
        startActivity(new Intent(this, ActivityPaginationHome.class).setAction("action_home"));
        finish();
    }
}
