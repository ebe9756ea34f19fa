/*
 * Retrofit callback that stores an accepted ResultHolder body on GroupPresenter. It calls
 * GroupPresenter.refreshGroups after every outcome: network failure, rejected response or success.
 */
package app.content;

import result.ResultHolder;

public final class ResultCallback implements retrofit2.Callback<ResultHolder> {
    public final GroupPresenter presenter;

    public ResultCallback(GroupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(retrofit2.Call<ResultHolder> call, Throwable throwable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "throwable");
        GroupPresenter.refreshGroups(presenter);
    }

    @Override
    public void onResponse(retrofit2.Call<ResultHolder> call, retrofit2.Response<ResultHolder> response) {
        if (CallResponseChecker.check(call, "call", response, "response")) {
            this.presenter.responseHolder = response.body();
        }
        // Placed outside the check, so a rejected response still refreshes, with the previous
        // responseHolder left in place.
        GroupPresenter.refreshGroups(presenter);
    }
}
