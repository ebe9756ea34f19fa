/*
 * UI-thread step queued by AsyncScopeExecutor. It tells the presenter's ProfileView that the
 * session check finished and passes the tracker's current session id, which may be null.
 */
package app.content;

import view.ProfileView;

public final class SessionLoadedAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final StartupPresenter presenter;

    @Override
    public Object invoke(Object receiver) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((SessionCheckCallback) receiver, "it");
        StartupPresenter presenter = this.presenter;
        // A detached view means nothing happens.
        ProfileView profileView = (ProfileView) presenter.view;
        if (profileView != null) {
            profileView.onSessionChecked(presenter.tracker.getSessionId());
        }
        return kotlin.Unit.INSTANCE;
    }

    public SessionLoadedAction(StartupPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }
}
