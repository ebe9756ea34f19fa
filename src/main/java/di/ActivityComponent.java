/*
 * Builds each screen's objects from the running application. The constructor casts the activity's
 * Application to ControllerApplication, and every method then takes shared services from it: the
 * API service, session prefs, app storage and the analytics tracker. Presenter methods return a
 * new instance on every call, so two screens never share a presenter. The service methods return
 * whatever the application returns.
 */
package di;

import android.app.Activity;

import app.content.ContentFasePresenter;
import app.content.DraretroListPresenter;
import app.content.FeedPresenter;
import app.content.NameSearchPresenter;
import app.content.StartupPresenter;
import app.content.TagSearchPresenter;
import app.content.TipPresenter;
import app.core.ApiService;
import app.article.content.KatalogFragment;
import app.content.UserSessionPresenter;
import app.web.AnalyticsTracker;

import com.brinodor.haibundaapps.controller.ControllerApplication;

/**
 * The activity component: gives a screen the app-level objects ({@link #appComponent}) and builds
 * its presenters.
 */
public class ActivityComponent {
    public final ControllerApplication appComponent;

    public ActivityComponent(Activity activity) {
        // The cast throws ClassCastException unless the app's Application class is
        // ControllerApplication.
        appComponent = (ControllerApplication) activity.getApplication();
    }

    public ApiService apiService() {
        return appComponent.apiService();
    }

    public FeedPresenter presenterCollectionKanal() {
        // The presenters take their dependencies in different constructor orders, so each line
        // follows its own presenter's signature.
        return new FeedPresenter(appComponent.sessionPrefs(), apiService(), appComponent.appStorage());
    }

    public TagSearchPresenter tagSearchPresenter() {
        return new TagSearchPresenter(appComponent.sessionPrefs(), apiService());
    }

    public DraretroListPresenter draretroListPresenter() {
        return new DraretroListPresenter(appComponent.appStorage(), appComponent.sessionPrefs(), apiService());
    }

    public TipPresenter tipPresenter() {
        return new TipPresenter(appComponent.appStorage(), appComponent.sessionPrefs(), apiService());
    }

    public UserSessionPresenter profilePresenter() {
        return new UserSessionPresenter(appComponent.appStorage(), appComponent.sessionPrefs());
    }

    public StartupPresenter startupPresenter() {
        return new StartupPresenter(appComponent.appStorage(), appComponent.sessionPrefs(), apiService());
    }

    public NameSearchPresenter collectionSearchPresenter() {
        return new NameSearchPresenter(appComponent.sessionPrefs(), apiService(), appComponent.appStorage());
    }

    public AnalyticsTracker analyticsTracker() {
        return appComponent.analyticsTracker();
    }

    /** Fills KatalogFragment's @Inject fields. */
    public void injectKatalogFragment(KatalogFragment fragment) {
        fragment.utilAnalyticTracker = analyticsTracker();
        // Builds the same kind of presenter as profilePresenter, but sets the fragment's fields
        // directly instead of returning anything.
        fragment.presenterKatalog = new UserSessionPresenter(appComponent.appStorage(), appComponent.sessionPrefs());
    }

    public ContentFasePresenter contentFasePresenter() {
        return new ContentFasePresenter(apiService(), appComponent.appStorage());
    }
}
