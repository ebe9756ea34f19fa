/*
 * Packs many small deferred actions into one Runnable so each can be posted to an executor or
 * handler. Every constructor stores two arguments and a fixed case id, and run switches on that
 * id, casts the stored objects back and performs the matching action. The actions include ad task
 * scheduling, user agent lookup, measurement delivery, listener callbacks, media metadata
 * reporting, web view messages, stream copying, app measurement property and service connection
 * work, and chaining of async results. Instances never change after construction, and what payload
 * and receiver hold depends only on which constructor built the instance.
 */
package app.ads;

import android.content.Context;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.text.TextUtils;
import android.webkit.WebView;

import com.google.android.gms.ads.internal.util.f_2;
import com.google.android.gms.ads.internal.util.g_2;
import com.google.android.gms.common.internal.c_2;
import com.google.android.gms.internal.ads.b2_2;
import com.google.android.gms.internal.ads.c2_2;
import com.google.android.gms.internal.ads.e5_2;
import com.google.android.gms.internal.ads.f7_2;
import com.google.android.gms.internal.ads.i1_2;
import com.google.android.gms.internal.ads.i2_2;
import com.google.android.gms.internal.ads.j2_2;
import com.google.android.gms.internal.ads.l2_2;
import com.google.android.gms.internal.ads.o8_2;
import com.google.android.gms.internal.ads.s4_2;
import com.google.android.gms.internal.ads.y1_2;
import com.google.android.gms.internal.gtm.zzbe;
import com.google.android.gms.internal.gtm.zzbi;

import app.core2.ActiveViewReporter;
import app.core2.AdLoaderCallback;
import app.core2.AdSession;
import app.core2.AdWebViewHolder;
import app.core2.AudioEvent;
import app.core2.AudioEventDispatcher;
import app.core2.AudioListener;
import app.core2.BackgroundExecutor;
import app.core2.ClickForwarder;
import app.core2.ConfigKeys;
import app.core2.ErrorInfo;
import app.core2.EventEmitter;
import app.core2.EventInfo;
import app.core2.EventListener;
import app.core2.GmsgForwarder;
import app.core2.MediaPlayerView;
import app.core2.PingForwarder;
import app.core2.PlatformUtil;
import app.core2.ResultHolder;
import app.core2.SampleQueueHolder;
import app.core2.Settings;
import app.core2.StringReceiver;
import app.core2.ViewBinder;
import app.core2.ViewTarget;

import adapter.SwitchingDispatcher;

import globals.AdsGlobals;
import tracking.Measurement;
import tracking.MeasurementDispatcher;
import tracking.MeasurementListener;
import tracking.MeasurementTransport;
import tracking.TrackerHolder;
import logging.Logger;
import logging.Marker;

import streams.StreamUtils;

import tasks.AsyncResult;
import tasks.ChainedCompletion;
import tasks.DirectExecutors;
import tasks.ExecutionFailure;
import tasks.ResultMapper;
import tasks.ValueMapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import appmetrics.AppMetadata;
import appmetrics.ConditionalProperty;
import appmetrics.Flags;
import appmetrics.MeasurementEvent;
import appmetrics.MeasurementService;
import appmetrics.PropertyController;
import appmetrics.ServiceBinding;
import appmetrics.ServiceConnector;
import appmetrics.UserAttribute;

import org.json.JSONObject;

/**
 * The instance itself holds no lock; cases 1, 23 and 25 each synchronize on the object they
 * update, and the other cases run without any locking here.
 */
