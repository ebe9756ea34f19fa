/*
 * A ValueCallback meant to follow CookieManager.removeSessionCookies. When the removal result
 * arrives, it writes the "dts-" and "dts-sec-" cookies from CookieUtils to a fixed domain list,
 * writes the sessionid cookie to the login host, then flushes. Unlike GlobalCookieCallback it
 * holds no listener, so nothing is told when the writes finish. The removal result is ignored, so
 * the writes happen whether or not any cookie was removed. The user session and app session id are
 * kept from construction and each cookie string is rebuilt for every write.
 */
package app.web;

import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import model.Typeface;

// Sets the session cookies on every supported domain once the old session cookies are removed.
public final class DomainCookieCallback implements ValueCallback<Boolean> {
    /**
     * CookieManager.getInstance returns one shared instance, so these writes go to the same store
     * that WebViews read.
     */
    public final CookieManager $mCookieManager;
    /**
     * Becomes the sid field in both dts cookies and the value of the sessionid cookie; a null id
     * is written as "null".
     */
    public final String $appSessionId;
    /**
     * Must be non-null, because every buildSessionCookie and buildSecureCookie call below
     * dereferences it.
     */
    public final Typeface $userSession;

    public DomainCookieCallback(CookieManager cookieManager, Typeface userSession, String appSessionId) {
        this.$mCookieManager = cookieManager;
        this.$userSession = userSession;
        this.$appSessionId = appSessionId;
    }

    /**
     * The Boolean result, which says whether any cookie was removed, is not read.
     */
    @Override
    public final void onReceiveValue(Boolean ignore) {
        // Each write rebuilds the cookie string, so the values reflect the session fields as they
        // are when the callback runs, not as they were at construction.
        this.$mCookieManager.setCookie(".site-a.example", CookieUtils.buildSessionCookie(this.$userSession, this.$appSessionId));
        this.$mCookieManager.setCookie(".site-a.example", CookieUtils.buildSecureCookie(this.$userSession, this.$appSessionId));
        // Only the login host gets the bare sessionid cookie.
        this.$mCookieManager.setCookie("login.site-a.example", CookieUtils.buildSessionIdCookie(this.$userSession, this.$appSessionId));
        this.$mCookieManager.setCookie(".site-b.example", CookieUtils.buildSecureCookie(this.$userSession, this.$appSessionId));
        this.$mCookieManager.setCookie(".site-b.example", CookieUtils.buildSessionCookie(this.$userSession, this.$appSessionId));
        this.$mCookieManager.setCookie(".site-c.example", CookieUtils.buildSecureCookie(this.$userSession, this.$appSessionId));
        this.$mCookieManager.setCookie(".site-c.example", CookieUtils.buildSessionCookie(this.$userSession, this.$appSessionId));
        this.$mCookieManager.setCookie(".site-d.example", CookieUtils.buildSecureCookie(this.$userSession, this.$appSessionId));
        this.$mCookieManager.setCookie(".site-d.example", CookieUtils.buildSessionCookie(this.$userSession, this.$appSessionId));
        this.$mCookieManager.setCookie(".site-e.example", CookieUtils.buildSecureCookie(this.$userSession, this.$appSessionId));
        this.$mCookieManager.setCookie(".site-e.example", CookieUtils.buildSessionCookie(this.$userSession, this.$appSessionId));
        this.$mCookieManager.setCookie(".site-f.example", CookieUtils.buildSecureCookie(this.$userSession, this.$appSessionId));
        this.$mCookieManager.setCookie(".site-f.example", CookieUtils.buildSessionCookie(this.$userSession, this.$appSessionId));
        this.$mCookieManager.setCookie(".site-g.example", CookieUtils.buildSecureCookie(this.$userSession, this.$appSessionId));
        this.$mCookieManager.setCookie(".site-g.example", CookieUtils.buildSessionCookie(this.$userSession, this.$appSessionId));
        // .site-a.example receives the same two values it was given at the top of the method.
        this.$mCookieManager.setCookie(".site-a.example", CookieUtils.buildSecureCookie(this.$userSession, this.$appSessionId));
        this.$mCookieManager.setCookie(".site-a.example", CookieUtils.buildSessionCookie(this.$userSession, this.$appSessionId));
        this.$mCookieManager.setCookie(".site-h.example", CookieUtils.buildSecureCookie(this.$userSession, this.$appSessionId));
        this.$mCookieManager.setCookie(".site-h.example", CookieUtils.buildSessionCookie(this.$userSession, this.$appSessionId));
        this.$mCookieManager.setCookie(".site-i.example", CookieUtils.buildSecureCookie(this.$userSession, this.$appSessionId));
        this.$mCookieManager.setCookie(".site-i.example", CookieUtils.buildSessionCookie(this.$userSession, this.$appSessionId));
        this.$mCookieManager.setCookie(".site-j.example", CookieUtils.buildSecureCookie(this.$userSession, this.$appSessionId));
        this.$mCookieManager.setCookie(".site-j.example", CookieUtils.buildSessionCookie(this.$userSession, this.$appSessionId));
        this.$mCookieManager.setCookie(".site-k.example", CookieUtils.buildSecureCookie(this.$userSession, this.$appSessionId));
        this.$mCookieManager.setCookie(".site-k.example", CookieUtils.buildSessionCookie(this.$userSession, this.$appSessionId));
        this.$mCookieManager.setCookie(".site-l.example", CookieUtils.buildSecureCookie(this.$userSession, this.$appSessionId));
        this.$mCookieManager.setCookie(".site-l.example", CookieUtils.buildSessionCookie(this.$userSession, this.$appSessionId));
        // flush writes the in-memory cookies to persistent storage, so they survive if the process
        // ends soon after.
        this.$mCookieManager.flush();
    }
}
