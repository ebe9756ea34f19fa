package app.nativeads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.b4_2;
import com.google.android.gms.internal.ads.i1_2;
import com.google.android.gms.internal.ads.i2_2;
import com.google.android.gms.internal.ads.k0_2;
import com.google.android.gms.internal.ads.t0_2;
import com.google.android.gms.internal.ads.y1_2;
import com.google.android.gms.internal.ads.y8_2;

import app.core2.AdComponentResolver;
import app.core2.AdConfig;
import app.core2.AdExecutors;
import app.core2.AdFrameLayout;
import app.core2.AdFrames;
import app.core2.AdMarkup;
import app.core2.AdPreloader;
import app.core2.AdRequestException;
import app.core2.AdResponseBundle;
import app.core2.AdSizeSpec;
import app.core2.AdWebViewImpl;
import app.core2.AsyncFunction;
import app.core2.BannerAdLoader;
import app.core2.BannerComponent;
import app.core2.BannerComponentFactory;
import app.core2.BannerComponentImpl;
import app.core2.BannerFrameBuilder;
import app.core2.BannerViewParams;
import app.core2.ConfigKeys;
import app.core2.FullscreenAdLoader;
import app.core2.FullscreenComponent;
import app.core2.FullscreenComponentFactory;
import app.core2.FullscreenComponentImpl;
import app.core2.FullscreenViewParams;
import app.core2.FullscreenWebViewListener;
import app.core2.JavascriptEngine;
import app.core2.JsCallbackHandler;
import app.core2.JsMessageSender;
import app.core2.LoadedAd;
import app.core2.OverlayFrameBuilder;
import app.core2.PreloadedLoader;
import app.core2.RendererLoader;
import app.core2.RendererSelector;
import app.core2.RequestConfig;
import app.core2.RequestParameters;
import app.core2.ResponseFuture;
import app.core2.ResponseHolder;
import app.core2.ResultCallback;
import app.core2.Settings;
import app.core2.SingletonListFunction;
import app.core2.TimeoutFlags;
import app.core2.WebViewEventHandler;
import app.core2.WebViewFactory;
import app.core2.WebViewListener;
import app.core2.WebViewLoader;

