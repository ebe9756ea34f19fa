package app.content;

import app.model2.JoinSquadModel;
import view.ContentView;

public final class UpdateCallback implements retrofit2.Callback<JoinSquadModel> {

    public final ContentPresenter2 presenter;

    public UpdateCallback(ContentPresenter2 contentPresenter) {
        presenter = contentPresenter;
    }

    @Override
    public void onResponse(retrofit2.Call<JoinSquadModel> call, retrofit2.Response<JoinSquadModel> response) {
        if (CallResponseChecker.check(call, "call", response, "response")) {
            ContentView currentView = presenter.view;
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
