package app.content;

import android.util.Log;

import app.web.CookieUtils;
import mg.b_2;
import mg.d_2;
import mg.z_2;
import model.Typeface;
import qd.i_2;

import java.util.List;

public final class UserSessionCallback implements d_2<Typeface> {

	public final TipPresenter presenter;

	public UserSessionCallback(TipPresenter presenter) {
		super();
		this.presenter = presenter;
	}

	@Override
	public void a(b_2<Typeface> call, Throwable throwable) {
		i_2.e(call, "call");
		i_2.e(throwable, "throwable");
		Log.e("ActivityOauth2018", "fetchUserSession:onFailure");
	}

	@Override
	public void b(b_2<Typeface> call, z_2<Typeface> response) {
		i_2.e(call, "call");
		i_2.e(response, "response");
		Log.e("ActivityOauth2018", "fetchUserSession:onResponse ok");
		final boolean successful = response.a();
		boolean booleanValue = false;
		final Object body = successful ? response.b : null;
		if (successful && (body instanceof String ? (((CharSequence) body).length() > 0) : body instanceof List ? ((List<?>) body).size() > 0 : (body != null))) {
			final Typeface typeface = response.b;
			if (typeface != null) {
				final Boolean loggedIn = typeface.isLoggedIn();
				if (loggedIn != null) {
					booleanValue = loggedIn;
				}
			}
			if (booleanValue) {
				this.presenter.storage.saveUserInfo(response.b);
				final TipPresenter presenter2 = this.presenter;
				presenter2.profile = presenter2.storage.getUserInfo();
				final TipPresenter presenter3 = this.presenter;
				final String sessionId = presenter3.sessionPrefs.getSessionId();
				if (sessionId != null) {
					presenter3.sessionPrefs.setCookie(CookieUtils.encodeCookieValue(presenter3.profile, sessionId));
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
