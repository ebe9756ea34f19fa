/*
 * After each page load in the ad log WebView, saves the cookie string that CookieManager holds for
 * the finished URL. It goes into the private preferences file "Cookie" under key "cookie",
 * overwriting the previous value. When no cookie exists, nothing is written.
 */
package app.ads3;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Objects;

public final class CookieSavingWebViewClient extends WebViewClient {

	public final AdLoader loader;

	public CookieSavingWebViewClient(AdLoader loader) {
		super();

		this.loader = loader;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);

		String cookies = CookieManager.getInstance().getCookie(url);
		if(cookies != null) {
			// AdLoader attaches this client only when its context was non-null. requireNonNull
			// throws if the context field has since been set to null.
			SharedPreferences.Editor sharedPreferences =
					Objects.requireNonNull(loader.context).getSharedPreferences("Cookie",
					Context.MODE_PRIVATE).edit();
			sharedPreferences.putString("cookie", cookies);
			// apply stores the value asynchronously and returns no success flag.
			sharedPreferences.apply();
		}
	}
}
