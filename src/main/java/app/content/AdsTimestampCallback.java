/*
 * Handles the ads reply for TipPresenter. When the shared response check passes, it saves the body
 * as JSON under the storage's ads key and the current time in whole seconds as
 * "timestamp_request_ads". A network failure or a failed check only logs, so any values stored
 * earlier stay.
 */
package app.content;

import android.util.Log;

import app.core.PreferenceStore;
import app.monetize.Monetize;
import app.storage.AppStorage;
import app.storage.SessionPrefs;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class AdsTimestampCallback implements Callback<Monetize> {

	public final TipPresenter presenter;

	public AdsTimestampCallback(TipPresenter presenter) {
		super();
		this.presenter = presenter;
	}

	@Override
	public void onFailure(Call<Monetize> call, Throwable throwable) {
		Intrinsics.checkNotNullParameter(call, "call");
		Intrinsics.checkNotNullParameter(throwable, "throwable");
		Log.e("ActivityOauth2018", "fetchUserSession:onFailure");
	}

	@Override
	public void onResponse(Call<Monetize> call, Response<Monetize> response) {
		if (CallResponseChecker.check(call, "call", response, "response")) {
			// stores the ads info as JSON in the preferences
			final AppStorage storage = this.presenter.storage;
			final Monetize body = response.body();
			// Throws NullPointerException before any write if the presenter has no storage; a null
			// static prefStore skips the write without error.
			Objects.requireNonNull(storage);
			final String json = new Gson().toJson(body);
			final PreferenceStore storagePreferences = AppStorage.prefStore;
			if (storagePreferences != null) {
				storagePreferences.putValue(storage.adsKey, json);
			}
			final TipPresenter presenter = this.presenter;
			final SessionPrefs sessionPrefs = presenter.sessionPrefs;
			presenter.helper.getClass();
			// Milliseconds are divided down to seconds before the int cast, e.g. 1,234,567,890,123
			// ms becomes 1,234,567,890, which fits in an int.
			final Integer timestamp = (int)(System.currentTimeMillis() / 1000);
			Objects.requireNonNull(sessionPrefs);
			final PreferenceStore sessionPreferences = SessionPrefs.prefStore;
			if (sessionPreferences != null) {
				sessionPreferences.putValue("timestamp_request_ads", timestamp);
			}
		} else {
			Log.e("ActivityOauth2018", "fetchUserSession:onFailure");
		}
	}
}
