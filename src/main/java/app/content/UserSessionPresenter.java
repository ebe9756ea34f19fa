package app.content;

import app.storage.AppStorage;
import app.storage.SessionPrefs;
import model.Typeface;
import kotlin.jvm.internal.Intrinsics;
import view.UserSessionView;

/**
 * UserSessionPresenter – presenter ringan untuk validasi status user session.
 *
 * <p>Hanya mengecek apakah user sudah login dan mengembalikan data user
 * + sessionId ke view, tanpa request API.</p>
 */
public final class UserSessionPresenter extends BasePresenter<UserSessionView> {

    public AppStorage storage;

    public SessionPrefs preferences;

    /**
     * @param storage     {@link AppStorage} untuk akses user info.
     * @param preferences {@link SessionPrefs} untuk akses sessionId.
     */
    public UserSessionPresenter(AppStorage storage, SessionPrefs preferences) {
        this.storage = storage;
        this.preferences = preferences;
    }

    /**
     * Cek status login dan kirim hasilnya ke view.
     *
     * <ul>
     *   <li>Sudah login → {@link UserSessionView#showUserSession(Typeface, String)}</li>
     *   <li>Belum login → {@link UserSessionView#showLoginRequired()}</li>
     * </ul>
     */
    public void loadUserSession() {
        if (storage.getUserInfo() != null) {
            UserSessionView view = this.view;
            if (view != null) {
                Typeface userInfo = storage.getUserInfo();
                Intrinsics.checkNotNull(userInfo);
                String sessionId = preferences.getSessionId();
                Intrinsics.checkNotNull(sessionId);
                view.showUserSession(userInfo, sessionId);
            }
        } else {
            UserSessionView view = this.view;
            if (view != null) {
                view.showLoginRequired();
            }
        }
    }

    /** Forgets the signed-in user and reports the result to the view. */
    public void signOut() {
        storage.clearSession();
        preferences.setSessionId("");
        loadUserSession();
    }
}
