/*
 * Retrofit callback for a join request that notifies the presenter's GroupInsertView once
 * CallResponseChecker accepts the call and response. The response body is never read, and failures
 * are ignored.
 */
package app.content;

import app.model2.JoinSquadModel;
import view.GroupInsertView;

public final class UpdateCallback implements retrofit2.Callback<JoinSquadModel> {

    public final GroupInsertPresenter presenter;

    public UpdateCallback(GroupInsertPresenter contentPresenter) {
        presenter = contentPresenter;
    }

    @Override
    public void onResponse(retrofit2.Call<JoinSquadModel> call, retrofit2.Response<JoinSquadModel> response) {
        if (CallResponseChecker.check(call, "call", response, "response")) {
            // The view is read when the callback runs, so a null view drops the success notice.
            GroupInsertView currentView = presenter.view;
            if (currentView != null) {
                currentView.onJoinSuccess();
            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<JoinSquadModel> call, Throwable throwable) {
        // Kegagalan request diabaikan.
    }
}
