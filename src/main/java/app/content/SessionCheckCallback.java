/*
 * Handles StartupPresenter's session-check response. An accepted, non-empty body whose active flag
 * is true starts the background save in AsyncScopeExecutor, and handling stops there. Every other
 * response calls StartupPresenter.initialize instead: a rejected one, a null body, or a missing or
 * false flag.
 */
package app.content;

import java.util.List;

import model.Typeface;

public final class SessionCheckCallback implements retrofit2.Callback<Typeface> {
    public final StartupPresenter presenter;
    public SessionCheckCallback(StartupPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * A network failure does nothing: neither the background save nor initialize runs.
     */
    @Override
    public void onFailure(retrofit2.Call<Typeface> call, Throwable throwable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "throwable");

    }

    @Override
    public void onResponse(retrofit2.Call<Typeface> call, retrofit2.Response<Typeface> response) {
        boolean active = false;
        if (CallResponseChecker.check(call, "call", response, "response")) {
            Object body = response.body();
            boolean hasBody;
            if (body instanceof String) {
                hasBody = ((String) body).length() > 0;
            } else if (body instanceof List) {
                hasBody = ((List) body).size() > 0;
            } else {
                hasBody = body != null;
            }

            if (hasBody) {
                Typeface user = response.body();
                if (user != null) {
                    Boolean activeFlag = user.getActive();
                    // A null flag counts as inactive, because active starts as false.
                    if (activeFlag != null) {
                        active = activeFlag;
                    }

                    if (active) {
                        // save the user in the background, then update the view
                        org.jetbrains.anko.AsyncKt.doAsync(this, null, new AsyncScopeExecutor(this.presenter, response));

                        return;
                    }
                }
            }
        }

        StartupPresenter.initialize(this.presenter);
    }
}