import app.ads.DateComparator;
import app.globals.AdsGlobals;
import app.listeners.MuteThisAdListener;
import app.sizes.AdSizes;
import app.tasks.WebViewLoadTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SignalTask implements AsyncFunction {

    /**
     * target, argument and extra take their meaning from kind: each constructor decides which
     * object goes into which field, and apply casts them back without checks.
     */
    public final Object target;

    public final Object argument;

    public final Object extra;

    // Selects which of the bundled tasks apply() runs.
    public final int kind;

    /**
     * Kind 8: apply expects a JSONArray of ad responses for this loader, request bundle and
     * config.
     */
    public SignalTask(b4_2 target, AdResponseBundle argument, AdConfig extra) {
        this.kind = 8;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final ResponseFuture apply(final Object obj) throws JSONException {
        // Kinds 0 to 8 have explicit cases; kind 9, set only by the RendererSelector constructor,
        // falls to the default branch.
        switch (this.kind) {
            case 0:
                final SignalGenerator signalGenerator = (SignalGenerator) this.target;
                final String str = (String) this.extra;
                final JavascriptEngine jsEngine = (JavascriptEngine) obj;
                Objects.requireNonNull(signalGenerator);
                ((JavascriptEngine[]) this.argument)[0] = jsEngine;
                // The four view signals read the generator's context and adView fields;
                // assetViewSignal receives adView.o twice, followed by adView.n.
                JSONObject jSONObjectE = DateComparator.assetViewSignal(signalGenerator.context, signalGenerator.adView.o, signalGenerator.adView.o, signalGenerator.adView.n);
                JSONObject jSONObjectB = DateComparator.adViewSignal(signalGenerator.context, signalGenerator.adView.n);
                JSONObject jSONObjectC = DateComparator.scrollViewSignal(signalGenerator.adView.n);
                JSONObject jSONObjectD = DateComparator.lockScreenSignal(signalGenerator.context, signalGenerator.adView.n);
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("asset_view_signal", jSONObjectE);
                jSONObject.put("ad_view_signal", jSONObjectB);
                jSONObject.put("scroll_view_signal", jSONObjectC);
                jSONObject.put("lock_screen_signal", jSONObjectD);
                // A click_signal built from the stored click and touch points is added only for
                // the custom-rendered click-signals method name, the name that kind 0 of
                // NativeAdTransform requests.
                if (str == "google.afma.nativeAds.getPublisherCustomRenderedClickSignals") {
                    jSONObject.put("click_signal", DateComparator.clickSignal(null, signalGenerator.context, signalGenerator.clickPoint, signalGenerator.touchPoint));
                }
                // The assembled JSON is the argument of method str on the engine, and the engine's
                // future is returned as is.
                return jsEngine.invoke(str, jSONObject);
            case 1:
                final AdPreloader preloader = (AdPreloader) this.target;
                ResultCallback resultCallback = (ResultCallback) this.argument;
                ResponseFuture responseFuture = (ResponseFuture) this.extra;
                LoadedAd loadedAd = (LoadedAd) obj;
                Objects.requireNonNull(preloader);
                // A null loaded ad skips the callback but still returns the future below.
                if (loadedAd != null) {
                    resultCallback.onSuccess(loadedAd);
                }
                // The stored response future is passed on with the REQUEST_TIMEOUT flag value, in
                // milliseconds, and the preloader's scheduler.
                return k0_2.l(responseFuture, (Long) TimeoutFlags.REQUEST_TIMEOUT.get(), TimeUnit.MILLISECONDS, preloader.scheduler);
            case 2:
                final JavascriptEngine jsEngine2 = (JavascriptEngine) this.target;
                final String str3 = (String) this.extra;
                final JSONObject jSONObject2 = (JSONObject) this.argument;
                final JsMessageSender messageSender = (i2_2) obj;
                t0_2 callbacks = jsEngine2.callbacks;
                Objects.requireNonNull(callbacks);
                // Each call registers a fresh handler under a random UUID. The same id is sent
                // with the message, so the JavaScript reply can be matched to this resultFuture.
                final y1_2 resultFuture = new y1_2();
                com.google.android.gms.ads.internal.util.g_2 adsUtil = AdsGlobals.INSTANCE.util;
                String strRandomUUID = UUID.randomUUID().toString();
                callbacks.a(strRandomUUID, new JsCallbackHandler(resultFuture));
                try {
                    JSONObject jSONObject3 = new JSONObject();
                    jSONObject3.put("id", strRandomUUID);
                    jSONObject3.put("args", jSONObject2);
                    // The message carries {"id": uuid, "args": argument}. Any exception from
                    // building or sending it is handed to resultFuture.c, and the same future is
                    // still returned, so send failures do not leave apply as exceptions.
                    messageSender.sendMessage(str3, jSONObject3);
                } catch (Exception exception) {
                    resultFuture.c(exception);
                }
                return resultFuture;
            case 3:
                final String str4 = (String) this.extra;
                final String str5 = (String) this.argument;
                final String str6 = (String) obj;
                // Builds {"request": {"base_url": "", "signals": parsed argument}, "response":
                // {"headers": {}, "body": extra}, "flags": {}}.
                JSONObject jSONObject4 = new JSONObject();
                JSONObject jSONObject5 = new JSONObject();
                JSONObject jSONObject6 = new JSONObject();
                try {
                    jSONObject6.put("headers", new JSONObject());
                    jSONObject6.put("body", str4);
                    jSONObject5.put("base_url", "");
                    // Parsing the signals string is the step that can throw. Invalid JSON there is
                    // rethrown with a "Preloaded loader: " prefix, or as the bare prefix when the
                    // original message is empty.
                    jSONObject5.put("signals", new JSONObject(str5));
                    jSONObject4.put("request", jSONObject5);
                    jSONObject4.put("response", jSONObject6);
                    jSONObject4.put("flags", new JSONObject());
                    return k0_2.a(jSONObject4);
                } catch (JSONException jsonException) {
                    String strValueOf2 = String.valueOf(jsonException.getMessage());
                    throw new JSONException(strValueOf2.length() == 0 ? new String("Preloaded loader: ") : "Preloaded loader: ".concat(strValueOf2));
                }
            case 4:
                FullscreenAdLoader fullscreenLoader = (FullscreenAdLoader) this.target;
                AdResponseBundle responseBundle = (AdResponseBundle) this.argument;
                AdConfig adConfig = (AdConfig) this.extra;
                // Sizes from the ad config are resolved against the loader's context; the same
                // spec sizes the web view and is turned into size info for the component's view
                // parameters.
                AdSizeSpec sizeSpec = AdSizes.resolve((Context) fullscreenLoader.context, adConfig.sizes);
                WebViewFactory webViewFactory = (WebViewFactory) fullscreenLoader.webViewFactory;
                i2_2 webView = webViewFactory.create(sizeSpec, adConfig, (RequestParameters) responseBundle.response.p);
                FullscreenComponentFactory componentFactory = (FullscreenComponentFactory) fullscreenLoader.componentFactory;
                // The component gets the response bundle and config in a new i1_2, together with
                // the web view and the config's orientation, immersive and custom-close settings.
                FullscreenComponent component = componentFactory.create(new i1_2(responseBundle, adConfig, null), new FullscreenViewParams((View) webView, webView, AdSizes.toInfo(sizeSpec), adConfig.orientation, adConfig.immersive, adConfig.customClose));
                ((FullscreenComponentImpl) component).webViewLoader.get().attach(webView, false, null);
                // The web view listener is registered on the CALLBACKS executor, after the web
                // view has been attached to the component's loader.
                component.getLoadListeners().L(new FullscreenWebViewListener(webView), AdExecutors.CALLBACKS);
                WebViewLoader webViewLoader = ((FullscreenComponentImpl) component).webViewLoader.get();
                AdMarkup markup = adConfig.markup;
                // The future from loading the markup URL and HTML is mapped to the component by
                // AdComponentResolver on CALLBACKS.
                return k0_2.n(WebViewLoader.load(webView, markup.url, markup.html), new AdComponentResolver(component), AdExecutors.CALLBACKS);
            case 5:
                BannerAdLoader bannerLoader = (BannerAdLoader) this.target;
                AdResponseBundle responseBundle2 = (AdResponseBundle) this.argument;
                AdConfig adConfig2 = (AdConfig) this.extra;
                AdSizeSpec sizeSpec2 = AdSizes.resolve(bannerLoader.context, adConfig2.sizes);
                final i2_2 webView2 = bannerLoader.webViewFactory.create(sizeSpec2, adConfig2, (RequestParameters) responseBundle2.response.p);
                ((AdWebViewImpl) webView2).client.setScrollable(adConfig2.scrollable);
                // The shared frame wrapper is used only when both the USE_FRAME_CONTAINER flag and
                // the config's useFrameContainer are true; otherwise an AdFrameLayout is built
                // from this config's frame spec.
                FrameLayout frameLayout = (Settings.INSTANCE.flags.get(ConfigKeys.USE_FRAME_CONTAINER).booleanValue() && adConfig2.useFrameContainer) ? AdFrames.wrap(bannerLoader.context, (View) webView2, adConfig2) : new AdFrameLayout(bannerLoader.context, (View) webView2, bannerLoader.frameSpecFactory.create(adConfig2));
                BannerComponentFactory componentFactory2 = bannerLoader.componentFactory;
                i1_2 transaction = new i1_2(responseBundle2, adConfig2, null);
                // The same listener kind 1 goes to both the event handler in the view params and
                // the load listener below.
                int listenerKind = 1;
                BannerViewParams viewParams = new BannerViewParams(frameLayout, webView2, new WebViewEventHandler(webView2, listenerKind), AdSizes.toInfo(sizeSpec2));
                BannerComponent component2 = componentFactory2.create(transaction, viewParams);
                ((BannerComponentImpl) component2).webViewLoader.get().attach(webView2, false, null);
                component2.getLoadListeners().L(new WebViewListener(webView2, listenerKind), AdExecutors.CALLBACKS);
                WebViewLoader webViewLoader2 = ((BannerComponentImpl) component2).webViewLoader.get();
                AdMarkup markup2 = adConfig2.markup;
                ResponseFuture loadFuture = WebViewLoader.load(webView2, markup2.url, markup2.html);
                // The mute-this-ad listener is attached only when the config has that option;
                // WebViewLoadTask is attached in every case, both on the loader's executor.
                if (adConfig2.hasMuteThisAd) {
                    ((y1_2) loadFuture).n.b(new MuteThisAdListener(webView2), bannerLoader.executor);
                }
                final WebViewLoadTask loadTask = new WebViewLoadTask(bannerLoader, webView2);
                ((y1_2) loadFuture).n.b(loadTask, bannerLoader.executor);
                // As with fullscreen ads, the load future is mapped to the banner component by
                // AdComponentResolver on CALLBACKS.
                return k0_2.n(loadFuture, new AdComponentResolver(component2), AdExecutors.CALLBACKS);
            case 6:
                // Kinds 6 and 7 differ only in whose context is used; both pass the view and
                // config straight to AdFrames.wrap.
                BannerFrameBuilder bannerFrameBuilder = (BannerFrameBuilder) this.target;
                return k0_2.a(AdFrames.wrap(bannerFrameBuilder.context, (View) this.argument, (AdConfig) this.extra));
            case 7:
                OverlayFrameBuilder overlayFrameBuilder = (OverlayFrameBuilder) this.target;
                return k0_2.a(AdFrames.wrap(overlayFrameBuilder.context, (View) this.argument, (AdConfig) this.extra));
            case 8:
                b4_2 adLoader = (b4_2) this.target;
                AdResponseBundle responseBundle3 = (AdResponseBundle) this.argument;
                AdConfig adConfig3 = (AdConfig) this.extra;
                JSONArray jSONArray = (JSONArray) obj;
                Objects.requireNonNull(adLoader);
                ResponseFuture responseFutureA;
                // An empty array gives y8_2 holding AdRequestException(3), and the loader's c is
                // never called.
                if (jSONArray.length() == 0) {
                    responseFutureA = new y8_2(new AdRequestException(3));
                } else if (((RequestConfig) responseBundle3.request.config).adCount > 1) {
                    int length = jSONArray.length();
                    adLoader.d.a(Math.min(length, ((RequestConfig) responseBundle3.request.config).adCount));
                    int adCount = ((RequestConfig) responseBundle3.request.config).adCount;
                    ArrayList list = new ArrayList<>(adCount);
                    // Slots beyond the returned ads are filled with failed futures.
                    for (int i = 0; i < ((RequestConfig) responseBundle3.request.config).adCount; i++) {
                        if (i < length) {
                            list.add(adLoader.c(responseBundle3, adConfig3, jSONArray.getJSONObject(i)));
                        } else {
                            list.add(new y8_2(new AdRequestException(3)));
                        }
                    }
                    responseFutureA = k0_2.a(list);
                } else {
                    // With adCount of 1 or less, only the first ad is passed to c, and its future
                    // goes to k0_2.n with SingletonListFunction and adLoader.b.
                    responseFutureA = k0_2.n(adLoader.c(responseBundle3, adConfig3, jSONArray.getJSONObject(0)), SingletonListFunction.INSTANCE, adLoader.b);
                }
                return responseFutureA;
            default:
                ResponseHolder responseHolder = (ResponseHolder) this.argument;
                RendererLoader rendererLoader = (RendererLoader) this.extra;
                AdResponseBundle responseBundle4 = (AdResponseBundle) obj;
                // Kind 9: the incoming bundle is stored in the holder first, so the holder has it
                // even when no renderer is chosen.
                responseHolder.response = responseBundle4;
                // Every adapter name of every config must contain "FirstPartyRenderer". The first
                // name that does not ends the scan with k0_2.a(null), and an empty config list
                // also gives k0_2.a(null). For [["FirstPartyRenderer"],
                // ["FirstPartyRendererNative"]], found becomes true and the renderer loader gets
                // the bundle. Adding "OtherAdapter" to either list returns k0_2.a(null).
                Iterator it = ((List) responseBundle4.response.o).iterator();
                boolean found = false;
                outer:
                while (true) {
                    if (it.hasNext()) {
                        Iterator<String> it2 = ((AdConfig) it.next()).adapterNames.iterator();
                        while (true) {
                            if (!it2.hasNext()) {
                                continue outer;
                            }
                            if (!it2.next().contains("FirstPartyRenderer")) {
                                break;
                            }
                            found = true;
                        }
                    } else if (found) {
                        return rendererLoader.load(k0_2.a(responseBundle4));
                    }
                    return k0_2.a(null);
                }
        }
    }

    /**
     * Kind 3: extra is the response body and argument the signals JSON string.
     */
    public SignalTask(PreloadedLoader target, String extra, String argument) {
        this.kind = 3;
        this.target = target;
        this.extra = extra;
        this.argument = argument;
    }

    /**
     * Kind 1: argument is told about a non-null loaded ad, and extra is the future passed on with
     * the request timeout.
     */
    public SignalTask(AdPreloader target, ResultCallback argument, ResponseFuture extra) {
        this.kind = 1;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Kind 2: extra names the JavaScript message and argument is its args object; apply expects
     * the message sender as input.
     */
    public SignalTask(JavascriptEngine target, String extra, JSONObject argument) {
        this.kind = 2;
        this.target = target;
        this.extra = extra;
        this.argument = argument;
    }

    /**
     * Kind 4: builds a fullscreen web-view component from this loader, response bundle and config.
     */
    public SignalTask(FullscreenAdLoader target, AdResponseBundle argument, AdConfig extra) {
        this.kind = 4;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Kind 5: like kind 4, but builds a banner component inside a frame container.
     */
    public SignalTask(BannerAdLoader target, AdResponseBundle argument, AdConfig extra) {
        this.kind = 5;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Kind 6: wraps the given view using this builder's context.
     */
    public SignalTask(BannerFrameBuilder target, View argument, AdConfig extra) {
        this.kind = 6;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Kind 7: the same wrapping as kind 6, using the overlay builder's context.
     */
    public SignalTask(OverlayFrameBuilder target, View argument, AdConfig extra) {
        this.kind = 7;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Kind 9: apply expects an AdResponseBundle, which it stores in the holder before choosing
     * whether to call the renderer loader.
     */
    public SignalTask(RendererSelector target, ResponseHolder argument, RendererLoader extra) {
        this.kind = 9;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Kind 0: apply expects a JavascriptEngine, stores it in argument[0] and calls method extra on
     * it; the array needs at least one slot, or the store throws ArrayIndexOutOfBoundsException.
     */
    public SignalTask(SignalGenerator target, JavascriptEngine[] argument, String extra) {
        this.kind = 0;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }
}
