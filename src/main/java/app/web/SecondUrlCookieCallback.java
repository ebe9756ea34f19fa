/*
 * Meant to be passed to removeSessionCookies like SessionCookieCallback, but the sessionid cookie
 * can go to a different host from the page URL. The listener is called only after flush, so anyone
 * waiting on it finds both cookies stored.
 */
package app.web;

import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import model.Typeface;

// Sets the session cookie on one URL and the session id cookie on a second URL.
public final class SecondUrlCookieCallback implements ValueCallback<Boolean> {
    public final CookieManager $mCookieManager;
    public final SessionCookiesListener $mSessionCookiesRemoved;
    public final String $mUrl;
    /**
     * Target URL for the sessionid cookie, taken from the constructor's secondUrl argument.
     */
    public final String $mUrlr2;
    public final String $appSessionId;
    /**
     * Must be non-null, because buildSessionCookie dereferences it; the sessionid cookie does not
     * read it.
     */
    public final Typeface $userSession;

    public SecondUrlCookieCallback(CookieManager cookieManager, String url, Typeface userSession, String appSessionId, String secondUrl, SessionCookiesListener sessionCookiesListener) {
        this.$mCookieManager = cookieManager;
        this.$mUrl = url;
        this.$userSession = userSession;
        this.$appSessionId = appSessionId;
        this.$mUrlr2 = secondUrl;
        this.$mSessionCookiesRemoved = sessionCookiesListener;
    }

    @Override
    public final void onReceiveValue(Boolean ignore) {
        this.$mCookieManager.setCookie(this.$mUrl, CookieUtils.buildSessionCookie(this.$userSession, this.$appSessionId));
        this.$mCookieManager.setCookie(this.$mUrlr2, CookieUtils.buildSessionIdCookie(this.$userSession, this.$appSessionId));
        this.$mCookieManager.flush();
        this.$mSessionCookiesRemoved.onCookiesRemoved();
    }
}
