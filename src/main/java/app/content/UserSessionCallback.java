/*
 * Applies a user session reply to TipPresenter. A successful, non-empty reply with isLoggedIn true
 * is stored as user info and read back into profile. When a session id exists, that profile and id
 * are encoded into the session cookie. Any other reply clears the stored session and sets the
 * session id to an empty string, while a network failure only logs and keeps the session.
 */
package app.content;

import android.util.Log;

import app.web.CookieUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import model.Typeface;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class UserSessionCallback implements Callback<Typeface> {

	public final TipPresenter presenter;

	public UserSessionCallback(TipPresenter presenter) {
		super();
		this.presenter = presenter;
	}

	@Override
	public void onFailure(Call<Typeface> call, Throwable throwable) {
		Intrinsics.checkNotNullParameter(call, "call");
		Intrinsics.checkNotNullParameter(throwable, "throwable");
		Log.e("ActivityOauth2018", "fetchUserSession:onFailure");
	}

	@Override
	public void onResponse(Call<Typeface> call, Response<Typeface> response) {
		Intrinsics.checkNotNullParameter(call, "call");
		Intrinsics.checkNotNullParameter(response, "response");
		Log.e("ActivityOauth2018", "fetchUserSession:onResponse ok");
		final boolean successful = response.isSuccessful();
		boolean booleanValue = false;
		final Object body = successful ? response.body() : null;
		// Non-empty means a String longer than 0, a List with an element, or any other non-null
		// body; an unsuccessful response never passes.
		if (successful && (body instanceof String ? (((CharSequence) body).length() > 0) : body instanceof List ? ((List<?>) body).size() > 0 : (body != null))) {
			final Typeface typeface = response.body();
			if (typeface != null) {
				final Boolean loggedIn = typeface.isLoggedIn();
				// A null isLoggedIn counts as false and leads to clearing the session.
				if (loggedIn != null) {
					booleanValue = loggedIn;
				}
			}
			if (booleanValue) {
				this.presenter.storage.setUserInfo(response.body());
				final TipPresenter presenter2 = this.presenter;
				// The profile is read back from storage after the write rather than taken from the
				// body, so the cookie uses what getUserInfo returns.
				presenter2.profile = presenter2.storage.getUserInfo();
				final TipPresenter presenter3 = this.presenter;
				final String sessionId = presenter3.sessionPrefs.getSessionId();
				if (sessionId != null) {
					presenter3.sessionPrefs.setCookie(CookieUtils.getEncodedUserSession(presenter3.profile, sessionId));
					return;
				}
				return;
			}
			final TipPresenter presenter4 = this.presenter;
			presenter4.storage.clearSession();
			presenter4.sessionPrefs.setSessionId("");
		} else {
			Log.e("ActivityOauth2018", "fetchUserSession:onResponse fail");
			final TipPresenter presenter5 = this.presenter;
			presenter5.storage.clearSession();
			presenter5.sessionPrefs.setSessionId("");
		}
	}
}
