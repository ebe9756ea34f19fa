/*
 * Builds the session cookie values, which look like query strings, from a user session and an app
 * session id, and installs them in the WebView CookieManager. Both setup methods follow one
 * pattern. They first enable cookies. On API 21 and above they also enable third-party cookies for
 * the WebView, then remove session cookies asynchronously and leave the writes and the listener
 * call to SessionCookieCallback or GlobalCookieCallback. Below 21 they remove, write and sync
 * inline and call the listener directly. Either way, SessionCookiesListener.onCookiesRemoved is
 * the sign that the new cookies are in place.
 */
package app.web;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import java.net.URLEncoder;

import model.Typeface;

public final class CookieUtils {

    /**
     * Builds the same field sequence as the cookie values, without the cookie name, and
     * URL-encodes the whole string as UTF-8. A null session appends "null" for each field instead
     * of throwing. Example: us "a", un "Jo", lastName "Li", sid "s1" and the other fields null
     * give "_d=.&us=a&un=Jo%20Li&ui=null&em=null&pi=null&sid=s1" before encoding. Encoding turns
     * "=" into %3D, "&" into %26 and the literal "%20" into "%2520".
     */
    public static final String getEncodedUserSession(Typeface userSession, String appSessionId) {
        try {
            StringBuilder append = new StringBuilder().append("_d=.").append("&us=");
            StringBuilder append2 = append.append(userSession == null ? null : userSession.getUs()).append("&un=");
            StringBuilder append3 = append2.append(userSession == null ? null : userSession.getUn()).append("%20");
            StringBuilder append4 = append3.append(userSession == null ? null : userSession.getLastName()).append("&ui=");
            StringBuilder append5 = append4.append(userSession == null ? null : userSession.getUi()).append("&em=");
            StringBuilder append6 = append5.append(userSession == null ? null : userSession.getEm()).append("&pi=");
            String encode = URLEncoder.encode(append6.append(userSession != null ? userSession.getPi() : null).append("&sid=").append(appSessionId).toString(), "UTF-8");
            return encode;
        } catch (Throwable thrown) {
            // Rethrows whatever was caught unchanged, without wrapping it in another exception.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Single-URL variant. On API 21 and above it returns as soon as removal is scheduled, and
     * SessionCookieCallback writes the cookie and notifies the listener later. Callers must
     * therefore wait for onCookiesRemoved rather than assume the cookie exists when this returns.
     */
    public static final void setupCookies(Context context, String url, Typeface userSession, WebView webView, SessionCookiesListener sessionCookiesListener, String appSessionId) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.setAcceptThirdPartyCookies(webView, true);
            cookieManager.removeSessionCookies(new SessionCookieCallback(cookieManager, url, userSession, appSessionId, sessionCookiesListener));
            return;
        }
        // The removal comes first so that the fresh cookie written next is not cleared. sync then
        // persists the cookie before the listener fires.
        cookieManager.removeSessionCookie();
        cookieManager.setCookie(url, buildSessionCookie(userSession, appSessionId));
        CookieSyncManager createInstance = CookieSyncManager.createInstance(context);
        createInstance.sync();
        sessionCookiesListener.onCookiesRemoved();
    }

    /**
     * Produces "dts-=" followed by the field list; for the example session above it gives
     * "dts-=_d=.&us=a&un=Jo%20Li&ui=null&em=null&pi=null&sid=s1". A null session throws
     * NullPointerException, while null fields and a null id are written as "null".
     */
    public static final String buildSessionCookie(Typeface userSession, String appSessionId) {
        Log.e("investCookie", "userSession ok");
        StringBuilder append = new StringBuilder().append("dts-").append((Object) "=").append((Object) "_d=.").append((Object) "&us=").append(userSession.getUs()).append((Object) "&un=").append(userSession.getUn()).append((Object) "%20").append(userSession.getLastName()).append((Object) "&ui=").append(userSession.getUi()).append((Object) "&em=").append(userSession.getEm()).append((Object) "&pi=").append(userSession.getPi()).append((Object) "&sid=").append(appSessionId);
        return append.toString();
    }

    /**
     * Same layout as buildSessionCookie but named "dts-sec-"; each domain gets both cookies side
     * by side.
     */
    public static final String buildSecureCookie(Typeface userSession, String appSessionId) {
        Log.e("investCookie", "userSession ok");
        StringBuilder append = new StringBuilder().append("dts-sec-").append((Object) "=").append((Object) "_d=.").append((Object) "&us=").append(userSession.getUs()).append((Object) "&un=").append(userSession.getUn()).append((Object) "%20").append(userSession.getLastName()).append((Object) "&ui=").append(userSession.getUi()).append((Object) "&em=").append(userSession.getEm()).append((Object) "&pi=").append(userSession.getPi()).append((Object) "&sid=").append(appSessionId);
        return append.toString();
    }

