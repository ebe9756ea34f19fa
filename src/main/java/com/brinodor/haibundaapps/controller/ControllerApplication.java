package com.brinodor.haibundaapps.controller;

import android.app.Application;
import android.content.Context;

import app.core.ApiModule;
import app.core.ApiService;
import app.core.PreferenceStore;
import app.storage.AppStorage;
import app.storage.RemoteConfigHelper;
import app.storage.SessionPrefs;
import app.web.AnalyticsTracker;

/**
 * The application: creates the app-level objects once and hands them to the activity component.
 */
public class ControllerApplication extends Application {
    private static ControllerApplication instance;
    private SessionPrefs sessionPrefs;
    private AppStorage appStorage;
    private AnalyticsTracker analyticsTracker;
    private RemoteConfigHelper remoteConfigHelper;
    private ApiService apiService;

    public static ControllerApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        attachContext(this);
    }

    /** Creates the app-level objects from the given context, unless they already exist. */
    public void attachContext(Context context) {
        if (sessionPrefs != null) {
            return;
        }
        Application application = (Application) context.getApplicationContext();
        PreferenceStore store = new PreferenceStore(application);
        sessionPrefs = new SessionPrefs(store);
        appStorage = new AppStorage(store);
        analyticsTracker = new AnalyticsTracker(application);
    }

    public SessionPrefs sessionPrefs() {
        return sessionPrefs;
    }

    public AppStorage appStorage() {
        return appStorage;
    }

    /** The content API, made on first use so that it takes the api.base_url setting of that moment. */
    public ApiService apiService() {
        if (apiService == null) {
            apiService = new ApiModule().createControllerEndpoint();
        }
        return apiService;
    }

    public AnalyticsTracker analyticsTracker() {
        return analyticsTracker;
    }

    /** The remote settings (the content base url), made on first use. */
    public synchronized RemoteConfigHelper remoteConfigHelper() {
        if (remoteConfigHelper == null) {
            remoteConfigHelper = new RemoteConfigHelper();
        }
        return remoteConfigHelper;
    }
}
