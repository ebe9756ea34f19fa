/*
 * Background half of the active-session path. SessionCheckCallback hands it to Anko's doAsync, and
 * it stores the response body through the presenter's repository. It then logs whether the tracker
 * already holds a session id and queues SessionLoadedAction on the UI thread.
 */
package app.content;

import android.util.Log;

import model.Typeface;

public final class AsyncScopeExecutor extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final StartupPresenter presenter;
    public final retrofit2.Response<Typeface> response;

    @Override
    public Object invoke(Object receiver) {
        org.jetbrains.anko.AnkoAsyncContext scope = (org.jetbrains.anko.AnkoAsyncContext) receiver;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$doAsync");
        presenter.repository.setUserInfo(response.body());
        Log.d("sessionid", String.valueOf(presenter.tracker.getSessionId() != null));
        // Queued only after setUserInfo returns, so the UI step always comes after the body is
        // stored.
        org.jetbrains.anko.AsyncKt.uiThread(scope, new SessionLoadedAction(presenter));
        return kotlin.Unit.INSTANCE;
    }

    public AsyncScopeExecutor(StartupPresenter presenter, retrofit2.Response<Typeface> response) {
        super(1);
        this.presenter = presenter;
        this.response = response;
    }
}
