/*
 * Funnels two dozen unrelated deferred actions through one Runnable type. Each constructor
 * overload stores its argument in target along with a fixed kind tag from 0 to 23. run() switches
 * on that tag, casts target back to the matching type and performs that type's single step.
 * Nothing here schedules work; callers hand an instance to whatever executor, handler or timer
 * should run it. Each branch's cast relies on kind and target being set together by one
 * constructor, so a new kind needs both a constructor and a case that agree.
 */
package ads.overlay;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.internal.ads.c2_2;
import com.google.android.gms.internal.ads.d5_2;
import com.google.android.gms.internal.ads.i1_2;
import com.google.android.gms.internal.ads.j2_2;
import com.google.android.gms.internal.ads.m4_2;
import com.google.android.gms.internal.ads.p2_2;
import com.google.android.gms.internal.ads.p4_2;
import com.google.android.gms.internal.ads.s4_2;
import com.google.firebase.iid.FirebaseInstanceId;

import core.AdInspector;
import app.core2.AdRouter;
import core.AppStateListener;
import core.ClientSingletons;
import core.ClientUtil;
import app.core2.ConfigKey;
import app.core2.ConfigKeys;
import core.DecodeException;
import core.DelayedDispatcher;
import core.DexLoader;
import core.EventForwarder;
import core.EventQueue;
import core.InspectorData;
import core.JsBridge;
import core.MediationListener;
import core.NativeAdAssets;
import core.NativeAdManager;
import core.PlayerTask;
import app.core2.ReflectiveInvoker;
import core.RefreshTask;
import core.ServiceStarter;
import app.core2.Settings;
import core.VideoViewHost;
import core.ViewReadyListener;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.Objects;

import measurement.CampaignTask;
import measurement.CampaignTracker;

import org.json.JSONException;
import org.json.JSONObject;

public final class DispatchRunnable implements Runnable {
    /**
     * Branch selector for run(), set once by the constructor to match the type of target; for
     * example, 5 means target is a VideoViewHost.
     */
    public final int kind;
    /**
     * Object the chosen branch acts on, kept untyped and cast back in run() according to kind.
     */
    public final Object target;

    public DispatchRunnable(AdOverlay overlay) {
        this.kind = 0;
        this.target = overlay;
    }

    public DispatchRunnable(rpc.MessengerConnection connection) {
        this.kind = 1;
        this.target = connection;
    }

    public DispatchRunnable(tasks.ResponseSource source) {
        this.kind = 2;
        this.target = source;
    }

    public DispatchRunnable(com.google.android.gms.internal.ads.d_2 view) {
        this.kind = 3;
        this.target = view;
    }

    public DispatchRunnable(com.google.android.gms.internal.ads.n_2 monitor) {
        this.kind = 4;
        this.target = monitor;
    }

    public DispatchRunnable(VideoViewHost host) {
        this.kind = 5;
        this.target = host;
    }

    public DispatchRunnable(PlayerTask task) {
        this.kind = 6;
        this.target = task;
    }

    public DispatchRunnable(j2_2 client) {
        this.kind = 7;
        this.target = client;
    }

    public DispatchRunnable(p2_2 client) {
        this.kind = 8;
        this.target = client;
    }

    public DispatchRunnable(NativeAdManager manager) {
        this.kind = 9;
        this.target = manager;
    }

    public DispatchRunnable(RefreshTask task) {
        this.kind = 10;
        this.target = task;
    }

    public DispatchRunnable(androidx.appcompat.widget.x_2 eventData) {
        this.kind = 11;
        this.target = eventData;
    }

    public DispatchRunnable(AdInspector inspector) {
        this.kind = 12;
        this.target = inspector;
    }

    public DispatchRunnable(DelayedDispatcher dispatcher) {
        this.kind = 13;
        this.target = dispatcher;
    }

    public DispatchRunnable(ServiceStarter starter) {
        this.kind = 14;
        this.target = starter;
    }

