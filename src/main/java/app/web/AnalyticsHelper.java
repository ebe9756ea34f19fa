/*
 * Produces a Google Analytics tracker for the app through the singleton INSTANCE, which
 * AnalyticsTracker's constructor calls once for each new AnalyticsTracker.
 */
package app.web;

import android.app.Application;

import com.brinodor.haibundaapps.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.Locale;

public final class AnalyticsHelper {
    public static final AnalyticsHelper INSTANCE = new AnalyticsHelper();

    // Builds a tracker from the analytics XML configuration and tags it with the device language.
    public final synchronized Tracker createTracker(Application application) {
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(application);
        Tracker tracker;
        // Locks the shared GoogleAnalytics object while the tracker is created, in addition to the
        // method-level lock on INSTANCE.
        synchronized (analytics) {
            tracker = analytics.newTracker(R.xml.xml_config_analytic);
        }
        tracker.enableAutoActivityTracking(true);
        tracker.set("&ul", Locale.getDefault().getDisplayLanguage());
        return tracker;
    }
}
