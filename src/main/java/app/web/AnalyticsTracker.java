/*
 * Pairs a Firebase Analytics instance with a Google Analytics tracker from AnalyticsHelper; the
 * constructor creates both, so logEvent works as soon as construction returns.
 */
package app.web;

import android.app.Application;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.android.gms.analytics.Tracker;

public final class AnalyticsTracker {
    public FirebaseAnalytics firebaseAnalytics;
    public Tracker tracker;

    /**
     * Sends the event name and bundle to Firebase only and leaves the Google Analytics tracker
     * untouched.
     */
    public final void logEvent(String screenName, Bundle bundle) {
        this.firebaseAnalytics.logEvent(screenName, bundle);
    }

    public AnalyticsTracker(Application application) {
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(application);
        this.firebaseAnalytics = instance;
        AnalyticsHelper analyticsHelper = AnalyticsHelper.INSTANCE;
        this.tracker = analyticsHelper.createTracker(application);
    }
}
