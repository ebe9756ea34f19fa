/*
 * Keeps the user-groups answer in presenter.eventBus, where HomeDataCallback2 later reads it to
 * pick the joined groups, then calls loadMemberCounts. Both success and failure continue the
 * chain, so the tab still loads when this call fails.
 */
package app.content;

import result.ResultHolder;

/**
 * The Community tab's answer to the user-groups query: kept for picking the joined groups, then the member counts.
 */
public final class ResultCallback2 implements retrofit2.Callback<ResultHolder> {
    public final MemberGroupPresenter presenter;

    public ResultCallback2(MemberGroupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(retrofit2.Call<ResultHolder> call, Throwable throwable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "throwable");
        presenter.loadMemberCounts();
    }

    @Override
    public void onResponse(retrofit2.Call<ResultHolder> call, retrofit2.Response<ResultHolder> response) {
        // A response that fails the check leaves eventBus as it was before the call.
        if (CallResponseChecker.check(call, "call", response, "response")) {
            presenter.eventBus = response.body();
        }
        presenter.loadMemberCounts();
    }
}