    /**
     * userSession is not read, and String.valueOf turns a null id into "sessionid=null" instead of
     * throwing.
     */
    public static final String buildSessionIdCookie(Typeface userSession, String appSessionId) {
        Log.e("investCookie", "userSession ok");
        String concat = "sessionid=".concat(String.valueOf(appSessionId));
        return concat;
    }

    /**
     * Multi-domain variant of setupCookies that takes no URL because the domain list is fixed. On
     * API 21 and above, GlobalCookieCallback writes the same cookie set as the inline branch
     * below.
     */
    public static final void setupSessionCookies(Context context, Typeface userSession, WebView webView, SessionCookiesListener sessionCookiesListener, String appSessionId) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.setAcceptThirdPartyCookies(webView, true);
            cookieManager.removeSessionCookies(new GlobalCookieCallback(cookieManager, userSession, appSessionId, sessionCookiesListener));
            return;
        }
        // Each listed domain gets both the "dts-sec-" and "dts-" cookies, and login.site-a.example
        // gets only the sessionid cookie. .site-a.example is written a second time further down
        // with the same two values.
        cookieManager.removeSessionCookie();
        cookieManager.setCookie(".site-a.example", buildSessionCookie(userSession, appSessionId));
        cookieManager.setCookie(".site-a.example", buildSecureCookie(userSession, appSessionId));
        cookieManager.setCookie("login.site-a.example", buildSessionIdCookie(userSession, appSessionId));
        cookieManager.setCookie(".site-b.example", buildSecureCookie(userSession, appSessionId));
        cookieManager.setCookie(".site-b.example", buildSessionCookie(userSession, appSessionId));
        cookieManager.setCookie(".site-c.example", buildSecureCookie(userSession, appSessionId));
        cookieManager.setCookie(".site-c.example", buildSessionCookie(userSession, appSessionId));
        cookieManager.setCookie(".site-d.example", buildSecureCookie(userSession, appSessionId));
        cookieManager.setCookie(".site-d.example", buildSessionCookie(userSession, appSessionId));
        cookieManager.setCookie(".site-e.example", buildSecureCookie(userSession, appSessionId));
        cookieManager.setCookie(".site-e.example", buildSessionCookie(userSession, appSessionId));
        cookieManager.setCookie(".site-f.example", buildSecureCookie(userSession, appSessionId));
        cookieManager.setCookie(".site-f.example", buildSessionCookie(userSession, appSessionId));
        cookieManager.setCookie(".site-g.example", buildSecureCookie(userSession, appSessionId));
        cookieManager.setCookie(".site-g.example", buildSessionCookie(userSession, appSessionId));
        cookieManager.setCookie(".site-a.example", buildSecureCookie(userSession, appSessionId));
        cookieManager.setCookie(".site-a.example", buildSessionCookie(userSession, appSessionId));
        cookieManager.setCookie(".site-h.example", buildSecureCookie(userSession, appSessionId));
        cookieManager.setCookie(".site-h.example", buildSessionCookie(userSession, appSessionId));
        cookieManager.setCookie(".site-i.example", buildSecureCookie(userSession, appSessionId));
        cookieManager.setCookie(".site-i.example", buildSessionCookie(userSession, appSessionId));
        cookieManager.setCookie(".site-j.example", buildSecureCookie(userSession, appSessionId));
        cookieManager.setCookie(".site-j.example", buildSessionCookie(userSession, appSessionId));
        cookieManager.setCookie(".site-k.example", buildSecureCookie(userSession, appSessionId));
        cookieManager.setCookie(".site-k.example", buildSessionCookie(userSession, appSessionId));
        cookieManager.setCookie(".site-l.example", buildSecureCookie(userSession, appSessionId));
        cookieManager.setCookie(".site-l.example", buildSessionCookie(userSession, appSessionId));
        // flush persists the cookies as GlobalCookieCallback does; the older
        // CookieSyncManager.sync runs as well before the listener is told.
        cookieManager.flush();
        CookieSyncManager createInstance = CookieSyncManager.createInstance(context);
        createInstance.sync();
        sessionCookiesListener.onCookiesRemoved();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
