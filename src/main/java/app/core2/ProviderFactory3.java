/*
 * One factory class serving many roles: the id, fixed at construction, selects which provide()
 * branch runs. Most branches read the single stored provider, either through provide() or by
 * casting it to a concrete factory and calling create(). They return a new holder, a set or a
 * constant. Since provider is declared as a Context provider but each branch casts it differently,
 * callers must pass the provider that the id's branch expects.
 */
package app.core2;

import android.content.Context;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import tasks.TaskRunner;
import timing.TimeSource;

public final class ProviderFactory3 implements ProvisionFactory {
  /**
   * Ids 0 to 19 have their own provide() branch; 20 and any other value fall to default.
   */
  public final int id;
  /**
   * Declared as a Context provider, but each branch casts it to the type its id needs.
   */
  public final InstanceProvider<Context> provider;

  public ProviderFactory3(InstanceProvider provider, int id) {
    this.id = id;
    // Every case assigns the same provider, so the id only changes behaviour in provide().
    switch (id) {
      case 1:
        this.provider = provider;
        break;
      case 2:
        this.provider = provider;
        break;
      case 3:
        this.provider = provider;
        break;
      case 4:
        this.provider = provider;
        break;
      case 5:
        this.provider = provider;
        break;
      case 6:
        this.provider = provider;
        break;
      case 7:
        this.provider = provider;
        break;
      case 8:
        this.provider = provider;
        break;
      case 9:
        this.provider = provider;
        break;
      case 10:
        this.provider = provider;
        break;
      case 11:
        this.provider = provider;
        break;
      case 12:
        this.provider = provider;
        break;
      case 13:
        this.provider = provider;
        break;
      case 14:
        this.provider = provider;
        break;
      case 15:
        this.provider = provider;
        break;
      case 16:
        this.provider = provider;
        break;
      case 17:
        this.provider = provider;
        break;
      case 18:
        this.provider = provider;
        break;
      case 19:
        this.provider = provider;
        break;
      case 20:
        this.provider = provider;
        break;
      default:
        this.provider = provider;
    }
  }

  @Override
  public Object provide() {
    switch (id) {
      case 0:
        // Here the provider must be a ContextModuleFactory; its create() result is wrapped instead
        // of calling provide().
        AppContextInfo appContextInfo = new AppContextInfo(((ContextModuleFactory) provider).create());
        return appContextInfo;
      case 1:
        // Here the provider must be a ContextModuleHolder whose contextFactory is an
        // AppContextFactory; a task runner is built for that context.
        TaskRunner taskRunner = TaskRunners.forContext(((AppContextFactory) ((ContextModuleHolder) (Object) provider).contextFactory).create()).build();
        TaskRunnerInfo taskRunnerInfo = new TaskRunnerInfo(taskRunner);
        return taskRunnerInfo;
      case 2:
        MediaCacheInfo gADvideoCacheCount = new MediaCacheInfo((MediaCacheStore) (Object) provider.provide());
        return gADvideoCacheCount;
      case 3:
        Map map = ((ProviderMapFactory) provider).provide();
        KeyedListeners type0Data = new KeyedListeners<>(map);
        return type0Data;
      case 4:
        AdListenerGroup responseBodyData = new AdListenerGroup((AdListenerSet) (Object) provider.provide());
        return responseBodyData;
      case 5:
        // Cases 5 to 9 share one shape: the provider must be a ProviderSetFactory, and its set is
        // wrapped in the listener-set type chosen by the id.
        EventListenerSet prefixData = new EventListenerSet(((ProviderSetFactory) provider).provide());
        return prefixData;
      case 6:
        AdListenerSet feedStorage = new AdListenerSet(((ProviderSetFactory) provider).provide());
        return feedStorage;
      case 7:
        LoadListenerSet responseInfo = new LoadListenerSet(((ProviderSetFactory) provider).provide());
        return responseInfo;
      case 8:
        ClickListenerSet headerStorage = new ClickListenerSet(((ProviderSetFactory) provider).provide());
        return headerStorage;
      case 9:
        ImpressionListenerSet responseBodyStorage = new ImpressionListenerSet(((ProviderSetFactory) provider).provide());
        return responseBodyStorage;
      case 10:
        LifecycleListener lifecycleListener = (LifecycleListener) (Object) provider.provide();
        BackgroundExecutor callbackExecutor = ExecutorPool.CALLBACKS;
        // Registers the provided listener on the CALLBACKS executor as a one-element set.
        Set listenerSet = Collections.singleton(new ListenerRegistration<>(lifecycleListener, callbackExecutor));
        Objects.requireNonNull(listenerSet, "Cannot return null from a non-@Nullable @Provides method");
        return listenerSet;
      case 11:
        Set formats;
        // A non-null adSize gives {"banner"}; params without an ad size give an empty set.
        if (((AdParamsFactory) (Object) provider).create().adSize != null) {
          formats = Collections.singleton("banner");
        } else {
          formats = Collections.emptySet();
        }
        Objects.requireNonNull(formats, "Cannot return null from a non-@Nullable @Provides method");
        return formats;
      case 12:
        ServerConfigHolder serverConfigHolder = new ServerConfigHolder(((ServerConfigFactory) (Object) provider).create());
        return serverConfigHolder;
      case 13:
        // A format type of 3 gives REWARDED_INTERSTITIAL; any other type gives
        // REWARD_BASED_VIDEO_AD.
        return ((RequestConfigFactory) (Object) provider).create().format.type == 3 ? com.google.android.gms.internal.ads.z_2.REWARDED_INTERSTITIAL
            : com.google.android.gms.internal.ads.z_2.REWARD_BASED_VIDEO_AD;
      case 14:
        AdModuleInfo interstitialModuleInfo = new AdModuleInfo((com.google.android.gms.internal.ads.m3_2) (Object) provider.provide());
        return interstitialModuleInfo;
      case 15:
        // This case and default ignore the provider and build their holder on
        // ExecutorPool.DEFAULT.
        BackgroundExecutor defaultExecutor = ExecutorPool.DEFAULT;
        Objects.requireNonNull(defaultExecutor, "Cannot return null from a non-@Nullable @Provides method");
        ReceiverInfo interstitialReceiver = new ReceiverInfo(defaultExecutor);
        return interstitialReceiver;
      case 16:
        com.google.android.gms.internal.ads.q3_2 contextHolder = new com.google.android.gms.internal.ads.q3_2(((AppContextFactory) provider).create());
        return contextHolder;
      case 17:
        String requestId = (String) (Object) provider.provide();
        // Each call returns a fresh RequestParams with the provided string under "request_id";
        // AppComponent wraps this id-17 factory in a CachingProvider.
        RequestParams videoModuleInfo = new RequestParams();
        videoModuleInfo.params.put("request_id", requestId);
        return videoModuleInfo;
      case 18:
        TraceHolder responseBodyV2Data = new TraceHolder((TraceInfo) (Object) provider.provide());
        return responseBodyV2Data;
      case 19:
        com.google.android.gms.internal.ads.h5_2 ownerListener = new com.google.android.gms.internal.ads.h5_2((TimeSource) (Object) provider.provide());
        return ownerListener;
      // Reached for id 20 and any id without a case.
      default:
        BackgroundExecutor executor = ExecutorPool.DEFAULT;
        Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
        ExecutorHolder userVisibleHintTransaction = new ExecutorHolder(executor);
        return userVisibleHintTransaction;
    }
  }
}
