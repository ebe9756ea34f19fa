package app.content;

import app.collection.PhaseData;
import app.collection.PhaseModel;
import app.collection.StaticContent;
import app.core.PreferenceStore;
import app.storage.AppStorage;
import mg.b_2;
import mg.d_2;
import mg.z_2;
import pc.j_2;
import qd.i_2;

import java.util.Objects;

public final class ProfileSaveCallback implements d_2<PhaseModel> {

	public final TipPresenter presenter;

	public ProfileSaveCallback(TipPresenter presenter) {
		super();
		this.presenter = presenter;
	}

	@Override
	public void a(final b_2<PhaseModel> call, final Throwable t) {
		i_2.e(call, "call");
		i_2.e(t, "throwable");
	}

	@Override
	public void b(final b_2<PhaseModel> call, final z_2<PhaseModel> response) {
		if (CallResponseChecker.check(call, "call", response, "response")) {
			final PhaseModel body = response.b;
			StaticContent staticContent = null;
			if ((body == null ? null : body.getData()) != null) {
				final PhaseModel body2 = response.b;
				if (body2 != null) {
					final PhaseData data = body2.getData();
					if (data != null) {
						staticContent = data.getStaticContent();
					}
				}
				if (staticContent != null) {
					// stores the phase profile as JSON in the preferences
					final AppStorage storage = this.presenter.storage;
					final PhaseModel body3 = response.b;
					Objects.requireNonNull(storage);
					final String json = new j_2().g(body3);
					final PreferenceStore preferenceStore = AppStorage.preferenceStore;
					if (preferenceStore != null) {
						preferenceStore.put(storage.keyProfileFaseV2, json);
					}
				}
			}
		}
	}
}
