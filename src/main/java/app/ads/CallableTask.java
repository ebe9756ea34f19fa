/*
 * Bundles five unrelated computations behind one Callable, chosen by the kind value that each
 * constructor fixes, and runs them on whatever thread calls call(). Kind 0 configures a WebView's
 * settings, kind 1 returns a signal snapshot through a per-context cache, and kind 2 waits on two
 * futures and combines their results with request fields. Kind 3 asks a provider for a value for a
 * context, and kind 4 hands one value to each consumer that a list of futures yields. The two
 * Object fields hold each kind's inputs and are cast back in call(), so each field's real type
 * depends on kind.
 */
package app.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.webkit.WebSettings;

import com.google.android.gms.internal.ads.n1_2;

import app.core2.CacheFlags;
import app.core2.CachedSignals;
import app.core2.ConfigKey;
import app.core2.ConfigKeys;
import app.core2.ContextCache;
import app.core2.LazyProvider;
import app.core2.ResponseFuture;
import app.core2.ResultConsumer;
import app.core2.SdkVersionInfo;
import app.core2.Settings;
import app.core2.SignalCollector;
import app.core2.SignalRequestBuilder;
import app.core2.SignalResult;
import app.core2.SignalSnapshot;
import app.runtime.AdsGlobals;

import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class CallableTask implements Callable {
    // Selects which computation call() performs with the two held values.
    public final int kind;
    public final Object first;
    public final Object second;

    public CallableTask(Context first, WebSettings second) {
        this.kind = 0;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        switch (this.kind) {
            case 0:
                Context context = (Context) this.first;
                WebSettings settings = (WebSettings) this.second;
                // App cache setup is skipped when the context reports no cache directory; every
                // setting below is applied either way.
                if (context.getCacheDir() != null) {
                    settings.setAppCachePath(context.getCacheDir().getAbsolutePath());
                    settings.setAppCacheMaxSize(0);
                    settings.setAppCacheEnabled(true);
                }
                settings.setDatabasePath(context.getDatabasePath("com.google.android.gms.ads.db").getAbsolutePath());
                settings.setDatabaseEnabled(true);
                settings.setDomStorageEnabled(true);
                settings.setDisplayZoomControls(false);
                settings.setBuiltInZoomControls(true);
                settings.setSupportZoom(true);
                ConfigKey<Boolean> key = ConfigKeys.fixedTextZoom;
                // Text zoom is pinned to 100 percent only when the flag is on; otherwise the
                // WebView's current text zoom is left unchanged.
                if (Settings.instance.flags.get(key).booleanValue()) {
                    settings.setTextZoom(100);
                }
                settings.setAllowContentAccess(false);
                // A return from this branch is always TRUE, so callers learn only that
                // configuration finished.
                return Boolean.TRUE;
            case 1:
                // The cache is a WeakHashMap keyed by Context, so an entry can vanish once its
                // Context is no longer strongly reachable; a null lookup means there is no
                // snapshot for this context yet.
                CachedSignals cached = (CachedSignals) ((WeakHashMap) ((ContextCache) this.second).entries).get((Context) this.first);
                SignalSnapshot snapshot;
                if (cached != null) {
                    long timestamp = cached.timestamp;
                    // Reuse the earlier snapshot while it is still within the cache lifetime.
                    if (((Long) CacheFlags.cacheTtl.value()).longValue() + timestamp >= AdsGlobals.instance.clock.currentTimeMillis()) {
                        // Example: with a TTL of 60000 ms and a snapshot stamped 1000, reuse holds
                        // while the clock reads up to 61000 inclusive; the old snapshot seeds the
                        // new collection, and the result replaces the map entry.
                        snapshot = new SignalCollector((Context) this.first, cached.snapshot).collect();
                        ((WeakHashMap) ((ContextCache) this.second).entries).put((Context) this.first, new CachedSignals(snapshot));
                        return snapshot;
                    }
                }
                // Reached when there is no entry or the entry has expired; a snapshot is collected
                // from scratch, stored for the context and returned.
                snapshot = new SignalCollector((Context) this.first).collect();
                ((WeakHashMap) ((ContextCache) this.second).entries).put((Context) this.first, new CachedSignals(snapshot));
                return snapshot;
            case 2:
                SignalRequestBuilder owner = (SignalRequestBuilder) this.first;
                Future future = (ResponseFuture) this.second;
                Objects.requireNonNull(owner);
                // future.get() blocks until the response bundle arrives, and the deferred query's
                // future is awaited the same way, so this branch can block on both and passes on
                // their InterruptedException or ExecutionException. The builder's fields fill the
                // remaining arguments, and the last two are passed as null.
                return new n1_2((Bundle) future.get(), (SdkVersionInfo) owner.versionInfo, (ApplicationInfo) owner.applicationInfo, (String) owner.packageName, (List) owner.contentUrls, (PackageInfo) owner.packageInfo, (String) ((ResponseFuture) ((LazyProvider) owner.deferredQuery).get()).get(), (String) owner.sessionToken, null, null);
            case 3:
                return ((SignalResult) this.second).provider.fetch((Context) this.first);
            default:
                // Futures are awaited in list order, so a slow early future delays delivery to
                // later consumers; futures that yield null are skipped, and the value itself is
                // returned unchanged.
                for (ResponseFuture future2 : (List<ResponseFuture>) this.first) {
                    ResultConsumer consumer = (ResultConsumer) future2.get();
                    if (consumer != null) {
                        Object value = this.second;
                        consumer.accept(value);
                    }
                }
                return this.second;
        }
    }

    public CallableTask(ContextCache cache, Context context) {
        this.kind = 1;
        this.second = cache;
        this.first = context;
    }

    public CallableTask(SignalRequestBuilder first, ResponseFuture second) {
        this.kind = 2;
        this.first = first;
        this.second = second;
    }

    public CallableTask(SignalResult second, Context first) {
        this.kind = 3;
        this.second = second;
        this.first = first;
    }

    public CallableTask(List first, Object second) {
        this.kind = 4;
        this.first = first;
        this.second = second;
    }
}
