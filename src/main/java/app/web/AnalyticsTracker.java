package app.web;

import android.app.Application;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import q8.j_2;

public final class AnalyticsTracker {
    public FirebaseAnalytics firebaseAnalytics;
    public j_2 tracker;

    public final void logEvent(String screenName, Bundle bundle) {
        this.firebaseAnalytics.a.f(null, screenName, bundle, false, true, null);
    }

    public AnalyticsTracker(Application application) {
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(application);
        this.firebaseAnalytics = instance;
        AnalyticsHelper analyticsHelper = AnalyticsHelper.INSTANCE;
        analyticsHelper.createTracker(application);
        this.tracker = analyticsHelper.createTracker(application);
    }
}
