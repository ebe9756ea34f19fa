/*
 * Caches a phase profile reply for TipPresenter. Once the response check passes and the body has
 * data with static content, the whole body is written as JSON under the storage's contentFaseKey.
 * Failures, failed checks and replies without data or static content write nothing, so any earlier
 * stored JSON stays in place.
 */
package app.content;

import app.collection.PhaseData;
import app.collection.PhaseModel;
import app.collection.StaticContent;
import app.core.PreferenceStore;
import app.storage.AppStorage;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ProfileSaveCallback implements Callback<PhaseModel> {

	public final TipPresenter presenter;

	public ProfileSaveCallback(TipPresenter presenter) {
		super();
		this.presenter = presenter;
	}

	@Override
	public void onFailure(final Call<PhaseModel> call, final Throwable t) {
		Intrinsics.checkNotNullParameter(call, "call");
		Intrinsics.checkNotNullParameter(t, "throwable");
	}

	@Override
	public void onResponse(final Call<PhaseModel> call, final Response<PhaseModel> response) {
		if (CallResponseChecker.check(call, "call", response, "response")) {
			final PhaseModel body = response.body();
			StaticContent staticContent = null;
			if ((body == null ? null : body.getData()) != null) {
				final PhaseModel body2 = response.body();
				if (body2 != null) {
					final PhaseData data = body2.getData();
					if (data != null) {
						staticContent = data.getStaticContent();
					}
				}
				if (staticContent != null) {
					// stores the phase profile as JSON in the preferences
					final AppStorage storage = this.presenter.storage;
					final PhaseModel body3 = response.body();
					// Throws NullPointerException if the presenter has no storage; a null static
					// prefStore skips the write without error.
					Objects.requireNonNull(storage);
					final String json = new Gson().toJson(body3);
					final PreferenceStore preferenceStore = AppStorage.prefStore;
					if (preferenceStore != null) {
						preferenceStore.putValue(storage.contentFaseKey, json);
					}
				}
			}
		}
	}
}
