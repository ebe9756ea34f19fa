package app.content;

import app.model2.JoinSquadModel;
import view.ContentView;

public final class UpdateCallback implements mg.d_2<JoinSquadModel> {

    public final ContentPresenter2 presenter;

    public UpdateCallback(ContentPresenter2 contentPresenter) {
        presenter = contentPresenter;
    }

    @Override
    public void b(mg.b_2<JoinSquadModel> call, mg.z_2<JoinSquadModel> response) {
        if (ResponseHelper.isSuccessful(call, "call", response, "response")) {
            ContentView currentView = presenter.view;
            if (currentView != null) {
                currentView.onJoinSuccess();
            }
        }
    }

    @Override
    public void a(mg.b_2<JoinSquadModel> call, Throwable throwable) {
        // Kegagalan request diabaikan.
    }
}
