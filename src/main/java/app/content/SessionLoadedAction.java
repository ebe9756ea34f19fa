package app.content;

import view.ProfileView;

public final class SessionLoadedAction extends qd.j_2 implements pd.l_2 {
    public final StartupPresenter presenter;

    @Override
    public Object f(Object receiver) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((SessionCheckCallback) receiver, "it");
        StartupPresenter presenter = this.presenter;
        ProfileView profileView = (ProfileView) presenter.view;
        if (profileView != null) {
            profileView.onSessionChecked(presenter.session.getSessionId());
        }
        return gd.r_2.a;
    }

    public SessionLoadedAction(StartupPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }
}
