package app.content;

import android.util.Log;

import java.io.IOException;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

/**
 * After a logout, in the background: ends the session at the API (its session logout), then clears
 * the local session on the main thread (StartupPresenter.initialize).
 */
public final class LoadProfileAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final StartupPresenter presenter;

    public LoadProfileAction(StartupPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object receiver) {
        AnkoAsyncContext scope = (AnkoAsyncContext) receiver;
        try {
            presenter.router.logoutSession(presenter.tracker.getSessionId()).execute();
        } catch (IOException e) {
            Log.e("LoadProfileAction", "logout", e);
        }
        AsyncKt.uiThread(scope, it -> {
            StartupPresenter.initialize(presenter);
            return kotlin.Unit.INSTANCE;
        });
        return kotlin.Unit.INSTANCE;
    }
}
