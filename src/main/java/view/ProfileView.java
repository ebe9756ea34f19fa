package view;

/**
 * The profile screen's session state (StartupPresenter and its session check).
 */
public interface ProfileView {
    void onSessionCleared();

    void onSessionChecked(String sessionId);

    void onLogout();
}
