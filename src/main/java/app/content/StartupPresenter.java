package app.content;

import app.core.ApiService;
import app.storage.AppStorage;
import app.storage.SessionPrefs;
import view.ProfileView;

public final class StartupPresenter extends BasePresenter<ProfileView> {

    public AppStorage repository;
    public ApiService router;
    public SessionPrefs tracker;

    public StartupPresenter(
            AppStorage repository,
            SessionPrefs tracker,
            ApiService router
    ) {
        this.repository = repository;
        this.tracker = tracker;
        this.router = router;
    }

    /** The pending check: held here, as Anko's uiThread shows the answer only while the callback is still reachable. */
    public SessionCheckCallback sessionCheck;

    /** Asks the API for the stored session (api/sessions/<sid>, with the session cookie); SessionCheckCallback follows the answer. */
    public final void checkSession() {
        sessionCheck = new SessionCheckCallback(this);
        router.getCookieResource("api/sessions/" + tracker.getSessionId(), "dts-=" + tracker.getCookie()).enqueue(sessionCheck);
    }

    public static final void initialize(StartupPresenter presenter){
        presenter.repository.clearSession();
        presenter.tracker.setSessionId("");
        ProfileView view = presenter.view;
        if(view!=null) {
            view.onSessionCleared();
        }
    }
}
