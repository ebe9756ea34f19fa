package di;

import android.app.Activity;

import app.core.ApiService;
import app.web.AnalyticsTracker;

import com.brinodor.haibundaapps.controller.ControllerApplication;

/**
 * The activity component: gives a screen the app-level objects ({@link #appComponent}) and builds
 * its presenters.
 */
public class ActivityComponent {
    public final ControllerApplication appComponent;

    public ActivityComponent(Activity activity) {
        appComponent = (ControllerApplication) activity.getApplication();
    }

    public ApiService apiService() {
        return appComponent.apiService();
    }

    public AnalyticsTracker analyticsTracker() {
        return appComponent.analyticsTracker();
    }
}
