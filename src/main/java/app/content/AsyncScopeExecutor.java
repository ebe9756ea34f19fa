package app.content;

import android.util.Log;

import model.Typeface;

public final class AsyncScopeExecutor extends qd.j_2 implements pd.l_2 {
    public final StartupPresenter presenter;
    public final retrofit2.Response<Typeface> response;

    @Override
    public Object f(Object receiver) {
        lg.a_2 scope = (lg.a_2) receiver;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$doAsync");
        presenter.session.saveUser(response.body());
        Log.d("sessionid", String.valueOf(presenter.session.getSessionId() != null));
        lg.c_2.b(scope, new SessionLoadedAction(presenter));
        return gd.r_2.a;
    }

    public AsyncScopeExecutor(StartupPresenter presenter, retrofit2.Response<Typeface> response) {
        super(1);
        this.presenter = presenter;
        this.response = response;
    }
}
