package app.web;

import android.app.Application;

import com.brinodor.haibundaapps.R;
import com.google.android.gms.internal.gtm.zzfq;
import com.google.android.gms.internal.gtm.zzfr;

import java.util.Locale;

import q8.c_2;
import q8.j_2;
import q8.k_2;

public final class AnalyticsHelper {
    public static final AnalyticsHelper INSTANCE = new AnalyticsHelper();

    // Builds a tracker from the analytics XML configuration and tags it with the device language.
    public final synchronized j_2 createTracker(Application application) {
        k_2 analytics = c_2.a(application);
        j_2 tracker;
        synchronized (analytics) {
            tracker = new j_2(analytics.d, null, null);
            zzfr config = new zzfq(analytics.d).zza(R.xml.xml_config_analytic);
            if (config != null) {
                tracker.G(config);
            }
            tracker.zzX();
        }
        tracker.a = true;
        tracker.m("&ul", Locale.getDefault().getDisplayLanguage());
        return tracker;
    }
}
