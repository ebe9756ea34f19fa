/*
 * Packs many small jobs into one Runnable so they can be posted to handlers or executors; each
 * constructor fixes taskId and the single target, and run() switches on taskId to cast target back
 * and act on it. The jobs cover ad loading, debug-link checks, messenger IPC sending, media track
 * preparation, native ad callbacks, timeouts and service disconnects, and many just forward to one
 * method of the target. Where a job checks and then updates state, it holds the same monitor that
 * guards that state (the target itself, its lock field or a shared init lock). A target's real
 * type must match its id, or the cast in run() throws ClassCastException.
 */
package app.ads;

import android.content.ComponentName;
import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.ads.b2_2;
import com.google.android.gms.internal.ads.c2_2;
import com.google.android.gms.internal.ads.d_2;
import com.google.android.gms.internal.ads.l2_2;
import com.google.android.gms.internal.ads.m4_2;
import com.google.android.gms.internal.ads.o2_2;
import com.google.android.gms.internal.ads.r4_2;
import com.google.android.gms.internal.ads.v_2;

import app.callbacks.BackgroundTask;
import app.callbacks.TimeoutCheck;
import app.core2.AdShieldState;
import app.core2.AsyncLoader;
import app.core2.BinderReleaser;
import app.core2.ConditionFlag;
import app.core2.ConfigKeys;
import app.core2.CustomTemplateListener;
import app.core2.DeferredAction;
import app.core2.InitStatus;
import app.core2.InstreamListener;
import app.core2.LoadCallbackProxy;
import app.core2.LoadListener;
import app.core2.LoaderHolder;
import app.core2.LoaderTask;
import app.core2.NativeAdDispatcher;
import app.core2.PeriodicReporter;
import app.core2.Releasable;
import app.core2.ResultHolder;
import app.core2.ShieldClient;
import app.core2.ShowCallMonitor;
import app.core2.ShowFailure;
import app.core2.SinglePeriodInfo;
import app.core2.StreamPeriod;
import app.core2.TimelineListener;
import app.core2.TrackBuffer;
import app.core2.TrackFormat;
import app.core2.TrackSet;
import app.core2.TrackSetArray;
import app.core2.UiUpdater;
import app.errors.ErrorFactory;
import app.host.HostState;
import app.ipc.IpcConnection;
import app.ipc.IpcRequest;
import app.ipc.LegacyMessenger;
import app.logging.Logger;
import app.measurement.DisconnectNotice;
import app.measurement.ServiceConnector;
import app.measurement.StateSnapshot;
import app.media.MimeTypeUtil;
import app.runtime.AdsGlobals;
import app.tasks.CompletionGuard;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskRunnable implements Runnable {
    // Selects which action run() performs on the held target.
    public final int taskId;
    public final Object target;

    public TaskRunnable(com.google.android.gms.ads.internal.util.f_2 target) {
        this.taskId = 2;
        this.target = target;
    }

    /**
     * Id 14: when the stored object's w flag, read under its a lock after n(), is true, reads its
     * x value the same way and checks it against the target's fields with b(); only a false result
     * writes false through k() and an empty string through m(). The store is fetched afresh for
     * each step rather than kept in a local.
     */
    private final void resetDebugState() {
        o2_2 target = (o2_2) this.target;
        Objects.requireNonNull(target);
        AdsGlobals globals = AdsGlobals.instance;
        com.google.android.gms.ads.internal.util.f_2 util = (com.google.android.gms.ads.internal.util.f_2) globals.store.get();
        util.n();
        boolean debugEnabled;
        synchronized (util.a) {
            debugEnabled = util.w;
        }
        if (debugEnabled) {
            com.google.android.gms.ads.internal.util.f_2 util1 = (com.google.android.gms.ads.internal.util.f_2) globals.store.get();
            util1.n();
            String debugId;
            synchronized (util1.a) {
                debugId = util1.x;
            }
            if (!globals.debugSignals.b(target.n, debugId, target.o.n)) {
                ((com.google.android.gms.ads.internal.util.f_2) globals.store.get()).k(false);
                ((com.google.android.gms.ads.internal.util.f_2) globals.store.get()).m("");
            }
        }
    }

    private final void onMobileAdsTimeout() {
        ResultHolder holder = (ResultHolder) this.target;
        synchronized (holder) {
            if (!holder.completed) {
                // Elapsed time is measured on the same clock as startTime; example: started at
                // 2000 and firing at 32000 records 30000 ms. The int cast wraps for spans over
                // about 24.8 days.
                int elapsed = (int) (AdsGlobals.instance.clock.elapsedRealtime() - holder.startTime);
                holder.statuses.put("com.google.android.gms.ads.MobileAds",
                        new InitStatus("com.google.android.gms.ads.MobileAds", false, elapsed, "Timeout."));
                // Holding the holder's monitor makes the completed check, the status write and the
                // future failure one step for other code that also synchronizes on the holder, so
                // a completed holder is left alone.
                holder.future.setException(new Exception());
            }
        }
    }

    private final void initAdShield() {
        // Id 23 uses double-checked init: this unlocked test skips the lock once enabled is
        // decided, and the repeat test under initLock stops a racing thread from building a second
        // client.
        if (((AdShieldState) this.target).enabled != null) {
            return;
        }
        synchronized (AdShieldState.initLock) {
            if (((AdShieldState) this.target).enabled != null) {
                return;
            }
            boolean enabled = false;
            boolean flagValue = false;
            try {
                // A flag read that throws IllegalStateException leaves flagValue false, so the
                // shield is treated as disabled.
                flagValue = (Boolean) ConfigKeys.adShieldEnabled.value();
            } catch (IllegalStateException e) {}
            if (flagValue) {
                try {
                    // enabled becomes true only when the flag is on and this constructor returns;
                    // any Throwable it throws is swallowed and leaves enabled false.
                    AdShieldState.client = new ShieldClient(((AdShieldState) this.target).owner.context, "ADSHIELD", null);
                    enabled = flagValue;
                } catch (Throwable e) {}
            } else {
                enabled = flagValue;
            }
            ((AdShieldState) this.target).enabled = enabled;
            // open() is called on initLock only after enabled is stored, and while the lock is
            // still held.
            AdShieldState.initLock.open();
            return;
        }
    }

    private final void releaseResources() {
        // Default branch, used for id 27: the null check and the onComplete call both sit inside
        // the guard's lock, so code taking the same lock cannot clear the listener between them.
        synchronized (((CompletionGuard) this.target).lock) {
            Object owner;
            Object ownerRef = owner = this.target;
            if (((CompletionGuard) owner).listener != null) {
                ((CompletionGuard) ownerRef).listener.onComplete();
            }
        }
    }

    @Override
    public final void run() {
        int id = this.taskId;
        // index serves only the buffer loop of id 4.
        int index = 0;
        switch (id) {
            case 0:
                PendingOperation owner = (PendingOperation) this.target;
                Thread.currentThread();
                Objects.requireNonNull(owner);
                ((PendingOperation) this.target).execute();
                return;
            case 1:
                DebugLinkTask owner2 = (DebugLinkTask) this.target;
                Objects.requireNonNull(owner2);
                com.google.android.gms.ads.internal.util.b_2 signals = AdsGlobals.instance.debugSignals;
                Context context = owner2.context;
                String sessionId = owner2.sessionId;
                String uuid = owner2.uuid;
                String userAgent = owner2.userAgent;
                // h() is read before and after d is set under a to the result of b(); e() runs
                // only when h() was false before, is true now and the user agent is non-empty.
                boolean wasLinked = signals.h();
                boolean linked = signals.b(context, sessionId, uuid);
                synchronized (signals.a) {
                    signals.d = linked;
                }
                if (signals.h()) {
                    if (!wasLinked && !TextUtils.isEmpty(userAgent)) {
                        signals.e(context, uuid, userAgent, sessionId);
                    }
                    Logger.info("Device is linked for debug signals.");
                    signals.i(context, "The device is successfully linked for troubleshooting.", false, true);
                    return;
                }
                // When h() stays false after the update, c() runs instead of the success message.
                signals.c(context, sessionId, uuid);
                return;
            case 2:
                ((com.google.android.gms.ads.internal.util.f_2) this.target).r();
                return;
            case 3:
                // Id 3 drains the pending queue while the connection state is 2, sending one
                // request per loop pass; leaving state 2 ends the loop, and an empty queue
                // schedules the idle check and returns.
                IpcConnection connection = (IpcConnection) this.target;
                while (true) {
                    IpcRequest request;
                    synchronized (connection) {
                        if (connection.state != 2) {
                            return;
                        }
                        if (connection.pendingRequests.isEmpty()) {
                            connection.scheduleIdleCheck();
                            return;
                        }
                        // Polling, registering the request in activeRequests by requestId and
                        // scheduling its 30 second TimeoutCheck happen together under the
                        // connection's monitor, so code locking the connection never sees a
                        // request taken from the queue but not yet registered; the send itself
                        // runs outside the lock.
                        request = connection.pendingRequests.poll();
                        connection.activeRequests.put(request.requestId, request);
                        connection.client.scheduler.schedule(new TimeoutCheck(connection, request), 30, TimeUnit.SECONDS);
                    }
                    // Level 3 is Log.DEBUG, so the log text is built only when debug logging is on
                    // for this tag; the extra 8 in the capacity is the length of "Sending ".
                    if (Log.isLoggable("MessengerIpcClient", 3)) {
                        String text = String.valueOf(request);
                        StringBuilder sb = new StringBuilder(text.length() + 8);
                        sb.append("Sending ");
                        sb.append(text);
                        Log.d("MessengerIpcClient", sb.toString());
                    }
                    Context context2 = connection.client.context;
                    Messenger messenger = connection.replyMessenger;
                    Message message = Message.obtain();
                    message.what = request.what;
                    // arg1 carries the same requestId used as the key in activeRequests, and
                    // replyTo names this connection's reply messenger.
                    message.arg1 = request.requestId;
                    message.replyTo = messenger;
                    Bundle bundle = new Bundle();
                    // The data bundle wraps the request's own bundle together with the one-way
                    // flag and the calling app's package name.
                    bundle.putBoolean("oneWay", request.isOneWay());
                    bundle.putString("pkg", context2.getPackageName());
                    bundle.putBundle("data", request.data);
                    message.setData(bundle);
                    try {
                        // The Messenger field is used when non-null, otherwise the LegacyMessenger
                        // field; with both null an IllegalStateException escapes run(), since only
                        // RemoteException is caught.
                        androidx.appcompat.widget.x_2 messengers = connection.messengers;
                        Object primary = messengers.o;
                        if ((Messenger) primary == null) {
                            Object fallback = messengers.p;
                            if ((LegacyMessenger) fallback == null) {
                                throw new IllegalStateException("Both messengers are null");
                            }
                            ((LegacyMessenger) fallback).send(message);
                        } else {
                            ((Messenger) primary).send(message);
                        }
                    } catch (RemoteException e) {
                        // A RemoteException fails the connection with code 2 and the exception's
                        // message, then the loop continues and re-reads state on its next pass.
                        connection.fail(2, e.getMessage());
                    }
                }
            case 4:
                // Id 4 requires the Releasable to be a d_2 instance. Each track buffer is reset
                // and has its session and format dropped, then the loader's task and error are
                // cleared.
                d_2 period = (d_2) ((Releasable) this.target);
                TrackBuffer[] buffers = period.C;
                int length = buffers.length;
                while (index < length) {
                    TrackBuffer buffer = buffers[index];
                    buffer.reset(true);
                    if (buffer.activeSession != null) {
                        buffer.activeSession = null;
                        buffer.activeFormat = null;
                    }
                    index++;
                }
                LoaderHolder loader = period.v;
                if (((LoaderTask) loader.task) != null) {
                    loader.task = null;
                }
                loader.error = null;
                return;
            case 5:
                break;
            case 6:
                StreamPeriod streamPeriod = (StreamPeriod) this.target;
                // Id 6 finishes preparation only when the period is not released, not yet
                // prepared, has a seek map and built tracks, and every sample queue has a format;
                // if any of these fails it returns without changing anything.
                if (!streamPeriod.released) {
                    if (!streamPeriod.prepared) {
                        if (streamPeriod.seekMap != null) {
                            if (streamPeriod.tracksBuilt) {
                                int size = streamPeriod.sampleQueues.size();
                                for (int i = 0; i < size; i++) {
                                    if (streamPeriod.sampleQueues.valueAt(i).getFormat() == null) {
                                        return;
                                    }
                                }
                                ConditionFlag condition = streamPeriod.loadCondition;
                                synchronized (condition) {
                                    // open is set to false while holding the condition's own
                                    // monitor.
                                    condition.open = false;
                                }
                                // Each sample queue becomes a one-format TrackSet at the same
                                // index. audioVideoFlags marks queues whose MIME type is video or
                                // audio, and hasAudioVideo ORs them together; example: video,
                                // audio and text formats give true, true, false and hasAudioVideo
                                // true.
                                TrackSet[] sets = new TrackSet[size];
                                streamPeriod.audioVideoFlags = new boolean[size];
                                streamPeriod.enabledFlags = new boolean[size];
                                streamPeriod.durationUs = streamPeriod.seekMap.getDurationUs();
                                for (int k = 0; k < size; k++) {
                                    TrackFormat format = streamPeriod.sampleQueues.valueAt(k).getFormat();
                                    TrackFormat[] formats = {format};
                                    sets[k] = new TrackSet(formats);
                                    String mimeType = format.mimeType;
                                    boolean isAudioVideo = true;
                                    if (!MimeTypeUtil.isVideo(mimeType) && !MimeTypeUtil.isAudio(mimeType)) {
                                        isAudioVideo = false;
                                    }
                                    streamPeriod.audioVideoFlags[k] = isAudioVideo;
                                    streamPeriod.hasAudioVideo = isAudioVideo | streamPeriod.hasAudioVideo;
                                }
                                streamPeriod.trackSets = new TrackSetArray(sets);
                                // prepared is set before the listener and callback run, so a later
                                // run of this task returns early at the prepared check.
                                streamPeriod.prepared = true;
                                TimelineListener listener = streamPeriod.listener;
                                Object defaultInfo = SinglePeriodInfo.DEFAULT;
                                long durationUs = streamPeriod.durationUs;
                                streamPeriod.seekMap.isSeekable();
                                // The timeline is reported as a single period carrying the seek
                                // map's duration in microseconds.
                                listener.onTimelineChanged(new SinglePeriodInfo(durationUs), null);
                                streamPeriod.callback.onPrepared(streamPeriod);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 7:
                v_2.d((v_2) this.target);
                return;
            case 8:
                Object proxy = this.target;
                // Id 8 reports failure code 1 only when a listener is set; a RemoteException is
                // logged instead of thrown.
                if (((LoadCallbackProxy) proxy).adapter.listener != null) {
                    try {
                        ((LoadCallbackProxy) proxy).adapter.listener.onAdFailedToLoad(1);
                        return;
                    } catch (RemoteException e2) {
                        Logger.warn("Could not notify onAdFailedToLoad event.", e2);
                        return;
                    }
                } else {
                    return;
                }
            case 9:
                BinderReleaser releaser = (BinderReleaser) this.target;
                if (releaser.client != null) {
                    releaser.client.release();
                    // flushPendingCommands sends Binder commands queued on this thread, including
                    // any from the release, to the kernel driver right away.
                    Binder.flushPendingCommands();
                    return;
                }
                return;
            case 10:
                ((DeferredAction) this.target).perform();
                return;
            case 11:
                VideoContainer container = (VideoContainer) this.target;
                b2_2 videoView = container.videoView;
                if (videoView != null) {
                    if (!container.hidden) {
                        ((c2_2) videoView).p.setVisibility(4);
                        ((VideoContainer) this.target).hidden = true;
                    }
                    ((c2_2) ((VideoContainer) this.target).videoView).f();
                    return;
                }
                return;
            case 12:
                ((c2_2) this.target).c("surfaceDestroyed", new String[0]);
                return;
            case 13:
                l2_2.L0((l2_2) this.target);
                return;
            case 14:
                resetDebugState();
                return;
            case 15:
                // getAndSet(null) hands the runnable to exactly one run even when this task is
                // posted more than once or runs concurrently; any later run sees null and does
                // nothing.
                Runnable runnable = (Runnable) ((AtomicReference) this.target).getAndSet(null);
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            case 16:
                ShowCallMonitor monitor = (ShowCallMonitor) this.target;
                // Logging, failing the show and setting timedOut all happen under the monitor's
                // lock, so code locking the monitor sees them together.
                synchronized (monitor) {
                    Logger.error("Timeout waiting for show call succeed to be called.");
                    monitor.fail(new ShowFailure("Timeout for show call succeed."));
                    monitor.timedOut = true;
                }
                return;
            case 17:
                NativeAdDispatcher dispatcher = (NativeAdDispatcher) this.target;
                Objects.requireNonNull(dispatcher);
                try {
                    // Template ids map as 1 app install, 2 content, 3 custom template, 6 unified
                    // and 7 instream; any other id is logged as wrong. Each case acts only when
                    // its listener is registered, and every one except instream applies the
                    // "Google" attribution first.
                    int t = dispatcher.nativeAd.getTemplateId();
                    if (t == 1) {
                        if (dispatcher.listeners.appInstallListener != null) {
                            dispatcher.applyAttribution("Google", true);
                            dispatcher.listeners.appInstallListener.onAppInstallAdLoaded(dispatcher.appInstallAd.get());
                            return;
                        }
                        return;
                    } else if (t == 2) {
                        if (dispatcher.listeners.contentListener != null) {
                            dispatcher.applyAttribution("Google", true);
                            dispatcher.listeners.contentListener.onContentAdLoaded(dispatcher.contentAd.get());
                            return;
                        }
                        return;
                    } else if (t != 3) {
                        if (t == 6) {
                            if (dispatcher.listeners.unifiedListener != null) {
                                dispatcher.applyAttribution("Google", true);
                                dispatcher.listeners.unifiedListener.onUnifiedAdLoaded(dispatcher.unifiedAd.get());
                                return;
                            }
                            return;
                        } else if (t != 7) {
                            Logger.error("Wrong native template id!");
                            return;
                        } else {
                            InstreamListener instreamListener = dispatcher.listeners.instreamListener;
                            if (instreamListener != null) {
                                instreamListener.onInstreamAdLoaded(dispatcher.instreamAd.get());
                            }
                            return;
                        }
                    } else if (((CustomTemplateListener) dispatcher.listeners.customTemplateListeners.getOrDefault(dispatcher.nativeAd.getCustomTemplateId(), null)) != null) {
                        if (dispatcher.nativeAd.getMediaContent() != null) {
                            dispatcher.applyAttribution("Google", true);
                        }
                        dispatcher.listeners.customTemplateListeners.getOrDefault(dispatcher.nativeAd.getCustomTemplateId(), null).onCustomTemplateAdLoaded(dispatcher.customTemplateAd.get());
                        return;
                    } else {
                        return;
                    }
                } catch (RemoteException e3) {
                    // A RemoteException from any listener or ad call is logged rather than thrown.
                    Logger.severe("RemoteException when notifyAdLoad is called", e3);
                    return;
                }
            case 18:
                onMobileAdsTimeout();
                return;
            case 19:
                ((PeriodicReporter) this.target).report();
                return;
            case 20:
                AsyncLoader asyncLoader = (AsyncLoader) this.target;
                // Id 20 does no loading on this thread; it schedules a BackgroundTask for the
                // loader on the loader's own executor.
                asyncLoader.executor.execute(new BackgroundTask(asyncLoader));
                return;
            case 21:
                ((LoadListener) ((m4_2) this.target).d.q).onError(ErrorFactory.create(4, null, null));
                return;
            case 22:
                r4_2 source = (r4_2) this.target;
                // Id 22 wraps the same source in a PostedTask and runs it on the executor returned
                // by f().
                source.n.f().execute(new PostedTask(source));
                return;
            case 23:
                initAdShield();
                return;
            case 24:
                UiUpdater updater = (UiUpdater) this.target;
                Handler handler = UiUpdater.mainHandler;
                updater.update();
                return;
            case 25:
                StateSnapshot snapshot = (StateSnapshot) this.target;
                // Id 25 copies pending into current and leaves pending as it is, so both fields
                // refer to the same value afterwards.
                snapshot.current = snapshot.pending;
                return;
            case 26:
                ServiceConnector connector = ((DisconnectNotice) this.target).connector;
                Context context3 = connector.host.context;
                Objects.requireNonNull(((DisconnectNotice) this.target).connector.host);
                // Id 26 reports a disconnect of the component built from the host's context and
                // the fixed AppMeasurementService class name.
                ServiceConnector.handleDisconnect(connector, new ComponentName(context3, "com.google.android.gms.measurement.AppMeasurementService"));
                return;
            default:
                releaseResources();
                return;
        }
    }

    public TaskRunnable(v_2 target) {
        this.taskId = 7;
        this.target = target;
    }

    public TaskRunnable(c2_2 target) {
        this.taskId = 12;
        this.target = target;
    }

    public TaskRunnable(l2_2 target) {
        this.taskId = 13;
        this.target = target;
    }

    public TaskRunnable(o2_2 target) {
        this.taskId = 14;
        this.target = target;
    }

    public TaskRunnable(m4_2 target) {
        this.taskId = 21;
        this.target = target;
    }

    public TaskRunnable(r4_2 target) {
        this.taskId = 22;
        this.target = target;
    }

    public TaskRunnable(Releasable target) {
        this.taskId = 4;
        this.target = target;
    }

    public TaskRunnable(StreamPeriod target) {
        this.taskId = 6;
        this.target = target;
    }

    public TaskRunnable(LoadCallbackProxy target) {
        this.taskId = 8;
        this.target = target;
    }

    public TaskRunnable(BinderReleaser target) {
        this.taskId = 9;
        this.target = target;
    }

    public TaskRunnable(DeferredAction target) {
        this.taskId = 10;
        this.target = target;
    }

    public TaskRunnable(VideoContainer target) {
        this.taskId = 11;
        this.target = target;
    }

    public TaskRunnable(ShowCallMonitor target) {
        this.taskId = 16;
        this.target = target;
    }

    public TaskRunnable(NativeAdDispatcher target) {
        this.taskId = 17;
        this.target = target;
    }

    public TaskRunnable(ResultHolder target) {
        this.taskId = 18;
        this.target = target;
    }

    public TaskRunnable(PeriodicReporter target) {
        this.taskId = 19;
        this.target = target;
    }

    public TaskRunnable(AsyncLoader target) {
        this.taskId = 20;
        this.target = target;
    }

    public TaskRunnable(AdShieldState target) {
        this.taskId = 23;
        this.target = target;
    }

    public TaskRunnable(UiUpdater target) {
        this.taskId = 24;
        this.target = target;
    }

    public TaskRunnable(DebugLinkTask target) {
        this.taskId = 1;
        this.target = target;
    }

    public TaskRunnable(PendingOperation target) {
        this.taskId = 0;
        this.target = target;
    }

    public TaskRunnable(AtomicReference target) {
        this.taskId = 15;
        this.target = target;
    }

    public TaskRunnable(StateSnapshot target) {
        this.taskId = 25;
        this.target = target;
    }

    public TaskRunnable(DisconnectNotice target) {
        this.taskId = 26;
        this.target = target;
    }

    public TaskRunnable(IpcConnection target) {
        this.taskId = 3;
        this.target = target;
    }

    public TaskRunnable(CompletionGuard target) {
        this.taskId = 27;
        this.target = target;
    }

    public TaskRunnable(HostState target) {
        this.taskId = 5;
        this.target = target;
    }
}
