/*
 * Robolectric tests of two ad list holders, run in a plain activity with ContentApiServerRule
 * serving the ads. Each test inflates a slot layout and binds an item. It then idles the main
 * looper until a listener callback has fired. The house-ad slot is checked for its WebView box
 * size, its loaded HTML, its click opening an ACTION_VIEW intent, and staying hidden when the zone
 * is unserved. The banner slot is checked for the added AdManagerAdView and its unit ID.
 */
package app.collection.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.brinodor.haibundaapps.R;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.banner.BannerAdFactory;
import app.ads.data.ReviveAds;
import app.ads3.AdLoader;
import app.model3.AdBanner;
import app.model3.AdItem;
import app.model3.BannerAdItem;
import testing.ContentApiServerRule;

/** The list slots: a house ad from the ad server in its WebView box, and a banner from the ads SDK. */
@RunWith(RobolectricTestRunner.class)
public class AdSlotHoldersTest {
    @Rule
    public final ContentApiServerRule api = new ContentApiServerRule();
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private View inflate(int layout) {
        // The FrameLayout parent, not attached, gives the root its layout params from the XML.
        return LayoutInflater.from(activity).inflate(layout, new FrameLayout(activity), false);
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls for up to five seconds, sleeping 20 ms and draining the main looper each round, so
        // work posted to the main thread runs while the test waits. On timeout it returns quietly,
        // and the assertions that follow fail.
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aHouseAdSlotShowsTheAdsHtmlInItsSizeAndOpensItsLinkOutside() throws Exception {
        View view = inflate(R.layout.ads_banner_revive);
        AdItem item = new AdItem(5, "revive/zone-fyp-1", false, null, null);
        // A one-element array lets the anonymous listener reach the holder that is built with it.
        AdWebviewHolder[] holder = new AdWebviewHolder[1];
        holder[0] = new AdWebviewHolder(view, activity, new AdLoader.AdListener() {
            @Override
            public void onAdViewReady(ReviveAds ad, WebView webView, int position) {
                assertEquals(5, position);
                // The callback stores the ad and WebView on the item and binds again, so the
                // second bindAd finds a loaded ad and shows it.
                item.webView = webView;
                item.reviveAd = ad;
                holder[0].bindAd(item);
            }

            @Override
            public void onAdEvent(String event, String s) {
            }
        });
        // The first bind has no ad on the item yet: it starts the load and keeps the slot gone.
        holder[0].bindAd(item);
        assertEquals(View.GONE, view.getVisibility());
        idleUntil(() -> item.reviveAd != null);

        ViewGroup box = view.findViewById(R.id.ads_webview);
        WebView webView = (WebView) box.getChildAt(0);
        assertEquals(View.VISIBLE, view.getVisibility());
        // Sizes are checked in pixels, 300 by 100 dp times the system density, truncated by the
        // int cast; density 1.5 gives 450 by 150.
        float density = android.content.res.Resources.getSystem().getDisplayMetrics().density;
        assertEquals((int) (300 * density), box.getLayoutParams().width);
        assertEquals((int) (100 * density), box.getLayoutParams().height);
        assertTrue(shadowOf(webView).getLastLoadData().data.contains("House ad"));

        // A null request suffices here; the expected target is the ad's click URL, not anything
        // from a request.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, (android.webkit.WebResourceRequest) null);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://ads.example/click?zone=fyp-1", opened.getDataString());
    }

    @Test
    public void aBannerSlotShowsTheLoadedBannerOfItsSize() throws Exception {
        View view = inflate(R.layout.ads_banner_content);
        // The AdBanner carries the unit ID and the size strings 320 and 50; only the unit ID is
        // asserted below.
        BannerAdItem item = new BannerAdItem(6, null, new AdBanner("/0/search_static1", "staticbanner1", "320", "50", "search", "", "dfp"), false);
        BannerAdViewHolder[] holder = new BannerAdViewHolder[1];
        holder[0] = new BannerAdViewHolder(view, activity, new BannerAdFactory.AdsBannerContentListener() {
            @Override
            public void onBannerReady(AdManagerAdView adView, Integer position) {
                // The position arrives boxed, so it is compared with a boxed 6.
                assertEquals(Integer.valueOf(6), position);
                item.adView = adView;
                holder[0].showBanner(item, position);
            }
        });
        // The same two-step pattern as the house ad: this call starts the load and keeps the view
        // gone, and the callback stores adView and calls showBanner again.
        holder[0].showBanner(item, 6);
        assertEquals(View.GONE, view.getVisibility());
        idleUntil(() -> item.adView != null);

        ViewGroup container = view.findViewById(R.id.view_banner_container_framelayout);
        AdManagerAdView banner = (AdManagerAdView) container.getChildAt(0);
        assertNotNull(banner);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals("/0/search_static1", banner.getAdUnitId());
    }

    @Test
    public void aSlotWhoseAdIsNotServedStaysHidden() throws Exception {
        View view = inflate(R.layout.ads_banner_revive);
        // A zone for which the server returns no ad.
        AdItem item = new AdItem(5, "revive/no-such-zone", false, null, null);
        String[] event = new String[1];
        AdWebviewHolder holder = new AdWebviewHolder(view, activity, new AdLoader.AdListener() {
            @Override
            public void onAdViewReady(ReviveAds ad, WebView webView, int position) {
                item.reviveAd = ad;
            }

            @Override
            public void onAdEvent(String name, String s) {
                event[0] = name;
            }
        });
        holder.bindAd(item);
        // The test waits on the event, since onAdViewReady is not expected to fire.
        idleUntil(() -> event[0] != null);

        assertEquals("error", event[0]);
        assertEquals(null, item.reviveAd);
        // With no ad, the slot must never have been made visible.
        assertEquals(View.GONE, view.getVisibility());
    }
}
