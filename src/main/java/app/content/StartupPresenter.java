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

    public static final void initialize(StartupPresenter presenter){
        presenter.repository.clearSession();
        presenter.tracker.setSessionId("");
        ProfileView view = presenter.view;
        if(view!=null) {
            view.onSessionCleared();
        }
    }
}
