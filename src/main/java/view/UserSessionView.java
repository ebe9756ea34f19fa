package view;

import model.Typeface;

/**
 * A screen that needs the signed-in user's session (UserSessionPresenter).
 */
public interface UserSessionView {
    void showUserSession(Typeface userInfo, String sessionId);

    void showLoginRequired();
}
