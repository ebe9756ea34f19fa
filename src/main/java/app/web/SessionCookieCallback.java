/*
 * Completion step of CookieUtils.setupCookies on API 21 and above. When removeSessionCookies
 * reports back, it writes one "dts-" cookie to the stored URL, flushes, then notifies the
 * listener. It assembles the cookie string itself in the same layout as
 * CookieUtils.buildSessionCookie, so a format change must be made in both places.
 */
package app.web;

import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import model.Typeface;

// Sets the session cookie on a single URL once the old session cookies are removed.
public final class SessionCookieCallback implements ValueCallback {
    public final CookieManager $mCookieManager;
    public final SessionCookiesListener $mSessionCookiesRemoved;
    public final String $mUrl;
    public final String $appSessionId;
    public final Typeface $userSession;

    public SessionCookieCallback(CookieManager cookieManager, String url, Typeface userSession, String appSessionId, SessionCookiesListener sessionCookiesListener) {
        this.$mCookieManager = cookieManager;
        this.$mUrl = url;
        this.$userSession = userSession;
        this.$appSessionId = appSessionId;
        this.$mSessionCookiesRemoved = sessionCookiesListener;
    }

    @Override
    public final void onReceiveValue(Object ignore) {
        Log.e("investCookie", "userSession ok");
        // Example: us "a", un "Jo", lastName "Li" and sid "s1" give
        // "dts-=_d=.&us=a&un=Jo%20Li&...&sid=s1". A null session throws here, so no cookie is set
        // and the listener is not called.
        StringBuilder append = new StringBuilder().append("dts-").append((Object) "=").append((Object) "_d=.").append((Object) "&us=").append(this.$userSession.getUs()).append((Object) "&un=").append(this.$userSession.getUn()).append((Object) "%20").append(this.$userSession.getLastName()).append((Object) "&ui=").append(this.$userSession.getUi()).append((Object) "&em=").append(this.$userSession.getEm()).append((Object) "&pi=").append(this.$userSession.getPi()).append((Object) "&sid=").append(this.$appSessionId);
        this.$mCookieManager.setCookie(this.$mUrl, append.toString());
        this.$mCookieManager.flush();
        this.$mSessionCookiesRemoved.onCookiesRemoved();
    }
}
