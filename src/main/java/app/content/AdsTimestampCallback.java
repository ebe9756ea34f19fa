package app.content;

import android.util.Log;

import app.core.PreferenceStore;
import app.monetize.Monetize;
import app.storage.AppStorage;
import app.storage.SessionPrefs;
import mg.b_2;
import mg.d_2;
import mg.z_2;
import pc.j_2;
import qd.i_2;

import java.util.Objects;

public final class AdsTimestampCallback implements d_2<Monetize> {

	public final TipPresenter presenter;

	public AdsTimestampCallback(TipPresenter presenter) {
		super();
		this.presenter = presenter;
	}

	@Override
	public void a(b_2<Monetize> call, Throwable throwable) {
		i_2.e(call, "call");
		i_2.e(throwable, "throwable");
		Log.e("ActivityOauth2018", "fetchUserSession:onFailure");
	}

	@Override
	public void b(b_2<Monetize> call, z_2<Monetize> response) {
		if (CallResponseChecker.check(call, "call", response, "response")) {
			// stores the ads info as JSON in the preferences
			final AppStorage storage = this.presenter.storage;
			final Monetize body = response.b;
			Objects.requireNonNull(storage);
			final String json = new j_2().g(body);
			final PreferenceStore storagePreferences = AppStorage.preferenceStore;
			if (storagePreferences != null) {
				storagePreferences.put(storage.keyAdsInfo, json);
			}
			final TipPresenter presenter = this.presenter;
			final SessionPrefs sessionPrefs = presenter.sessionPrefs;
			presenter.helper.getClass();
			final Integer timestamp = (int)(System.currentTimeMillis() / 1000);
			Objects.requireNonNull(sessionPrefs);
			final PreferenceStore sessionPreferences = SessionPrefs.preferenceStore;
			if (sessionPreferences != null) {
				sessionPreferences.put("timestamp_request_ads", timestamp);
			}
		} else {
			Log.e("ActivityOauth2018", "fetchUserSession:onFailure");
		}
	}
}
