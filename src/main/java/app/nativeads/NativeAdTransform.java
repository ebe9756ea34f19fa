package app.nativeads;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.internal.ads.i1_2;
import com.google.android.gms.internal.ads.k0_2;
import com.google.android.gms.internal.ads.l7_2;
import com.google.android.gms.internal.ads.s1_2;
import com.google.android.gms.internal.ads.u1_2;
import com.google.android.gms.internal.ads.y8_2;

import app.core2.AdExecutors;
import app.core2.AdParseException;
import app.core2.AdRequestException;
import app.core2.AdResponseBundle;
import app.core2.AsyncFunction;
import app.core2.ClientSignalSource;
import app.core2.ConfigKey;
import app.core2.ConfigKeys;
import app.core2.ConsentQuery;
import app.core2.DeviceSignalSource;
import app.core2.EmptySignalSource;
import app.core2.ExecutorSignalSource;
import app.core2.ListeningExecutor;
import app.core2.NativeAdResponseException;
import app.core2.PreloadedLoader;
import app.core2.RequestConfig;
import app.core2.RequestContext;
import app.core2.ResponseFuture;
import app.core2.ResponseTransformer;
import app.core2.Settings;
import app.core2.SignalOptions;
import app.core2.SignalSource;
import app.core2.SignalSourceModule;
import app.core2.TimedSignalSource;

import app.globals.AdsGlobals;
import app.signals.SignalCallable;
import app.tasks.TaskCallable;

import java.io.StringReader;
import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

public final class NativeAdTransform implements AsyncFunction {

    /**
     * Holds the single collaborator given to the constructor; its runtime type must match kind,
     * since apply casts it without checking.
     */
    public final Object target;

    // Selects which of the bundled transforms apply() runs.
    public final int kind;

    /**
     * Kind 2: apply expects a JSONObject response and builds the request context from this
     * loader's request configuration.
     */
    public NativeAdTransform(PreloadedLoader target) {
        this.kind = 2;
        this.target = target;
    }

