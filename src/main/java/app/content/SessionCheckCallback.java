package app.content;

import java.util.List;

import model.Typeface;

public final class SessionCheckCallback implements mg.d_2<Typeface> {
    public final StartupPresenter presenter;
    public SessionCheckCallback(StartupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(mg.b_2<Typeface> call, Throwable throwable) {
        qd.i_2.e(call, "call");
        qd.i_2.e(throwable, "throwable");

    }

    @Override
    public void b(mg.b_2<Typeface> call, mg.z_2<Typeface> response) {
        boolean active = false;
        if (CallResponseChecker.check(call, "call", response, "response")) {
            Object body = response.b;
            boolean hasBody;
            if (body instanceof String) {
                hasBody = ((String) body).length() > 0;
            } else if (body instanceof List) {
                hasBody = ((List) body).size() > 0;
            } else {
                hasBody = body != null;
            }

            if (hasBody) {
                Typeface user = response.b;
                if (user != null) {
                    Boolean activeFlag = user.getActive();
                    if (activeFlag != null) {
                        active = activeFlag;
                    }

                    if (active) {
                        // save the user in the background, then update the view
                        lg.c_2.a(this, null, new AsyncScopeExecutor(this.presenter, response), 1, null);

                        return;
                    }
                }
            }
        }

        StartupPresenter.initialize(this.presenter);
    }
}