    public DispatchRunnable(i1_2 adapter) {
        this.kind = 15;
        this.target = adapter;
    }

    public DispatchRunnable(p4_2 loader) {
        this.kind = 16;
        this.target = loader;
    }

    public DispatchRunnable(s4_2 loader) {
        this.kind = 17;
        this.target = loader;
    }

    public DispatchRunnable(AdRouter adRouter) {
        this.kind = 18;
        this.target = adRouter;
    }

    public DispatchRunnable(EventQueue queue) {
        this.kind = 19;
        this.target = queue;
    }

    public DispatchRunnable(DexLoader loader) {
        this.kind = 20;
        this.target = loader;
    }

    public DispatchRunnable(ReflectiveInvoker invoker) {
        this.kind = 21;
        this.target = invoker;
    }

    public DispatchRunnable(CampaignTask task) {
        this.kind = 22;
        this.target = task;
    }

    /**
     * Tag 23 has no case label of its own and is served by the default branch of run().
     */
    public DispatchRunnable(FirebaseInstanceId firebaseInstanceId) {
        this.kind = 23;
        this.target = firebaseInstanceId;
    }

    /**
     * Performs the one action fixed at construction. Exceptions from the delegated calls reach the
     * caller, except in the branches that catch them: listener errors in 4, JSON errors in 12, and
     * the lookup and client failures in 20 and 21.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((AdOverlay) this.target).runDeferred();
                return;
            case 1:
                rpc.MessengerConnection connection = (rpc.MessengerConnection) this.target;
                // The state check and fail() happen under the connection's own lock, so they act
                // as one step against other code synchronized on it. Only a connection still in
                // state 1 is failed with the timeout message; any other state is left as it is.
                synchronized (connection) {
                    if (connection.state == 1) {
                        connection.fail(1, "Timed out while binding");
                        return;
                    }
                    return;
                }
            case 2:
                // The warning is written only when trySetException returns true; on false the
                // branch ends without logging.
                if (((tasks.ResponseSource) this.target).trySetException(new IOException("TIMEOUT"))) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            case 3:
                com.google.android.gms.internal.ads.d_2 webView = (com.google.android.gms.internal.ads.d_2) this.target;
                // Listener A is notified only while flag V is false, and requireNonNull throws
                // NullPointerException if A has not been set.
                if (!webView.V) {
                    ViewReadyListener readyListener = webView.A;
                    Objects.requireNonNull(readyListener);
                    readyListener.onViewReady(webView);
                    return;
                }
                return;
            case 4:
                // q, r and s are read and changed only under lock p. Background is reported only
                // when q and r are both true. q is cleared before the listeners run, so a second
                // run of this kind logs that the app is still foreground instead of notifying
                // twice.
                synchronized (((com.google.android.gms.internal.ads.n_2) this.target).p) {
                    if (((com.google.android.gms.internal.ads.n_2) this.target).q && ((com.google.android.gms.internal.ads.n_2) this.target).r) {
                        ((com.google.android.gms.internal.ads.n_2) this.target).q = false;
                        logging.Logger.info("App went background");
                        for (AppStateListener listener : ((com.google.android.gms.internal.ads.n_2) this.target).s) {
                            // Each listener receives onAppStateChanged(false); an exception from
                            // one is logged and the loop goes on to the rest.
                            try {
                                listener.onAppStateChanged(false);
                            } catch (Exception e) {
                                logging.Logger.error("", e);
                            }
                        }
                    } else {
                        logging.Logger.info("App is still foreground");
                    }
                }
                return;
            case 5:
                // Nothing happens without a listener. Otherwise the listener is cast to c2_2,
                // r.b() runs on the current thread, and a ForwardingRunnable wrapping the listener
                // is posted to g_2.i.
                if (((VideoViewHost) this.target).listener != null) {
                    c2_2 videoListener = (c2_2) ((VideoViewHost) this.target).listener;
                    videoListener.r.b();
                    com.google.android.gms.ads.internal.util.g_2.i.post(new adutil.ForwardingRunnable(videoListener));
                    return;
                }
                return;
            case 6:
                ((PlayerTask) this.target).execute();
                return;
            case 7:
                j2_2 webViewClient = (j2_2) this.target;
                // After x0() on n, the overlay from n.G() is taken apart: its content leaves its
                // container before close(true) is called, and a null overlay ends the branch.
                webViewClient.n.x0();
                AdOverlay overlay = webViewClient.n.G();
                if (overlay != null) {
                    overlay.container.removeView(overlay.content);
                    overlay.close(true);
                    return;
                }
                return;
            case 8:
                p2_2 client = (p2_2) this.target;
                // The client is not run here; it is re-submitted to executor o inside a
                // ForwardingRunnable.
                client.o.execute(new adutil.ForwardingRunnable(client));
                return;
            case 9:
                ((NativeAdManager) this.target).delegate.onDestroy();
                NativeAdAssets assets = ((NativeAdManager) this.target).assets;
                // The delegate is destroyed first, then the assets are cleared under their own
                // lock so code synchronized on the same object never sees a half-cleared set. Each
                // of the three web views is destroyed before its field is nulled, and a null one
                // is skipped.
                synchronized (assets) {
                    if (assets.videoWebView != null) {
                        assets.videoWebView.destroy();
                        assets.videoWebView = null;
                    }
                    if (assets.omidWebView != null) {
                        assets.omidWebView.destroy();
                        assets.omidWebView = null;
                    }
                    if (assets.customWebView != null) {
                        assets.customWebView.destroy();
                        assets.customWebView = null;
                    }
                    assets.mediaView = null;
                    assets.images.clear();
                    assets.customTemplateAssets.clear();
                    assets.mediaContent = null;
                    assets.iconView = null;
                    assets.adChoicesView = null;
                    assets.videoController = null;
                    assets.adChoicesContent = null;
                    assets.omidSession = null;
                    assets.clickConfirmation = null;
                    assets.impressionReporter = null;
                    assets.mediaContentAspect = null;
                    assets.videoListener = null;
                    assets.customClickHandler = null;
                }
                return;
            case 10:
                ((RefreshTask) this.target).refresh();
                return;
            case 11:
                androidx.appcompat.widget.x_2 eventData = (androidx.appcompat.widget.x_2) this.target;
                ((EventForwarder) eventData.p).listener.onEvent((Map) eventData.o);
                return;
            case 12:
                AdInspector inspector = (AdInspector) this.target;
                JsBridge bridge = inspector.bridge;
                InspectorData data = inspector.data;
                JSONObject inspectorJson;
                // The snapshot is built while holding the InspectorData lock so all fields are
                // read together; the bridge call below runs after the lock is released.
                synchronized (data) {
                    inspectorJson = new JSONObject();
                    try {
                        inspectorJson.put("platform", "ANDROID");
                        inspectorJson.put("internalSdkVersion", data.internalSdkVersion);
                        inspectorJson.put("adapters", data.adapters.toJson());
                        // The expiry is in seconds, so the clock's milliseconds are divided by
                        // 1000. With expiry 1000, a clock of 1,000,500 ms gives 1000 and keeps the
                        // extras, while 1,001,000 ms gives 1001 and resets networkExtras to an
                        // empty object before it is written.
                        if (data.networkExtrasExpiry < sdk.AdsGlobals.instance.clock.currentTimeMillis() / 1000) {
                            data.networkExtras = "{}";
                        }
                        inspectorJson.put("networkExtras", data.networkExtras);
                        inspectorJson.put("adSlots", data.getAdSlots());
                        inspectorJson.put("appInfo", data.appInfo.toJson());
                        // Value e from the preferences' l() is added as a nested object only when
                        // non-empty; text that does not parse as a JSON object throws
                        // JSONException and goes to the catch below.
                        String cld = ((com.google.android.gms.ads.internal.util.f_2) sdk.AdsGlobals.instance.runtime.getPrefs()).l().e;
                        if (!TextUtils.isEmpty(cld)) {
                            inspectorJson.put("cld", new JSONObject(cld));
                        }
                        ConfigKey<Boolean> policyViolationsKey = ConfigKeys.LOG_POLICY_VIOLATIONS;
                        Settings settings = Settings.instance;
                        // Violation data is logged and added only when the LOG_POLICY_VIOLATIONS
                        // flag is on and the data is non-empty; it too must parse as a JSON
                        // object.
                        if (settings.flags.get(policyViolationsKey).booleanValue() && !TextUtils.isEmpty(data.policyViolations)) {
                            String violations = String.valueOf(data.policyViolations);
                            logging.Logger.info(violations.length() != 0 ? "Policy violation data: ".concat(violations) : new String("Policy violation data: "));
                            inspectorJson.put("policyViolations", new JSONObject(data.policyViolations));
                        }
                        ConfigKey<Boolean> openActionKey = ConfigKeys.INCLUDE_OPEN_ACTION;
                        Settings currentSettings = Settings.instance;
                        // openAction and gesture are added together, and only when the
                        // INCLUDE_OPEN_ACTION flag is on.
                        if (currentSettings.flags.get(openActionKey).booleanValue()) {
                            inspectorJson.put("openAction", data.openAction);
                            inspectorJson.put("gesture", data.gesture);
                        }
                    } catch (JSONException e) {
                        // After a JSON error is reported and logged, the keys put so far are still
                        // published below, so the page can receive a partial object.
                        sdk.AdsGlobals.instance.runtime.reportException(e, "Inspector.toJson");
                        logging.Logger.warn("Ad inspector encountered an error", e);
                    }
                }
                // The page receives the snapshot as a JSON string assigned to
                // window.inspectorInfo.
                bridge.setGlobal("window.inspectorInfo", inspectorJson.toString());
                return;
            case 13:
                ((DelayedDispatcher) this.target).dispatch();
                return;
            case 14:
                ((ServiceStarter) this.target).start();
                return;
            case 15:
                ((MediationListener) ((m4_2) ((i1_2) this.target).q).d.p).onNotify();
                return;
            case 16:
                p4_2 adLoader = (p4_2) this.target;
                ClientUtil clientUtil = ClientSingletons.instance.clientUtil;
                // When ClientUtil.isMainThread() is true, E3(5) is called directly. From any other
                // thread, the loader is wrapped in a LoaderRunnable and submitted to the executor
                // from n.f().
                if (ClientUtil.isMainThread()) {
                    adLoader.E3(5);
                    return;
                } else {
                    adLoader.n.f().execute(new rpc.LoaderRunnable(adLoader));
                    return;
                }
            case 17:
                ((s4_2) this.target).d.C(errors.AdErrors.create(6, null, null));
                return;
            case 18:
                ((d5_2) ((AdRouter) this.target).mediationAdapter).d.H();
                return;
            case 19:
                EventQueue queue = (EventQueue) this.target;
                // Drains the queue in removal order, handing each element to the consumer.
                // Elements the consumer adds during the loop are processed before it ends. An
                // exception from the consumer stops the drain, and the elements not yet removed
                // stay queued.
                while (!queue.pending.isEmpty()) {
                    queue.consumer.accept(queue.pending.remove());
                }
                return;
            case 20:
                DexLoader dexLoader = (DexLoader) this.target;
                try {
                    // A client is created only when none exists and adIdEnabled is set. It is
                    // stored only after start(true) returns. A ServicesUnavailableException or
                    // IOException leaves adIdClient null, so a later run of this kind tries again.
                    if (dexLoader.adIdClient == null && dexLoader.adIdEnabled) {
                        identifier.AdIdClient adIdClient = new identifier.AdIdClient(dexLoader.context, 30000, false, false);
                        adIdClient.start(true);
                        dexLoader.adIdClient = adIdClient;
                    }
                } catch (services.ServicesUnavailableException | IOException e) {
                    dexLoader.adIdClient = null;
                }
                return;
            case 21:
                ReflectiveInvoker invoker = (ReflectiveInvoker) this.target;
                try {
                    DexLoader loader = invoker.loader;
                    // The class name and the method name are both decoded with the loader's key
                    // before lookup. method is set only when the class loads and getMethod finds a
                    // public method taking paramTypes.
                    Class loadedClass = loader.classLoader.loadClass(invoker.decodeBytes(loader.key, invoker.className));
                    if (loadedClass != null) {
                        invoker.method = loadedClass.getMethod(invoker.decodeBytes(invoker.loader.key, invoker.methodName), invoker.paramTypes);
                    }
                } catch (DecodeException e) {
                } catch (UnsupportedEncodingException e) {
                } catch (ClassNotFoundException e) {
                } catch (NoSuchMethodException e) {
                } catch (NullPointerException e) {
                } catch (Throwable th) {
                    // Any failure outside the listed ones still counts the latch down before it is
                    // rethrown, so threads waiting on initLatch are released on every path.
                    invoker.initLatch.countDown();
                    throw th;
                }
                // Reached both normally and after one of the swallowed failures; in the latter
                // case method stays unset.
                invoker.initLatch.countDown();
                return;
            case 22:
                CampaignTracker tracker = ((CampaignTask) this.target).tracker;
                // Before any preference is touched, the branch checks that it runs on the
                // scheduler's worker thread.
                tracker.service.scheduler().checkOnWorkerThread();
                // Without a pending campaign nothing happens. Otherwise the stored referrer and
                // its timestamp are consumed and cleared, whether or not the campaign has expired.
                if (tracker.hasPendingCampaign()) {
                    // An expired campaign drops the referrer and logs a _cmpx event with "(not
                    // set)" source and medium and _cc set to 1.
                    if (tracker.isExpired()) {
                        tracker.service.prefs().referrerUrl.set(null);
                        Bundle bundle = new Bundle();
                        bundle.putString("source", "(not set)");
                        bundle.putString("medium", "(not set)");
                        bundle.putString("_cis", "intent");
                        bundle.putLong("_cc", 1);
                        tracker.service.analytics().logEvent("auto", "_cmpx", bundle);
                    } else {
                        String referrer = tracker.service.prefs().referrerUrl.get();
                        // An empty referrer on a still-valid cache only produces a warning; the
                        // referrer is cleared below in either case.
                        if (TextUtils.isEmpty(referrer)) {
                            tracker.service.logger().warning.log("Cache still valid but referrer not found");
                        } else {
                            // rounds the stored time down to the hour and steps back one hour
                            long clickTime = (tracker.service.prefs().referrerTimestamp.get() / 3600000 - 1) * 3600000;
                            Uri uri = Uri.parse(referrer);
                            Bundle bundle2 = new Bundle();
                            // The referrer's path becomes the event origin, and every query
                            // parameter is copied as a string into the bundle. _cc is then written
                            // as a long, replacing any _cc that came from the query.
                            Pair pair = new Pair(uri.getPath(), bundle2);
                            for (String name : uri.getQueryParameterNames()) {
                                bundle2.putString(name, uri.getQueryParameter(name));
                            }
                            ((Bundle) pair.second).putLong("_cc", clickTime);
                            tracker.service.analytics().logEvent((String) pair.first, "_cmp", (Bundle) pair.second);
                        }
                        tracker.service.prefs().referrerUrl.set(null);
                    }
                    // The timestamp is reset on both the expired and the unexpired path.
                    tracker.service.prefs().referrerTimestamp.set(0L);
                    return;
                }
                return;
            default:
                FirebaseInstanceId firebaseInstanceId = (FirebaseInstanceId) this.target;
                // Kind 23 calls m() on the FirebaseInstanceId only when j() returns true.
                if (firebaseInstanceId.j()) {
                    firebaseInstanceId.m();
                    return;
                }
                return;
        }
    }
}