    @Override
    public final ResponseFuture apply(Object obj) throws AdRequestException, AdParseException, JSONException {
        // Kinds 0 to 3 have explicit cases; kind 4, set only by the ResponseTransformer
        // constructor, reaches the default branch.
        switch (this.kind) {
            case 0:
                SignalGenerator signalGenerator = (SignalGenerator) this.target;
                Uri uri = (Uri) obj;
                // The signal request future is passed with NasUriAppender and the generator's
                // executor. NasUriAppender adds the nas string to this Uri, or leaves the Uri
                // unchanged when that string is empty.
                return k0_2.n(signalGenerator.requestSignals("google.afma.nativeAds.getPublisherCustomRenderedClickSignals"), new NasUriAppender(signalGenerator, uri), signalGenerator.executor);
            case 1:
                ResponseFuture responseFuture = (ResponseFuture) this.target;
                // Only a null input counts as missing; any non-null value, whatever its content,
                // lets the stored future through unchanged.
                if (obj == null) {
                    NativeAdResponseException responseException = new NativeAdResponseException(1, "Retrieve required value in native ad response failed.");
                    // The error code 1 and message replace the stored future for this call only;
                    // the target field itself is not modified.
                    responseFuture = new y8_2<>(responseException);
                }
                return responseFuture;
            case 2:
                PreloadedLoader preloadedLoader = (PreloadedLoader) this.target;
                JSONObject jSONObject = (JSONObject) obj;
                RequestConfig requestConfig = (RequestConfig) preloadedLoader.requestConfig;
                // The request context is rebuilt from the loader's stored configuration on each
                // call, so every result gets a fresh RequestContext with the same settings.
                RequestContext requestContext = new RequestContext(requestConfig);
                // The JSON is turned into text and read back through i1_2.a with a StringReader;
                // that result joins the request context in an AdResponseBundle.
                String jSONObject2 = jSONObject.toString();
                i1_2 parsedResponse = i1_2.a(new StringReader(jSONObject2));
                return k0_2.a(new AdResponseBundle(requestContext, parsedResponse));
            case 3:
                SignalSourceModule module = (SignalSourceModule) this.target;
                Bundle bundle = (Bundle) obj;
                // Builds eleven signal sources in a fixed order. Each requireNonNull makes a null
                // executor, slot name or context fail at once with NullPointerException instead of
                // inside a later source.
                Objects.requireNonNull(module);
                ListeningExecutor executor = AdExecutors.BACKGROUND;
                Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
                s1_2 s1 = new s1_2();
                String slotName = module.requestParams.getSlotName();
                Objects.requireNonNull(slotName, "Cannot return null from a non-@Nullable @Provides method");
                ConsentQuery query = new ConsentQuery(s1, executor, slotName);
                ScheduledExecutorService service = module.component.scheduledExecutor.get();
                // A zero timeout is passed here and for the device and executor sources; only the
                // second consent query gets a configurable timeout.
                TimedSignalSource timedSource = new TimedSignalSource<>(query, 0L, service);
                SignalCallable signalCallable = new SignalCallable(1);
                ScheduledExecutorService service1 = module.component.scheduledExecutor.get();
                Context context = (Context) module.component.appModule.context;
                Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
                ConsentQuery query1 = new ConsentQuery(signalCallable, service1, context);
                ScheduledExecutorService service2 = module.component.scheduledExecutor.get();
                ConfigKey<Long> timeoutKey = ConfigKeys.APP_SIGNAL_TIMEOUT_MS;
                // The timeout comes from the APP_SIGNAL_TIMEOUT_MS flag, read on every call rather
                // than held by the module.
                long timeoutMs = Settings.INSTANCE.flags.get(timeoutKey).longValue();
                TimedSignalSource timedSource1 = new TimedSignalSource<>(query1, timeoutMs, service2);
                SignalOptions options = new SignalOptions();
                Context context1 = (Context) module.component.appModule.context;
                Objects.requireNonNull(context1, "Cannot return null from a non-@Nullable @Provides method");
                ScheduledExecutorService service3 = module.component.scheduledExecutor.get();
                int versionCode = module.requestParams.versionCode;
                DeviceSignalSource deviceSource = new DeviceSignalSource(options, context1, service3, executor, versionCode);
                ScheduledExecutorService service4 = module.component.scheduledExecutor.get();
                TimedSignalSource timedSource2 = new TimedSignalSource<>(deviceSource, 0L, service4);
                ExecutorSignalSource executorSource = new ExecutorSignalSource(executor);
                ScheduledExecutorService service5 = module.component.scheduledExecutor.get();
                TimedSignalSource timedSource3 = new TimedSignalSource<>(executorSource, 0L, service5);
                SignalSource emptySource = EmptySignalSource.INSTANCE;
                Context context2 = (Context) module.component.appModule.context;
                Objects.requireNonNull(context2, "Cannot return null from a non-@Nullable @Provides method");
                String slotName2 = module.requestParams.getSlotName();
                Objects.requireNonNull(slotName2, "Cannot return null from a non-@Nullable @Provides method");
                ConsentQuery query2 = new ConsentQuery(context2, slotName2, executor);
                // These five sources fill positions 6 to 10 of the combined list, after the six
                // built above.
                SignalSource[] sources = new SignalSource[5];
                TaskCallable taskCallable = new TaskCallable(2);
                Context context3 = (Context) module.component.appModule.context;
                Objects.requireNonNull(context3, "Cannot return null from a non-@Nullable @Provides method");
                sources[0] = new ConsentQuery(taskCallable, executor, context3);
                sources[1] = module.createNetworkSource();
                sources[2] = module.createStorageSource();
                SignalOptions options1 = new SignalOptions();
                Objects.requireNonNull(module.requestParams);
                Context context4 = (Context) module.component.appModule.context;
                Objects.requireNonNull(context4, "Cannot return null from a non-@Nullable @Provides method");
                u1_2 clientInfo = module.component.clientInfo.get();
                ScheduledExecutorService service6 = module.component.scheduledExecutor.get();
                String slotName3 = module.requestParams.getSlotName();
                Objects.requireNonNull(slotName3, "Cannot return null from a non-@Nullable @Provides method");
                sources[3] = new ClientSignalSource(options1, context4, clientInfo, service6, executor, slotName3);
                sources[4] = (SignalSource) module.component.extraSignalSource.get();
                int listSize = l7_2.p;
                // Positions 0 to 3 hold the four timed sources (first consent query, app-signal
                // query, device source, executor source). Position 4 holds the empty source and
                // position 5 the consent query built from context and slot name. With the five
                // copied below, that makes the 11 passed to l7_2.w.
                Object[] allSources = new Object[11];
                allSources[0] = timedSource;
                allSources[1] = timedSource1;
                allSources[2] = timedSource2;
                allSources[3] = timedSource3;
                allSources[4] = emptySource;
                allSources[5] = query2;
                // Copies all five entries of sources into positions 6 to 10; the array size 11
                // must stay in step with the two groups.
                System.arraycopy(sources, 0, allSources, 6, 5);
                l7_2 sourceList = l7_2.w(11, allSources);
                // The combined list and the background executor go to x_2, and q receives what
                // AdsGlobals' util derives from the bundle; that return value is the result of
                // apply.
                return new androidx.appcompat.widget.x_2(executor, sourceList).q(AdsGlobals.INSTANCE.util.F(bundle));
            default:
                // Kind 4: the transformer runs directly on the calling thread, and its result is
                // passed to k0_2.a; runtime exceptions it throws propagate out of apply.
                return k0_2.a(((ResponseTransformer) this.target).transform(obj));
        }
    }

    /**
     * Kind 3: apply expects a Bundle and reads executors, context, client info and request
     * parameters from this module and its component.
     */
    public NativeAdTransform(SignalSourceModule target) {
        this.kind = 3;
        this.target = target;
    }

    /**
     * Kind 4: apply passes its input to this transformer.
     */
    public NativeAdTransform(ResponseTransformer target) {
        this.kind = 4;
        this.target = target;
    }

    /**
     * Kind 1: apply returns this future unless its input is null.
     */
    public NativeAdTransform(ResponseFuture target) {
        this.kind = 1;
        this.target = target;
    }

    /**
     * Kind 0: apply expects a Uri and requests click signals from this generator.
     */
    public NativeAdTransform(SignalGenerator target) {
        this.kind = 0;
        this.target = target;
    }
}