public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run and is set only by a constructor; each id from 0 to 27 is used by
     * exactly one constructor.
     */
    public final int caseId;
    /**
     * Role depends on caseId, and constructors do not agree on slot order: case 2 stores the
     * measurement here and the dispatcher in receiver, while case 3 stores the dispatcher here.
     */
    public final Object payload;
    /**
     * The cast in run must match what the constructor stored here, or that case throws
     * ClassCastException.
     */
    public final Object receiver;

    /**
     * Case 1: run stores the WebView user agent for this context in util.e and wakes threads
     * waiting on util.d.
     */
    public ActionRunnable(g_2 util, Context context) {
        this.caseId = 1;
        this.receiver = util;
        this.payload = context;
    }

    /**
     * Each case returns on its own, and an unknown id reaches default and does nothing. Exceptions
     * a case does not catch propagate to whatever thread runs this Runnable.
     */
    @Override
    public final void run() {
        // Loop index used only by the queue release loop in case 4.
        int i = 0;
        switch (this.caseId) {
            case 0:
                AdTask adTask = (AdTask) this.payload;
                ExecutorService executor = (BackgroundExecutor) this.receiver;
                Objects.requireNonNull(adTask);
                AdsGlobals adsGlobals = AdsGlobals.INSTANCE;
                // When the registry already holds what source, key and params need, the task runs
                // at once on the background executor as an AdTaskRunnable in mode 1; otherwise
                // only prepare is called and this action does not run the task.
                if (adsGlobals.registry.isReady(adTask.source, adTask.key, adTask.params)) {
                    executor.execute(new AdTaskRunnable(adTask, 1));
                    return;
                } else {
                    adsGlobals.registry.prepare(adTask.source, adTask.key, adTask.params);
                    return;
                }
            case 1:
                g_2 util = (g_2) this.receiver;
                // Holding util.d makes the write to util.e and the notifyAll one step, so a thread
                // waiting on util.d sees the new value when it wakes.
                synchronized (util.d) {
                    Context context = (Context) this.payload;
                    String userAgent = null;
                    try {
                        // Constructing a WebView may throw; catching Throwable means util.e is
                        // still set, from g_2.K(), and waiters are still woken.
                        userAgent = new WebView(context).getSettings().getUserAgentString();
                    } catch (Throwable throwable) {
                        userAgent = g_2.K();
                    }
                    util.e = userAgent;
                    ((g_2) this.receiver).d.notifyAll();
                }
                return;
            case 2:
                Measurement measurement = (Measurement) this.payload;
                TrackerHolder trackerHolder = measurement.tracker;
                Objects.requireNonNull(trackerHolder);
                zzbe data = (zzbe) measurement.getData(zzbe.class);
                // Each field is filled from the tracker's services only when it is empty, so
                // values already on the data win; the zzi and zzh pair is copied only when
                // autoCollect is on and zzd is empty.
                if (TextUtils.isEmpty(data.zze())) {
                    data.zzj(trackerHolder.services.zzi().zzb());
                }
                if (trackerHolder.autoCollect && TextUtils.isEmpty(data.zzd())) {
                    zzbi info = trackerHolder.services.zze();
                    data.zzi(info.zza());
                    data.zzh(info.zzb());
                }
                // Every listener is told, in list order, before any transport gets the
                // measurement.
                for (MeasurementListener listener : ((MeasurementDispatcher) this.receiver).listeners) {
                    listener.onMeasurement();
                }
                Measurement delivered = (Measurement) this.payload;
                c_2.g("deliver should be called from worker thread");
                c_2.b(delivered.submitted, "Measurement must be submitted");
                List<MeasurementTransport> transports = delivered.transports;
                if (!transports.isEmpty()) {
                    // each target URI receives the measurement only once
                    HashSet<Uri> seenUris = new HashSet<>();
                    // Example: transports for URIs u1, u1 and u2 deliver through the first and
                    // third only, whatever else the second transport differs in.
                    for (MeasurementTransport transport : transports) {
                        Uri uri = transport.getUri();
                        if (!seenUris.contains(uri)) {
                            seenUris.add(uri);
                            transport.deliver(delivered);
                        }
                    }
                }
                return;
            case 3:
                SwitchingDispatcher switchingDispatcher = (SwitchingDispatcher) this.payload;
                EventListener eventListener = (EventListener) switchingDispatcher.second;
                int sdkVersion = PlatformUtil.SDK_INT;
                eventListener.onEvent((EventInfo) this.receiver);
                return;
            case 4:
                i1_2 adSource = (i1_2) this.payload;
                // q is cleared only when it holds a value; the queues below are released either
                // way.
                if (((AdSession) adSource.q) != null) {
                    adSource.q = null;
                }
                SampleQueueHolder holder = (SampleQueueHolder) this.receiver;
                int size = holder.queues.size();
                // size is read once before the loop, and each queue is released by position
                // through valueAt.
                while (i < size) {
                    holder.queues.valueAt(i).release();
                    i++;
                }
                return;
            case 5:
                return;
            case 6:
                com.google.android.gms.internal.ads.v0_2 webViewHolder = (com.google.android.gms.internal.ads.v0_2) this.payload;
                // The receiver string becomes the page content, declared as text/html in UTF-8.
                webViewHolder.n.loadData((String) this.receiver, "text/html", "UTF-8");
                return;
            case 7:
                StringReceiver stringReceiver = (StringReceiver) this.payload;
                stringReceiver.accept((String) this.receiver);
                return;
            case 8:
                MediaPlayerView playerView = (MediaPlayerView) this.receiver;
                MediaPlayer mediaPlayer = (MediaPlayer) this.payload;
                Map<Integer, String> stateNames = MediaPlayerView.STATE_NAMES;
                HashMap hashMap;
                // Metadata is gathered only when the METADATA_EVENTS flag is on, a listener is
                // attached and a player was given.
                if (((Boolean) Settings.INSTANCE.flags.get(ConfigKeys.METADATA_EVENTS)).booleanValue() && playerView.listener != null && mediaPlayer != null) {
                    MediaFormat format;
                    MediaPlayer.TrackInfo[] trackInfo = mediaPlayer.getTrackInfo();
                    if (trackInfo != null) {
                        hashMap = new HashMap();
                        int length = trackInfo.length;
                        // Track type 1 is video and 2 is audio in MediaPlayer.TrackInfo; null
                        // entries and other types are skipped. A later track of the same kind
                        // overwrites the keys an earlier one wrote.
                        for (int index = 0; index < length; index++) {
                            MediaPlayer.TrackInfo info = trackInfo[index];
                            if (info != null) {
                                int trackType = info.getTrackType();
                                if (trackType != 1) {
                                    if (trackType == 2 && (format = info.getFormat()) != null) {
                                        if (format.containsKey("mime")) {
                                            hashMap.put("audioMime", format.getString("mime"));
                                        }
                                        // The codecs-string key is read only on API 30 and above.
                                        if (Build.VERSION.SDK_INT >= 30 && format.containsKey("codecs-string")) {
                                            hashMap.put("audioCodec", format.getString("codecs-string"));
                                        }
                                    }
                                } else {
                                    format = info.getFormat();
                                    if (format != null) {
                                        if (format.containsKey("frame-rate")) {
                                            // The frame-rate entry may be stored as a float or an
                                            // integer, and getFloat throws ClassCastException for
                                            // an integer, so the integer read is the fallback: 30
                                            // gives "30", 29.97f gives "29.97".
                                            try {
                                                hashMap.put("frameRate", String.valueOf(format.getFloat("frame-rate")));
                                            } catch (ClassCastException e) {
                                                hashMap.put("frameRate", String.valueOf(format.getInteger("frame-rate")));
                                            }
                                        }
                                        if (format.containsKey("bitrate")) {
                                            // Besides being reported, the bitrate is stored on
                                            // playerView.bitrate each time a video track carries
                                            // one.
                                            hashMap.put("bitRate", String.valueOf(playerView.bitrate = Integer.valueOf(format.getInteger("bitrate"))));
                                        }
                                        if (format.containsKey("width") && format.containsKey("height")) {
                                            int width = format.getInteger("width");
                                            int height = format.getInteger("height");
                                            // Capacity 23 fits two ints of at most 11 characters
                                            // each plus the x; width 1920 and height 1080 give
                                            // "1920x1080".
                                            StringBuilder stringBuilder = new StringBuilder(23);
                                            stringBuilder.append(width);
                                            stringBuilder.append("x");
                                            stringBuilder.append(height);
                                            hashMap.put("resolution", stringBuilder.toString());
                                        }
                                        if (format.containsKey("mime")) {
                                            hashMap.put("videoMime", format.getString("mime"));
                                        }
                                        if (Build.VERSION.SDK_INT >= 30 && format.containsKey("codecs-string")) {
                                            hashMap.put("videoCodec", format.getString("codecs-string"));
                                        }
                                    }
                                }
                            }
                        }
                        // No event is sent when no track yielded a key, for example when every
                        // track lacks a format.
                        if (!hashMap.isEmpty()) {
                            playerView.listener.dispatchEvent("onMetadataEvent", hashMap);
                        }
                    }
                }
                // Runs whether or not metadata was gathered, as long as a tracker is set.
                b2_2 progressTracker = ((MediaPlayerView) this.receiver).progressTracker;
                if (progressTracker != null) {
                    ((c2_2) progressTracker).e();
                }
                return;
            case 9:
                GmsgForwarder gmsgForwarder = (GmsgForwarder) this.payload;
                AdWebViewHolder adWebViewHolder = gmsgForwarder.holder;
                // The string is parsed before the client lookup, so a bad URL is parsed even when
                // the message is then dropped.
                Uri gmsgUri = Uri.parse((String) this.receiver);
                j2_2 webViewClient = ((l2_2) (i2_2) adWebViewHolder.webView).z;
                // With z null, the message is dropped and only a warning is logged.
                if (webViewClient == null) {
                    Logger.warn("Unable to pass GMSG, no AdWebViewClient for AdWebView!");
                } else {
                    webViewClient.a(gmsgUri);
                }
                return;
            case 10:
                ActiveViewReporter reporter = (ActiveViewReporter) this.payload;
                reporter.bridge.sendMessage("AFMA_updateActiveView", (JSONObject) this.receiver);
                return;
            case 11:
                EventEmitter emitter = (EventEmitter) this.payload;
                Object event = (Object) this.receiver;
                // Any Throwable from the listener, errors included, is reported to the runtime
                // under the EventEmitter.notify tag and logged, so it never reaches the thread
                // running this action.
                try {
                    emitter.notifyListener(event);
                    return;
                } catch (Throwable throwable) {
                    AdsGlobals.INSTANCE.runtime.reportException(throwable, "EventEmitter.notify");
                    Logger.error("Event emitter exception.", throwable);
                    return;
                }
            case 12:
                ((ViewBinder) this.payload).bind((ViewTarget) this.receiver);
                return;
            case 13:
                y1_2 future = (y1_2) this.receiver;
                String preference = ((f_2) AdsGlobals.INSTANCE.runtime.getPreferences()).l().e;
                // TextUtils.isEmpty is also true for null, so a missing preference fails the
                // future with a bare Exception; otherwise the future gets the string.
                if (TextUtils.isEmpty(preference)) {
                    future.c(new Exception());
                    return;
                } else {
                    future.a(preference);
                    return;
                }
            case 14:
                i1_2 errorSource = (i1_2) this.payload;
                ErrorInfo errorInfo = (ErrorInfo) this.receiver;
                ((s4_2) errorSource.q).d.C(errorInfo);
                return;
            case 15:
                AdLoaderCallback loaderCallback = (AdLoaderCallback) this.payload;
                ErrorInfo loaderError = (ErrorInfo) this.receiver;
                ((e5_2) loaderCallback.delegate).d.C(loaderError);
                return;
            case 16:
                InputStream inputStream = (InputStream) this.payload;
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) this.receiver;
                // both streams are closed afterwards; I/O failures are ignored
                try (InputStream in = inputStream;
                        OutputStream autoCloseOutputStream = new ParcelFileDescriptor.AutoCloseOutputStream(parcelFileDescriptor)) {
                    // Resources close in reverse order, the output first, which also closes the
                    // descriptor, then the input.
                    StreamUtils.copy(in, autoCloseOutputStream);
                } catch (IOException ignored) {
                }
                return;
            case 17:
                ClickForwarder clickForwarder = (ClickForwarder) this.payload;
                clickForwarder.sink.accept((String) this.receiver);
                return;
            case 18:
                PingForwarder pingForwarder = (PingForwarder) this.payload;
                pingForwarder.sink.accept((String) this.receiver);
                return;
            case 19:
                o8_2.r((o8_2) this.receiver, (f7_2) this.payload);
                return;
            case 20:
                AudioEventDispatcher eventDispatcher = (AudioEventDispatcher) this.payload;
                AudioEvent audioEvent = (AudioEvent) this.receiver;
                AudioListener audioListener = (AudioListener) eventDispatcher.listener;
                int sdkVersionForEvent = PlatformUtil.SDK_INT;
                audioListener.onEvent(audioEvent);
                return;
            case 21:
                AudioEventDispatcher errorDispatcher = (AudioEventDispatcher) this.payload;
                Exception audioError = (Exception) this.receiver;
                AudioListener errorListener = (AudioListener) errorDispatcher.listener;
                int sdkVersionForError = PlatformUtil.SDK_INT;
                errorListener.onError(audioError);
                return;
            case 22:
                PropertyController controller = (PropertyController) this.receiver;
                Bundle bundle = (Bundle) this.payload;
                // Both checks run before the bundle is read; name then goes to c_2.e before any
                // property is built.
                controller.verifyThread();
                controller.verifyInitialized();
                Objects.requireNonNull(bundle, "null reference");
                c_2.e(bundle.getString("name"));
                if (controller.service.isEnabled()) {
                    // The two attributes differ only in their last argument: an empty string when
                    // EMPTY_ORIGIN is set for a null app id, null otherwise.
                    UserAttribute attribute = controller.service.config.isFlagSet(null, Flags.EMPTY_ORIGIN) ? new UserAttribute(bundle.getString("name"), 0L, null, "") : new UserAttribute(bundle.getString("name"), 0L, null, null);
                    MeasurementEvent expiredEvent;
                    // If the expired event cannot be built, the IllegalArgumentException ends the
                    // action quietly and nothing is cleared.
                    try {
                        expiredEvent = controller.service.events().createEvent(bundle.getString("app_id"), bundle.getString("expired_event_name"), bundle.getBundle("expired_event_params"), bundle.getString("origin"), bundle.getLong("creation_timestamp"), true, false);
                    } catch (IllegalArgumentException invalidEvent) {
                        return;
                    }
                    // All trigger, timeout and lifetime values come straight from the bundle; the
                    // two null arguments are fixed here.
                    ConditionalProperty property = new ConditionalProperty(bundle.getString("app_id"), bundle.getString("origin"), attribute, bundle.getLong("creation_timestamp"), bundle.getBoolean("active"), bundle.getString("trigger_event_name"), null, bundle.getLong("trigger_timeout"), null, bundle.getLong("time_to_live"), expiredEvent);
                    controller.service.client().clearConditionalProperty(property);
                    return;
                } else {
                    controller.service.logger().verbose.log("Conditional property not cleared since app measurement is disabled");
                    return;
                }
            case 23:
                // notify sits in finally, so a thread waiting on this reference is woken even when
                // getFlagValue throws; in that case the reference keeps its earlier value.
                synchronized ((AtomicReference) this.payload) {
                    try {
                        ((AtomicReference) this.payload).set(((PropertyController) this.receiver).service.config.getFlagValue(((PropertyController) this.receiver).service.appInfo().getAppId(), Flags.APP_SETTING));
                    } finally {
                        ((AtomicReference) this.payload).notify();
                    }
                }
                return;
            case 24:
                ServiceConnector connector = (ServiceConnector) this.receiver;
                MeasurementService remote = connector.remote;
                // Without a bound remote the launch data is logged as discarded, and this action
                // keeps no copy of it.
                if (remote == null) {
                    connector.service.logger().error.log("Discarding data. Failed to send app launch");
                    return;
                }
                try {
                    Objects.requireNonNull((AppMetadata) this.payload, "null reference");
                    // The launch is sent first, then the local store is reset, then data is sent
                    // and the connection refreshed; a RemoteException skips the remaining steps
                    // and is logged.
                    remote.sendAppLaunch((AppMetadata) this.payload);
                    ((ServiceConnector) this.receiver).service.localStore().reset();
                    ((ServiceConnector) this.receiver).sendData(remote, null, (AppMetadata) this.payload);
                    ((ServiceConnector) this.receiver).refresh();
                    return;
                } catch (RemoteException remoteException) {
                    ((ServiceConnector) this.receiver).service.logger().error.log("Failed to send app launch to the service", remoteException);
                    return;
                }
            case 25:
                // Under the binding's lock, connecting is cleared first; the bound service becomes
                // remote only when the connector does not already report a connection, and refresh
                // then drainQueue run in that order.
                synchronized (((ServiceBinding) this.receiver)) {
                    ((ServiceBinding) this.receiver).connecting = false;
                    if (((ServiceBinding) this.receiver).connector.isConnected()) {
                    } else {
                        ((ServiceBinding) this.receiver).connector.service.logger().verbose.log("Connected to service");
                        ServiceConnector boundConnector = ((ServiceBinding) this.receiver).connector;
                        MeasurementService boundService = (MeasurementService) this.payload;
                        boundConnector.verifyThread();
                        Objects.requireNonNull(boundService, "null reference");
                        boundConnector.remote = boundService;
                        boundConnector.refresh();
                        boundConnector.drainQueue();
                    }
                }
                return;
            case 27:
                ChainedCompletion mapped = (ChainedCompletion) this.receiver;
                AsyncResult mappedNext;
                try {
                    // The mapper gets the plain value of the finished result, and the AsyncResult
                    // it returns becomes the next stage.
                    mappedNext = ((ValueMapper) mapped.mapper).map(((AsyncResult) this.payload).getValue());
                } catch (ExecutionFailure failure) {
                    // An ExecutionFailure is unwrapped when its cause is an Exception: a wrapped
                    // IOException fails the chain with that IOException, and any other cause fails
                    // it with the ExecutionFailure itself.
                    if (failure.getCause() instanceof Exception) {
                        mapped.fail((Exception) failure.getCause());
                    } else {
                        mapped.fail(failure);
                    }
                    return;
                } catch (CancellationException cancellation) {
                    // Cancellation thrown by the mapper cancels the chained result rather than
                    // failing it, in every mode.
                    switch (mapped.mode) {
                        case 1:
                            mapped.result.cancel();
                            return;
                        default:
                            mapped.result.cancel();
                            return;
                    }
                } catch (Exception exception) {
                    mapped.fail(exception);
                    return;
                }
                // A null next stage counts as a failure, reported as a NullPointerException.
                if (mappedNext == null) {
                    mapped.fail(new NullPointerException("Continuation returned null"));
                } else {
                    Executor listenerExecutor = DirectExecutors.IMMEDIATE;
                    // chained listens for success, failure and cancellation of the next stage on
                    // DirectExecutors.IMMEDIATE, so whichever way that stage ends is passed on to
                    // chained.
                    mappedNext.addSuccessListener(listenerExecutor, mapped);
                    mappedNext.addFailureListener(listenerExecutor, mapped);
                    mappedNext.addCancelListener(listenerExecutor, mapped);
                }
                return;
            case 26:
                ChainedCompletion chained = (ChainedCompletion) this.receiver;
                AsyncResult next;
                try {
                    // Unlike case 27, the mapper receives the whole AsyncResult rather than its
                    // value, and errors go straight to chained.result.setError.
                    next = (AsyncResult) ((ResultMapper) chained.mapper).apply((AsyncResult) this.payload);
                } catch (ExecutionFailure failure) {
                    if (failure.getCause() instanceof Exception) {
                        chained.result.setError((Exception) failure.getCause());
                    } else {
                        chained.result.setError(failure);
                    }
                    return;
                } catch (Exception exception) {
                    chained.result.setError(exception);
                    return;
                }
                // A null next stage fails through chained.fail, the same path case 27 uses.
                if (next == null) {
                    chained.fail(new NullPointerException("Continuation returned null"));
                } else {
                    Executor listenerExecutor = DirectExecutors.IMMEDIATE;
                    next.addSuccessListener(listenerExecutor, chained);
                    next.addFailureListener(listenerExecutor, chained);
                    next.addCancelListener(listenerExecutor, chained);
                }
                return;
            default:
                return;
        }
    }

    /**
     * Case 0: when run, the task is checked against the registry and is either executed or
     * prepared.
     */
    public ActionRunnable(AdTask adTask, BackgroundExecutor executor) {
        this.caseId = 0;
        this.payload = adTask;
        this.receiver = executor;
    }

    /**
     * Case 2: run notifies the dispatcher's listeners and then delivers the measurement once per
     * distinct transport URI.
     */
    public ActionRunnable(MeasurementDispatcher dispatcher, Measurement measurement) {
        this.caseId = 2;
        this.receiver = dispatcher;
        this.payload = measurement;
    }

    public ActionRunnable(SwitchingDispatcher switchingDispatcher, EventInfo eventInfo) {
        this.caseId = 3;
        this.payload = switchingDispatcher;
        this.receiver = eventInfo;
    }

    /**
     * Case 4: run clears the source's q and releases every queue in the holder.
     */
    public ActionRunnable(SampleQueueHolder holder, i1_2 adSource) {
        this.caseId = 4;
        this.receiver = holder;
        this.payload = adSource;
    }

    public ActionRunnable(SwitchingDispatcher switchingDispatcher, String value) {
        this.caseId = 5;
        this.receiver = switchingDispatcher;
        this.payload = value;
    }

    public ActionRunnable(com.google.android.gms.internal.ads.v0_2 webViewHolder, String html) {
        this.caseId = 6;
        this.payload = webViewHolder;
        this.receiver = html;
    }

    public ActionRunnable(StringReceiver stringReceiver, String value) {
        this.caseId = 7;
        this.payload = stringReceiver;
        this.receiver = value;
    }

    /**
     * Case 8: run reports track metadata for the player and then calls the view's progress
     * tracker.
     */
    public ActionRunnable(MediaPlayerView playerView, MediaPlayer mediaPlayer) {
        this.caseId = 8;
        this.receiver = playerView;
        this.payload = mediaPlayer;
    }

    public ActionRunnable(GmsgForwarder gmsgForwarder, String url) {
        this.caseId = 9;
        this.payload = gmsgForwarder;
        this.receiver = url;
    }

    public ActionRunnable(ActiveViewReporter reporter, JSONObject message) {
        this.caseId = 10;
        this.payload = reporter;
        this.receiver = message;
    }

    public ActionRunnable(EventEmitter emitter, Object event) {
        this.caseId = 11;
        this.payload = emitter;
        this.receiver = event;
    }

    public ActionRunnable(ViewBinder binder, ViewTarget target) {
        this.caseId = 12;
        this.payload = binder;
        this.receiver = target;
    }

    public ActionRunnable(ResultHolder resultHolder, y1_2 future) {
        this.caseId = 13;
        this.payload = resultHolder;
        this.receiver = future;
    }

    public ActionRunnable(i1_2 errorSource, ErrorInfo errorInfo) {
        this.caseId = 14;
        this.payload = errorSource;
        this.receiver = errorInfo;
    }

    public ActionRunnable(AdLoaderCallback loaderCallback, ErrorInfo errorInfo) {
        this.caseId = 15;
        this.payload = loaderCallback;
        this.receiver = errorInfo;
    }

    /**
     * Case 16: run copies the whole stream into the descriptor and closes both.
     */
    public ActionRunnable(InputStream inputStream, ParcelFileDescriptor parcelFileDescriptor) {
        this.caseId = 16;
        this.payload = inputStream;
        this.receiver = parcelFileDescriptor;
    }

    public ActionRunnable(ClickForwarder clickForwarder, String value) {
        this.caseId = 17;
        this.payload = clickForwarder;
        this.receiver = value;
    }

    public ActionRunnable(PingForwarder pingForwarder, String value) {
        this.caseId = 18;
        this.payload = pingForwarder;
        this.receiver = value;
    }

    public ActionRunnable(o8_2 o8_2, f7_2 f7_2) {
        this.caseId = 19;
        this.receiver = o8_2;
        this.payload = f7_2;
    }

    public ActionRunnable(AudioEventDispatcher dispatcher, AudioEvent audioEvent) {
        this.caseId = 20;
        this.payload = dispatcher;
        this.receiver = audioEvent;
    }

    public ActionRunnable(AudioEventDispatcher dispatcher, Exception exception) {
        this.caseId = 21;
        this.payload = dispatcher;
        this.receiver = exception;
    }

    /**
     * Case 22: run clears the conditional property described by the bundle, if app measurement is
     * enabled.
     */
    public ActionRunnable(PropertyController controller, Bundle bundle) {
        this.caseId = 22;
        this.receiver = controller;
        this.payload = bundle;
    }

    /**
     * Case 23: run stores the APP_SETTING flag value for this app's id in the reference and then
     * notifies it.
     */
    public ActionRunnable(PropertyController controller, AtomicReference atomicReference) {
        this.caseId = 23;
        this.receiver = controller;
        this.payload = atomicReference;
    }

    /**
     * Case 24: run sends the app launch through the connector's remote service.
     */
    public ActionRunnable(ServiceConnector connector, AppMetadata appMetadata) {
        this.caseId = 24;
        this.receiver = connector;
        this.payload = appMetadata;
    }

    /**
     * Case 25: run installs the bound service on the binding's connector.
     */
    public ActionRunnable(ServiceBinding binding, MeasurementService service) {
        this.caseId = 25;
        this.receiver = binding;
        this.payload = service;
    }

    /**
     * Case 26: run applies the mapper of chained to the whole finished result.
     */
    public ActionRunnable(ChainedCompletion chained, AsyncResult result) {
        this.caseId = 26;
        this.receiver = chained;
        this.payload = result;
    }

    /**
     * Case 27: same two arguments as case 26, but run applies the mapper to the result's value.
     */
    public ActionRunnable(ChainedCompletion chained, AsyncResult result, Marker marker) {
        this.caseId = 27;
        this.receiver = chained;
        this.payload = result;
    }
}
