package app.content;

import app.response.HealthResponse;

public final class HealthCallback implements mg.d_2<HealthResponse> {

    public final ShellFragment presenter;

    public HealthCallback(ShellFragment shellFragment) {
        presenter = shellFragment;
    }

    @Override
    public void b(mg.b_2<HealthResponse> call, mg.z_2<HealthResponse> response) {
        if (!ResponseHelper.isSuccessful(call, "call", response, "response")) {
            return;
        }
        try {
            HealthResponse body = response.b;
            ShellFragment.onDataLoaded(presenter, body == null ? null : body.getData());
        } catch (Exception ignore) {
            // Kesalahan saat memproses respons diabaikan.
        }
    }

    @Override
    public void a(mg.b_2<HealthResponse> call, Throwable throwable) {
        // Kegagalan request diabaikan.
    }
}
