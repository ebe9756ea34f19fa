/*
 * One final class serves as many callback types. Each constructor stores a single target and a
 * fixed kind number, and every method that reads target casts it to the type that method expects.
 * Methods that switch on kind pick an arm per target type. The other methods assume one type and
 * throw ClassCastException on an adapter built for a different one. Pairs such as pause and
 * resume, or handleEvent and clearVideoView for a session target, act on the same target fields
 * from opposite sides.
 */
package app.core2;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import adapter.SwitchingDispatcher;
import app.ads.MultiTask;
import app.ads2.MediationBannerListener;
import app.ads2.MediationInterstitialListener;
import callbacks.EngineTaskRunnable;
import callbacks.LoadCallback;
import codec.CodecConfig;
import common.KeyUtils;
import errors.AdErrors;
import extract.ExtractorConfig;
import pipeline.Components;
import pipeline.StageListener;
import util.Logger;
import util.Options;

// Shared implementation of many callback interfaces; kind selects how target is used.
public final class TaskAdapter implements PauseListener, ResponseTransformer, LoadRequester, PlaybackStateCallback, MediationInterstitialListener, MediationBannerListener, ResultCallback, WrapperFactory, SignalSource, DelayedTask, ResultHandler, FlagConfigReader, StageListener, EventWriter, VideoViewCallback, AsyncListener, MatchChecker {
    /**
     * Fixed by the constructor. Only the switching methods read it, and any kind without its own
     * case lands in that method's default arm.
     */
    public final int kind;
    /**
     * The single object every method casts; its runtime type must match what the called method
     * expects.
     */
    public final Object target;
    /**
     * Kind 3: the target is a new CopyOnWriteArrayList of ListenerHolder entries, which
     * removeListener scans.
     */
    public TaskAdapter() {
        this.kind = 3;
        this.target = new CopyOnWriteArrayList<>();
    }
    /**
     * Requires a RefreshController target (kind 18). Runs under the scheduler's own monitor so it
     * cannot interleave with resume. Both methods test and flip s, so a second pause before a
     * resume changes nothing.
     */
    @Override
    public void pause() {
        com.google.android.gms.internal.ads.w2_2 scheduler = ((RefreshController)this.target).scheduler;
        synchronized (scheduler) {
            if (!scheduler.s) {
                if (scheduler.t != null && !scheduler.t.isCancelled()) {
                    scheduler.t.cancel(true);
                    // r gets q minus p.elapsedRealtime() only when t existed and was not yet
                    // cancelled. Otherwise r is -1, which resume skips.
                    scheduler.r = scheduler.q - scheduler.p.elapsedRealtime();
                } else {
                    scheduler.r = -1L;
                }
                scheduler.s = true;
            }
        }
    }
    @Override
    public void resume() {
        com.google.android.gms.internal.ads.w2_2 scheduler = ((RefreshController)this.target).scheduler;
        synchronized (scheduler) {
            if (scheduler.s) {
                // P is called again only when r is positive and t is cancelled. A zero or negative
                // r, including the -1 set by pause, only clears s.
                if (scheduler.r > 0L && scheduler.t.isCancelled()) {
                    scheduler.P(scheduler.r);
                }
                scheduler.s = false;
            }
        }
    }
    /**
     * Requires kind 12. Routes each config entry by key: a key in the dispatcher's first map gets
     * the raw JSONObject, and otherwise a key in second gets a flattened String map. Keys found in
     * neither map are dropped. first wins when a key is in both. The same response object is
     * returned for the next stage.
     */
    @Override
    public Object dispatchUpdates(Object object) {
        ConfigDispatchTask task = (ConfigDispatchTask)this.target;
        ServerResponse response = (ServerResponse)object;
        SwitchingDispatcher switchingDispatcher = task.dispatcher;
        Objects.requireNonNull(switchingDispatcher);
        Iterator<ConfigEntry> iterator = ((List<ConfigEntry>)response.body.configEntries).iterator();
        while (iterator.hasNext()) {
            ConfigEntry entry = iterator.next();
            if (((Map)switchingDispatcher.first).containsKey(entry.key)) {
                ((JsonConfigListener)((Map)switchingDispatcher.first).get(entry.key)).onJsonConfig(entry.payload);
                continue;
            }
            if (!((Map)switchingDispatcher.second).containsKey(entry.key)) continue;
            ConfigListener listener = (ConfigListener)((Map)switchingDispatcher.second).get(entry.key);
            JSONObject payload = entry.payload;
            // Values go through optString, so a payload {"test_mode_enabled": true} becomes the
            // entry test_mode_enabled -> "true", the string form that map-based listeners compare.
            HashMap<String, String> values = new HashMap<>();
            Iterator<String> keys = payload.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = payload.optString(key);
                if (value == null) continue;
                values.put(key, value);
            }
            listener.onConfigUpdate(values);
        }
        return response;
    }
    /**
     * Kind 25 shows the loaded ad, 22 forwards the response, 21 records response info, and 9
     * removes its future from p1_2.l. Any other kind takes the default arm, which stores result in
     * the session's t and calls a() while holding the session's lock. Every arm ends in break, so
     * the default written first never falls into case 25.
     */
    @Override
    public void handleEvent(Object result) {
        switch (this.kind) {
            default: {
                com.google.android.gms.internal.ads.b3_2 client = (com.google.android.gms.internal.ads.b3_2)result;
                synchronized ((com.google.android.gms.internal.ads.k4_2)this.target) {
                    ((com.google.android.gms.internal.ads.k4_2)this.target).t = client;
                    ((com.google.android.gms.internal.ads.k4_2)this.target).t.a();
                    break;
                }
            }
            case 25: {
                ((LoadedAd)result).show();
                break;
            }
            case 22: {
                ServerResponse response = (ServerResponse)result;
                ((ResponseForwarder)this.target).receiver.onResponse(response);
                break;
            }
            // Nothing is recorded while TRACK_RESPONSE_INFO is off. When it is on, code and value
            // are written under separate locks one after the other, so each field changes
            // atomically on its own but not as a pair.
            case 21: {
                ServerResponse response = (ServerResponse)result;
                Flag<Boolean> flag = FlagKeys.TRACK_RESPONSE_INFO;
                FlagRegistry registry = FlagRegistry.instance;
                if (!registry.values.get(flag).booleanValue()) break;
                ResponseInfoStore store = ((ResponseInfoTracker)this.target).store;
                int code = ((ResponseInfo)response.body.info).code;
                synchronized (store.codeLock) {
                    store.code = code;
                }
                ResponseInfoStore valueStore = ((ResponseInfoTracker)this.target).store;
                long value = ((ResponseInfo)response.body.info).value;
                synchronized (valueStore.valueLock) {
                    valueStore.value = value;
                    break;
                }
            }
            case 9: {
                Void ignored = (Void)result;
                com.google.android.gms.internal.ads.p1_2.l.remove(((ResponseFuture)this.target));
                break;
            }
        }
    }
    /**
     * Requires a Triple whose second element is a SignalLoader. Only states 1 and 3 are served.
     * The first such call moves the loader to 3, records request.w as requestId, starts the load
     * timer and attaches a LoadCallback on the background executor. Because started is then set,
     * every later call returns the same resultFuture without restarting anything.
     */
    @Override
    public ResponseFuture requestLoad(com.google.android.gms.internal.ads.n1_2 request) {
        SignalLoader loader = (SignalLoader)((Triple)this.target).second;
        String requestId = request.w;
        synchronized (loader.lock) {
            if (loader.state == 3 || loader.state == 1) {
                if (!loader.started) {
                    loader.state = 3;
                    loader.started = true;
                    loader.requestId = requestId;
                    loader.loadTimer.start();
                    com.google.android.gms.internal.ads.y1_2 future = loader.resultFuture;
                    LoadCallback callback = new LoadCallback(loader);
                    ListeningExecutor executor = AdExecutors.backgroundExecutor;
                    future.n.b(callback, executor);
                }
                return loader.resultFuture;
            }
            // Any other state gets a new future carrying RequestException(2) instead of the
            // loader's shared future.
            RequestException error = new RequestException(2);
            return new com.google.android.gms.internal.ads.y8_2<>(error);
        }
    }
    /**
     * Requires kind 4. Example at 60 Hz: vsyncDurationNs is (long)(1e9 / 60) = 16666666, and
     * vsyncOffsetNs is 16666666 * 80 / 100 = 13333332, which is 80 percent of the interval with
     * integer division.
     */
    public void updateRefreshRate(Display display) {
        VideoFrameReleaseHelper helper = (VideoFrameReleaseHelper)this.target;
        Objects.requireNonNull(helper);
        if (display != null) {
            double refreshRate = display.getRefreshRate();
            Double.isNaN(refreshRate);
            Double.isNaN(refreshRate);
            helper.vsyncDurationNs = (long)(1.0E9 / refreshRate);
            helper.vsyncOffsetNs = helper.vsyncDurationNs * 80L / 100L;
        } else {
            // Without a display, both fields get the same fixed negative value instead of a
            // computed period.
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            helper.vsyncDurationNs = -9223372036854775807L;
            helper.vsyncOffsetNs = -9223372036854775807L;
        }
    }
    /**
     * Kind 3 only. The CopyOnWriteArrayList iterator walks a snapshot, so removing during the loop
     * neither throws nor skips entries. Matching is by reference, and every holder for that
     * listener is marked released before it is removed.
     */
    public void removeListener(PlaybackEventListener listener) {
        Iterator<Object> iterator = ((CopyOnWriteArrayList)this.target).iterator();
        while (iterator.hasNext()) {
            ListenerHolder holder = (ListenerHolder)iterator.next();
            if (holder.listener != listener) continue;
            holder.released = true;
            ((CopyOnWriteArrayList)this.target).remove(holder);
        }
    }
    /**
     * Kind 20 sets the event type. Every other kind treats target as an EventInfo (kind 24) and
     * replaces the info inside the recorder's details.
     */
    @Override
    public void writeTo(EventRecorder recorder) {
        switch (this.kind) {
            case 20: {
                recorder.setEvent((EventType)this.target);
                return;
            }
        }
        EventInfo info = (EventInfo)this.target;
        DetailsBuilder builder = recorder.state.getDetails().toBuilder();
        boolean built = builder.isBuilt;
        // When the builder is marked built, copyOnWrite runs and the flag is cleared first, so
        // setInfo never writes into builder.instance while isBuilt is still true.
        if (built) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        DetailsMessage.setInfo(builder.instance, info);
        recorder.setDetails(builder);
    }
    /**
     * Kind 1 posts an EngineTask, built from the Triple's three parts, through g_2.i to run 10000
     * ms later. Any other kind dispatches handleRun to the ListenerDispatcher's listeners at once.
     */
    @Override
    public void runDelayed() {
        switch (this.kind) {
            case 1: {
                Triple triple = (Triple)this.target;
                com.google.android.gms.ads.internal.util.g_2.i.postDelayed(new EngineTask((com.google.android.gms.internal.ads.w0_2)triple.first, (EngineLoader)triple.second, (Engine)triple.third, 0), 10000L);
                return;
            }
        }
        ((ListenerDispatcher)this.target).listeners.dispatch(VideoListener::handleRun);
    }
    /**
     * Requires kind 28. Reads the adapter configs for primaryKey and secondaryKey under the
     * registry lock. It then starts one SignalTask per configured adapter name plus one per extra
     * adapter, and hands the whole list to MultiTask on the collector's executor.
     */
    @Override
    public ResponseFuture collectSignals() {
        SignalCollector collector = (SignalCollector)this.target;
        AdapterRegistry registry = collector.registry;
        String primaryKey = collector.primaryKey;
        String secondaryKey = collector.requestConfig.secondaryKey;
        com.google.android.gms.internal.ads.i7_2 adapters;
        synchronized (registry) {
            // An empty primaryKey or secondaryKey, no map for primaryKey, or no entries under
            // either key each leave adapters as w7_2.t.
            if (TextUtils.isEmpty(primaryKey) || TextUtils.isEmpty(secondaryKey)) {
                adapters = com.google.android.gms.internal.ads.w7_2.t;
            } else {
                Map<String, List<AdapterEntry>> entriesByKey = registry.configs.get(primaryKey);
                if (entriesByKey != null) {
                    List<AdapterEntry> entries = entriesByKey.get(secondaryKey);
                    // Fall back to the combined key when no entries exist under the plain one.
                    if (entries == null) {
                        entries = entriesByKey.get(KeyUtils.buildKey(registry.keySettings, secondaryKey, primaryKey));
                    }
                    if (entries != null) {
                        // Groups configs by adapter name. For example, entries (A,c1), (B,c2),
                        // (A,c3) become A -> [c1, c3] and B -> [c2], which gives two tasks, each
                        // list in entry order.
                        HashMap grouped = new HashMap<>();
                        for (AdapterEntry entry : entries) {
                            String name = entry.name;
                            if (!grouped.containsKey(name)) {
                                grouped.put(name, new ArrayList<>());
                            }
                            ((List)grouped.get(name)).add(entry.config);
                        }
                        adapters = com.google.android.gms.internal.ads.i7_2.a(grouped);
                    } else {
                        adapters = com.google.android.gms.internal.ads.w7_2.t;
                    }
                } else {
                    adapters = com.google.android.gms.internal.ads.w7_2.t;
                }
            }
        }
        ArrayList tasks = new ArrayList<>();
        Iterator iterator = adapters.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            String key = (String)entry.getKey();
            List value = (List)entry.getValue();
            Bundle bundle = null;
            // Each adapter reads its own Bundle from the request extras under its name; with no
            // extras, bundle stays null.
            Bundle extras = collector.requestConfig.request.extras;
            if (extras != null) {
                bundle = extras.getBundle(key);
            }
            FluentResult task = FluentResult.from(com.google.android.gms.internal.ads.k0_2.i(new SignalTask<>(collector, key, value, bundle), collector.executor));
            // The SIGNAL_TIMEOUT_MS flag is read again for each task and given in milliseconds
            // together with collector.scheduler. SignalFallback(key) is paired with
            // Throwable.class on collector.executor.
            Flag timeoutFlag = FlagKeys.SIGNAL_TIMEOUT_MS;
            tasks.add(com.google.android.gms.internal.ads.k0_2.j((FluentResult)com.google.android.gms.internal.ads.k0_2.l(task,
                    ((Long)FlagRegistry.instance.values.get(timeoutFlag)).longValue(), TimeUnit.MILLISECONDS, collector.scheduler), Throwable.class, new SignalFallback(key), collector.executor));
        }
        AdapterRegistry adapterRegistry = collector.registry;
        com.google.android.gms.internal.ads.i7_2 extraAdapters;
        // Extra adapters are copied under the same registry lock. They are then handled like
        // configured ones, except the task gets an AdapterInfo instead of a config list and the
        // fallback is KeyedFallback(name, 1).
        synchronized (adapterRegistry) {
            extraAdapters = com.google.android.gms.internal.ads.i7_2.a(adapterRegistry.extraAdapters);
        }
        Iterator extraIterator = extraAdapters.entrySet().iterator();
        while (extraIterator.hasNext()) {
            AdapterInfo info = (AdapterInfo)((Map.Entry)extraIterator.next()).getValue();
            String name = info.name;
            Bundle extras = collector.requestConfig.request.extras;
            Bundle bundle = extras != null ? extras.getBundle(name) : null;
            FluentResult task = FluentResult.from(com.google.android.gms.internal.ads.k0_2.i(new SignalTask<>(collector, name, info, bundle), collector.executor));
            Flag timeoutFlag = FlagKeys.SIGNAL_TIMEOUT_MS;
            tasks.add(com.google.android.gms.internal.ads.k0_2.j((FluentResult)com.google.android.gms.internal.ads.k0_2.l(task,
                    ((Long)FlagRegistry.instance.values.get(timeoutFlag)).longValue(), TimeUnit.MILLISECONDS, collector.scheduler), Throwable.class, new KeyedFallback(name, 1), collector.executor));
        }
        // Tasks from both loops are passed together in the order they were added. When both
        // lookups find nothing, the list is empty.
        return com.google.android.gms.internal.ads.k0_2.p(tasks).b(new MultiTask(tasks), collector.executor);
    }
    /**
     * Kind 19 dispatches handleClear. Kind 17 unregisters "_videoMediaView" under the controller's
     * lock, or does nothing when there is no controller. Any other kind clears the session's t
     * under the session lock, undoing what handleEvent's default arm set.
     */
    @Override
    public void clearVideoView() {
        switch (this.kind) {
            case 19: {
                ((ListenerDispatcher)this.target).listeners.dispatch(VideoListener::handleClear);
                break;
            }
            case 17: {
                NativeAdController controller = ((NativeAdHolder)this.target).controller;
                if (controller == null) break;
                synchronized (controller) {
                    controller.registry.unregister("_videoMediaView");
                    break;
                }
            }
            default: {
                synchronized ((com.google.android.gms.internal.ads.k4_2)this.target) {
                    ((com.google.android.gms.internal.ads.k4_2)this.target).t = null;
                    break;
                }
            }
        }
    }
    /**
     * Kind 22 ignores failures. Kind 9 removes its future from p1_2.l exactly as handleEvent does,
     * so the entry leaves on either outcome. Every other kind is treated as a DelayedBannerAd: the
     * throwable becomes an AdError using the current state's errorCodes, an ErrorEvent is
     * dispatched to the listeners, and the error is logged with its code.
     */
    @Override
    public void onFailure(Throwable error) {
        switch (this.kind) {
            case 22: {
                break;
            }
            case 21: {
                Flag<Boolean> flag = FlagKeys.TRACK_RESPONSE_INFO;
                FlagRegistry registry = FlagRegistry.instance;
                if (!registry.values.get(flag).booleanValue()) break;
                // Only a message that fully matches CODE_PATTERN updates the store. Group 1
                // becomes the code, and unlike the success path the value field is left untouched.
                if (error.getMessage() == null) break;
                Matcher matcher = ResponseInfoTracker.CODE_PATTERN.matcher(error.getMessage());
                if (!matcher.matches()) break;
                int code = Integer.parseInt(matcher.group(1));
                ResponseInfoStore store = ((ResponseInfoTracker)this.target).store;
                synchronized (store.codeLock) {
                    store.code = code;
                    break;
                }
            }
            case 9: {
                com.google.android.gms.internal.ads.p1_2.l.remove(((ResponseFuture)this.target));
                break;
            }
            default: {
                AdError adError = AdErrors.fromThrowable(error, ((DelayedBannerAd)this.target).state.current().errorCodes);
                ((ListenerSet)((DelayedBannerAd)this.target).listener).dispatch(new ErrorEvent(adError, 0));
                Logger.error(adError.code, error, "DelayedBannerAd.onFailure");
            }
        }
    }
    /**
     * Requires kind 5; reads the flag_configuration key with "{}" as the fallback argument.
     */
    @Override
    public Object readFlagConfiguration() {
        return ((com.google.android.gms.internal.ads.h0_2)this.target).e.getString("flag_configuration", "{}");
    }
    @Override
    public JSONObject getJsonPayload() {
        return null;
    }
    @Override
    public JSONObject getJsonExtras() {
        return null;
    }
    @Override
    public void onTouchEvent(MotionEvent event) {}
    /**
     * Requires kind 2. Returns one of three results: 1 when the predicate matches the holder, 0
     * when it does not, and -1 when matches throws PredicateException.
     */
    @Override
    public int checkMatch(Object object) {
        ValuePredicate predicate = (ValuePredicate)object;
        ValueHolder holder = (ValueHolder)this.target;
        Pattern pattern = Patterns.DEFAULT;
        int result = -1;
        try {
            if (predicate.matches(holder)) {
                result = 1;
            } else {
                result = 0;
            }
            return result;
        }
        catch (PredicateException predicateException) {
            return result;
        }
    }
    /**
     * Requires kind 10; wraps the stored byte array in a new SimpleWrapper on each call.
     */
    @Override
    public Wrapper createWrapper() {
        SimpleWrapper<byte[]> wrapper = new SimpleWrapper<byte[]>((byte[])this.target);
        return wrapper;
    }
    /**
     * Requires kind 11; when A is null the change is dropped.
     */
    @Override
    public void onPlaybackChanged(boolean playing, long position) {
        PlaybackStateListener listener = ((com.google.android.gms.internal.ads.g2_2)this.target).A;
        if (listener != null) {
            listener.onStateChanged(playing, position);
        }
    }
    /**
     * The default arm sits between cases but is taken only for kinds without their own label, such
     * as 16, where object receives the presenter's request payload. Kind 13 reports the stored
     * exception's message with error code 12. Kind 7 runs an EngineTaskRunnable on the default
     * executor's inner executor. Kind 6 ignores the handle and releases the engine held by its
     * EngineReference.
     */
    @Override
    public void handleResult(Object object) {
        switch (this.kind) {
            case 14: {
                Context context = (Context)this.target;
                ((ContextConsumer)object).onContext(context);
                break;
            }
            default: {
                AdPresenter presenter = (AdPresenter)this.target;
                ((com.google.android.gms.internal.ads.v2_2)object).k(presenter.request.payload);
                break;
            }
            case 15: {
                AdState state = (AdState)this.target;
                ((AdStateListener)object).onAdState(state);
                break;
            }
            case 13: {
                Exception exception = (AdLoadException)this.target;
                ((AdFailureListener)object).onAdFailed(AdErrors.create(12, exception.getMessage(), null));
                break;
            }
            case 7: {
                Engine engine = (Engine)object;
                ListeningExecutor executor = AdExecutors.defaultExecutor;
                EngineTaskRunnable task = new EngineTaskRunnable(this, engine);
                ((ExecutorAdapter)executor).executor.execute(task);
                break;
            }
            case 6: {
                EngineHandle handle = (EngineHandle)object;
                Logger.debug("Releasing engine reference.");
                ((EngineReference)this.target).engine.release();
                break;
            }
        }
    }
    /**
     * The kind numbers here are what the switch arms test, so a new target type needs both a
     * constructor and an arm in each switching method it serves.
     */
    public TaskAdapter(Context context) {
        this.kind = 14;
        this.target = context;
    }
    public TaskAdapter(com.google.android.gms.internal.ads.h0_2 flagStore) {
        this.kind = 5;
        this.target = flagStore;
    }
    public TaskAdapter(com.google.android.gms.internal.ads.g2_2 player) {
        this.kind = 11;
        this.target = player;
    }
    /**
     * Kind 27 has no case of its own; the default arms of handleEvent and clearVideoView cast to
     * this session type.
     */
    public TaskAdapter(com.google.android.gms.internal.ads.k4_2 session) {
        this.kind = 27;
        this.target = session;
    }
    public TaskAdapter(VideoFrameReleaseHelper helper) {
        this.kind = 4;
        this.target = helper;
    }
    public TaskAdapter(EventType eventType) {
        this.kind = 20;
        this.target = eventType;
    }
    public TaskAdapter(EventInfo eventInfo) {
        this.kind = 24;
        this.target = eventInfo;
    }
    public TaskAdapter(EngineReference engineReference) {
        this.kind = 6;
        this.target = engineReference;
    }
    public TaskAdapter(EngineLoader engineLoader) {
        this.kind = 7;
        this.target = engineLoader;
    }
    public TaskAdapter(RenderHost renderHost) {
        this.kind = 8;
        this.target = renderHost;
    }
    public TaskAdapter(Triple triple) {
        this.kind = 1;
        this.target = triple;
    }
    public TaskAdapter(Triple triple, Options options) {
        this.kind = 23;
        this.target = triple;
    }
    public TaskAdapter(EventCallback callback) {
        this.kind = 0;
        this.target = callback;
    }
    public TaskAdapter(AdState state) {
        this.kind = 15;
        this.target = state;
    }
    public TaskAdapter(ConfigDispatchTask task) {
        this.kind = 12;
        this.target = task;
    }
    public TaskAdapter(AdPresenter presenter) {
        this.kind = 16;
        this.target = presenter;
    }
    public TaskAdapter(AdVideoController videoController) {
        this.kind = 26;
        this.target = videoController;
    }
    public TaskAdapter(AdLoadException exception) {
        this.kind = 13;
        this.target = exception;
    }
    public TaskAdapter(NativeAdHolder holder) {
        this.kind = 17;
        this.target = holder;
    }
    public TaskAdapter(ListenerDispatcher dispatcher) {
        this.kind = 19;
        this.target = dispatcher;
    }
    /**
     * Kind 18 is what pause and resume require.
     */
    public TaskAdapter(RefreshController controller) {
        this.kind = 18;
        this.target = controller;
    }
    public TaskAdapter(ResponseInfoTracker tracker) {
        this.kind = 21;
        this.target = tracker;
    }
    public TaskAdapter(ResponseForwarder forwarder) {
        this.kind = 22;
        this.target = forwarder;
    }
    public TaskAdapter(DelayedBannerAd bannerAd) {
        this.kind = 25;
        this.target = bannerAd;
    }
    public TaskAdapter(SignalCollector collector) {
        this.kind = 28;
        this.target = collector;
    }
    public TaskAdapter(SignalProvider provider) {
        this.kind = 29;
        this.target = provider;
    }
    public TaskAdapter(ResponseFuture future) {
        this.kind = 9;
        this.target = future;
    }
    public TaskAdapter(ValueHolder holder) {
        this.kind = 2;
        this.target = holder;
    }
    public TaskAdapter(byte[] byArray) {
        this.kind = 10;
        this.target = byArray;
    }
    /**
     * Static and independent of kind; builds a new Components from fresh default factories and
     * configs on every call.
     */
    public static final Components createDefaultFactory() {
        Components components = new Components(new LoaderFactory(), new ParserFactory(), new DecoderFactory(new EventCallback(3)), new RendererFactory(2), new CodecConfig(3), new ExtractorConfig(2));
        return components;
    }
}
