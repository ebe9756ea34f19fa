/*
 * Retrofit callback that passes the data of a health response to a ShellFragment through its
 * static onDataLoaded. Responses that CallResponseChecker rejects, and request failures, are
 * dropped without telling anyone.
 */
package app.content;

import app.response.HealthResponse;

public final class HealthCallback implements retrofit2.Callback<HealthResponse> {

    public final ShellFragment presenter;

    public HealthCallback(ShellFragment shellFragment) {
        presenter = shellFragment;
    }

    @Override
    public void onResponse(retrofit2.Call<HealthResponse> call, retrofit2.Response<HealthResponse> response) {
        if (!CallResponseChecker.check(call, "call", response, "response")) {
            return;
        }
        try {
            HealthResponse body = response.body();
            // A null body still calls onDataLoaded, with null, instead of skipping it. Any
            // exception from unwrapping or delivering the data is swallowed.
            ShellFragment.onDataLoaded(presenter, body == null ? null : body.getData());
        } catch (Exception ignore) {
            // Kesalahan saat memproses respons diabaikan.
        }
    }

    @Override
    public void onFailure(retrofit2.Call<HealthResponse> call, Throwable throwable) {
        // Kegagalan request diabaikan.
    }
}
