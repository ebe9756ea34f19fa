/*
 * Wires a per-request dependency graph. The constructor turns its inputs and the parent's shared
 * providers into provider objects, gives each one the providers it depends on, and stores every
 * node in a public field. Each factory takes fields assigned earlier in the constructor, so the
 * order of the assignments cannot be freely rearranged. Three strands meet at the end. One is a
 * listener set that feeds the pipeline monitor in executorProvider. Another is a loader chain that
 * ends in adLoaderProvider. The third is thirty signal sources gathered into gateway.
 * finalProvider joins these strands into a future for the load result.
 */
package app.core2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import client.StateHolder;
import collect.Capacities;
import config.OverrideModule;
import context.ContextModule;
import loading.LoadModule;
import loading.LoadModuleFactory;
import loading.LoadOctupleFactory;
import loading.LoadResult;
import loading.LoadTripleFactory;
import loading.LoaderTask;
import loading.LoaderTaskFactory;
import loading.RequestStringFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every field is public final, so the graph cannot be rewired once it is built; a different wiring
 * needs a new instance.
 */
public final class AppComponent {
  /**
   * Supplies the shared nodes (contexts, executors, config and stores) that the constructor reads
   * throughout; this instance adds the per-request nodes on top of them.
   */
  public final ParentComponent parent;
  public final InstanceProvider<Context> appContextProvider;
  public final InstanceProvider<String> appNameProvider;
  public final InstanceProvider<com.google.android.gms.internal.ads.z_2> adFormatProvider;
  public final InstanceProvider<String> adUnitIdProvider;
  public final InstanceProvider<com.google.android.gms.internal.ads.y_2> clientInfoProvider;
  public final InstanceProvider<PipelineStage> signalsProvider;
  public final InstanceProvider<PipelineStage> rendererProvider;
  /**
   * Yields a map with exactly two entries, SIGNALS to signalsProvider and RENDERER to
   * rendererProvider, built once in the constructor.
   */
  public final InstanceProvider<Map<com.google.android.gms.internal.ads.q5_2, PipelineStage>> signalsByTypeProvider;
  public final InstanceProvider<StageRegistry> signalProvidersProvider;
  public final InstanceProvider<Set<ListenerRegistration<PipelineListener>>> listenersProvider;
  public final InstanceProvider<AdRequestInfo> adRequestProvider;
  public final InstanceProvider<RequestTracker> requestProvider;
  /**
   * Raw-typed ProviderSetFactory whose single element provider is the default request factory.
   */
  public final InstanceProvider requestFactoriesProvider;
  public final InstanceProvider<ResponseRecorder> responseBuilderProvider;
  public final InstanceProvider responseFactoriesProvider;
  public final InstanceProvider<RequestParams> requestParamsProvider;
  public final InstanceProvider<RequestHandler> requestHandlerProvider;
  public final InstanceProvider<ListenerRegistration<PipelineListener>> listenerProvider;
  public final InstanceProvider<com.google.android.gms.internal.ads.o3_2> networkConfigProvider;
  public final InstanceProvider<Set<ListenerRegistration<PipelineListener>>> extraListenersProvider;
  public final InstanceProvider<SettingsStore> settingsProvider;
  public final InstanceProvider<TestModeConfig> testModeConfigProvider;
  public final InstanceProvider<ListenerRegistration<PipelineListener>> configListenerProvider;
  /**
   * Draws on two single-registration providers and two set providers, split across the two lists
   * given to ProviderSetFactory.
   */
  public final InstanceProvider<Set<ListenerRegistration<PipelineListener>>> listenerSetProvider;
  public final InstanceProvider listenerSetHolder;
  /**
   * Holds a PipelineMonitor despite the name; it is the first dependency of gateway and
   * finalProvider, and it also feeds packageNameProvider.
   */
  public final InstanceProvider<PipelineMonitor> executorProvider;
  public final InstanceProvider<SessionInfo> sessionProvider;
  public final InstanceProvider<CacheStore> cacheProvider;
  public final InstanceProvider<AdDataSource> sourceProvider;
  public final InstanceProvider<LoaderTask> adLoaderProvider;
  public final InstanceProvider<Context> activityContextProvider;
  public final InstanceProvider<ApplicationInfo> appInfoProvider;
  public final InstanceProvider<PackageInfo> packageInfoProvider;
  public final InstanceProvider<ResponseFuture<String>> packageNameProvider;
  public final InstanceProvider<StateHolder> adsStateProvider;
  public final InstanceProvider<RequestConfig> requestConfigProvider;
  public final InstanceProvider<com.google.android.gms.internal.ads.t1_2> adsSettingsProvider;
  public final InstanceProvider<RequestTiming> timeProvider;
  public final InstanceProvider<String> userAgentProvider;
  public final InstanceProvider<com.google.android.gms.internal.ads.k5_2> nativeAdInfoProvider;
  public final InstanceProvider<RequestSignalSource> requestHandlerSource;
  public final InstanceProvider<ExtrasSignalSource> listRequestProvider;
  public final InstanceProvider<DeviceSignalSource> consentRequestProvider;
  public final InstanceProvider<Set<String>> stringSetProvider;
  public final InstanceProvider<ParamsSignalSource> consentQueryProvider;
  public final InstanceProvider<ExtrasSignalSource> listRequestSource;
  public final InstanceProvider<AppSignalSource> responseHandlerProvider;
  public final InstanceProvider optionalProvider;
  public final InstanceProvider<Bundle> bundleProvider;
  public final InstanceProvider<ContextSignalSource> signalProviderX;
  public final InstanceProvider<ScreenSignalSource> consentProvider;
  public final InstanceProvider<PackageSignalSource> sessionSignalProvider;
  public final InstanceProvider<ExtraSignals> nullableProvider;
  public final InstanceProvider<OptionalSignalSource> responseProvider;
  public final InstanceProvider<ExtrasSignalSource> listRequestProvider2;
  public final InstanceProvider<ContextSignalSource> signalProvider2;
  public final InstanceProvider<ResponseFuture<String>> signalResultProvider;
  public final InstanceProvider<AppSignalSource> responseHandler2;
  public final InstanceProvider<ParamsSignalSource> consentQueryProvider2;
  public final InstanceProvider<NetworkSignalSource> networkSignalProvider;
  public final InstanceProvider<LocaleSignalSource> localeSignalProvider;
  public final InstanceProvider<ParamsSignalSource> consentQueryProvider3;
  public final InstanceProvider<AudioSignalSource> audioSignalProvider;
  public final InstanceProvider<AppSignalSource> responseHandler3;
  public final InstanceProvider<DeviceSignalSource> consentRequestProvider3;
  public final InstanceProvider<String> stringProvider;
  public final InstanceProvider<com.google.android.gms.internal.ads.f4_2> resultHolderProvider;
  public final InstanceProvider<IdentifierSignalSource> identifierSignalProvider;
  public final InstanceProvider<ScreenSignalSource> consentProvider2;
  public final InstanceProvider<com.google.android.gms.internal.ads.u4_2> nullableProvider2;
  public final InstanceProvider<InterstitialSignalSource> interstitialSignalProvider;
  public final InstanceProvider<String> asyncProvider;
  public final InstanceProvider<RequestIdSignalSource> requestIdSignalProvider;
  public final InstanceProvider<ExtrasSignalSource> listRequestProvider3;
  public final InstanceProvider<DeviceSignalSource> consentRequestProvider4;
  public final InstanceProvider<TimedSignalSource> timedSignalProvider;
  /**
   * Set factory over all thirty signal-source providers; it is the only input listenerFactory
   * takes besides the executor factory.
   */
  public final InstanceProvider<Set<SignalSource<? extends Signal<Bundle>>>> listenersSet;
  public final InstanceProvider<androidx.appcompat.widget.x_2> listenerFactory;
  public final InstanceProvider<SignalGateway> gateway;
  /**
   * Top of the graph and the only field whose factory takes both adLoaderProvider and gateway.
   */
  public final InstanceProvider<ResponseFuture<LoadResult>> finalProvider;

  /**
   * visibilityObserver, currentTimeMillis and variableWidths are each read by several factories,
   * and anrOverrides only by extraListenersProvider. signalHolder and interstitialParamHolder are
   * only wrapped as constants and may be null.
   */
  public AppComponent(ParentComponent parent, LoadModule variableWidths, SessionHolder sessionHolder, OverrideModule anrOverrides, RequestModule currentTimeMillis, ContextModule visibilityObserver, ExtraSignals signalHolder, com.google.android.gms.internal.ads.u4_2 interstitialParamHolder) {
    this.parent = parent;
    this.appContextProvider = new ContextModuleFactory(visibilityObserver, parent.contextProvider);
    this.appNameProvider = new AppNameFactory(appContextProvider);
    // Providers that are not already caching get wrapped in a CachingProvider.
    LoadModuleFactory provider = new LoadModuleFactory(variableWidths, 1);
    Object uninitialized = CachingProvider.UNINITIALIZED;
    // The (Object) cast keeps the instanceof check legal even when the factory's static type
    // cannot be a CachingProvider; a factory that already caches is used as is.
    adFormatProvider = (Object) provider instanceof CachingProvider ? (InstanceProvider<com.google.android.gms.internal.ads.z_2>) (InstanceProvider) provider : new CachingProvider<>(provider);
    InstanceProvider provider2 = AdUnitIdFactory.INSTANCE;
    // AdUnitIdFactory.INSTANCE is a shared singleton, but each component gets its own wrapper
    // around it. That same wrapper then reaches clientInfoProvider, requestParamsProvider,
    // requestIdSignalProvider and gateway.
    adUnitIdProvider = !(provider2 instanceof CachingProvider) ? new CachingProvider<>(provider2) : provider2;
    // Combines the parent context, app name, SDK info, ad format and the string from
    // adUnitIdProvider; the trailing number is passed to the factory as its id.
    InstanceProvider provider3 = new QuintupleFactory(parent.contextProvider, appNameProvider, parent.sdkInfoProvider, adFormatProvider, adUnitIdProvider, 6);
    clientInfoProvider = !(provider3 instanceof CachingProvider) ? new CachingProvider<>(provider3) : provider3;
    InstanceProvider provider4 = SignalsStageFactory.INSTANCE;
    signalsProvider = !(provider4 instanceof CachingProvider) ? new CachingProvider<>(provider4) : provider4;
    InstanceProvider provider5 = RendererStageFactory.INSTANCE;
    rendererProvider = !(provider5 instanceof CachingProvider) ? new CachingProvider<>(provider5) : provider5;
    int mapCapacity = ProviderMapFactory.CAPACITY;
    // Sized through Capacities for the two entries put below; LinkedHashMap keeps SIGNALS ahead of
    // RENDERER in iteration order.
    LinkedHashMap map = new LinkedHashMap<>(Capacities.forExpectedSize(2));
    map.put(com.google.android.gms.internal.ads.q5_2.SIGNALS, signalsProvider);
    map.put(com.google.android.gms.internal.ads.q5_2.RENDERER, rendererProvider);
    signalsByTypeProvider = new ProviderMapFactory<>(map);
    this.signalProvidersProvider = new StageRegistryFactory(clientInfoProvider, signalsByTypeProvider);
    // The shared executor factory is reused by most nodes below, sometimes passed as its own type
    // and sometimes through a raw InstanceProvider cast.
    ExecutorFactory executorFactory = ExecutorDefaults.FACTORY;
    // A set of listener registrations derived from the stage registry; it becomes one of the two
    // set-valued inputs of listenerSetProvider.
    InstanceProvider provider6 = new BinaryFactory(executorFactory, signalProvidersProvider, 7);
    listenersProvider = !(provider6 instanceof CachingProvider) ? new CachingProvider<>(provider6) : provider6;
    this.adRequestProvider = new AdRequestInfoFactory(visibilityObserver, parent.adsConfigProvider);
    InstanceProvider provider7 = new BinaryFactory(parent.trackerStoreProvider, adRequestProvider, 8);
    // The request tracker joins the parent's tracker store with the ad request info built from
    // visibilityObserver and the parent's ads config.
    requestProvider = !(provider7 instanceof CachingProvider) ? new CachingProvider<>(provider7) : provider7;
    int setCapacity = ProviderSetFactory.CAPACITY;
    // ProviderSetFactory takes element providers first and set providers second; here there is one
    // element, the default request factory, and no sets.
    ArrayList requestFactories = new ArrayList<>(1);
    List requestFactoryCollections = Collections.emptyList();
    requestFactories.add(RequestFactoryDefaults.INSTANCE);
    requestFactoriesProvider = new ProviderSetFactory<>(requestFactories, requestFactoryCollections);
    // The response recorder reads the request tracker, the request factory set and the parent's
    // time source.
    InstanceProvider provider8 = new TripleFactory(requestProvider, requestFactoriesProvider, parent.timeSourceProvider, 1);
    responseBuilderProvider = !(provider8 instanceof CachingProvider) ? new CachingProvider<>(provider8) : provider8;
    ArrayList responseFactories = new ArrayList<>(1);
    List responseFactoryCollections = Collections.emptyList();
    responseFactories.add(ResponseFactoryDefaults.INSTANCE);
    responseFactoriesProvider = new ProviderSetFactory<>(responseFactories, responseFactoryCollections);
    // ProviderFactory3 with id 17 reads the string from adUnitIdProvider and returns a new
    // RequestParams holding it under "request_id", so a provided "x1" gives params
    // {request_id=x1}. The wrap keeps one instance for every dependent.
    InstanceProvider provider9 = new ProviderFactory3(adUnitIdProvider, 17);
    this.requestParamsProvider = !(provider9 instanceof CachingProvider) ? new CachingProvider<>(provider9) : provider9;
    // The request handler pairs the response factory set with the request params above.
    InstanceProvider provider10 = new PairedFactory(responseFactoriesProvider, requestParamsProvider, 15);
    this.requestHandlerProvider = !(provider10 instanceof CachingProvider) ? new CachingProvider<>(provider10) : provider10;
    // One listener registration built from the response recorder, executor factory and request
    // handler; together with configListenerProvider it forms the single-element half of
    // listenerSetProvider.
    InstanceProvider provider11 = new TripleFactory(responseBuilderProvider, executorFactory, requestHandlerProvider, 0);
    listenerProvider = !(provider11 instanceof CachingProvider) ? new CachingProvider<>(provider11) : provider11;
    InstanceProvider provider12 = new PairedFactory(parent.networkStateProvider, parent.configStoreProvider, 11);
    networkConfigProvider = !(provider12 instanceof CachingProvider) ? new CachingProvider<>(provider12) : provider12;
    // This node is assigned without the caching wrap, unlike the other set-valued listener nodes.
    extraListenersProvider = (InstanceProvider<Set<ListenerRegistration<PipelineListener>>>) (InstanceProvider) new ModuleTripleFactory(anrOverrides, networkConfigProvider, executorFactory, 8);
    InstanceProvider provider13 = SettingsDefaults.INSTANCE;
    settingsProvider = !(provider13 instanceof CachingProvider) ? new CachingProvider<>(provider13) : provider13;
    // Test-mode config is derived from the settings store and then turned into a listener
    // registration with the executor factory.
    testModeConfigProvider = new TestModeConfigFactory(settingsProvider);
    InstanceProvider provider14 = new BinaryFactory(testModeConfigProvider, executorFactory, 13);
    configListenerProvider = !(provider14 instanceof CachingProvider) ? new CachingProvider<>(provider14) : provider14;
    // The adds alternate between the two lists, but only list membership matters. listenerProvider
    // and configListenerProvider supply one registration each, while listenersProvider and
    // extraListenersProvider supply sets.
    ArrayList listenerProviders = new ArrayList<>(2);
    ArrayList listenerSetProviders = new ArrayList<>(2);
    listenerSetProviders.add(listenersProvider);
    listenerProviders.add(listenerProvider);
    listenerSetProviders.add(extraListenersProvider);
    listenerProviders.add(configListenerProvider);
    listenerSetProvider = new ProviderSetFactory<>(listenerProviders, listenerSetProviders);
    listenerSetHolder = new PipelineListenerFactory(listenerSetProvider);
    // The pipeline monitor uses the executor factory, the parent's scheduled executor and the
    // listener set. Wrapping it gives gateway, packageNameProvider and finalProvider one shared
    // instance.
    InstanceProvider provider15 = new TripleFactory(executorFactory, parent.scheduledExecutorProvider, listenerSetHolder, 17);
    executorProvider = !(provider15 instanceof CachingProvider) ? new CachingProvider<>(provider15) : provider15;
    // This begins the loading chain: session info and the cache store feed the data source, which
    // feeds the LoaderTask provider that only finalProvider reads.
    this.sessionProvider = new SessionInfoFactory(parent.contextProvider);
    // The cache store takes seven dependencies: five from the parent plus the cache and load
    // defaults.
    this.cacheProvider = (InstanceProvider<CacheStore>) (InstanceProvider) new SeptupleFactory(parent.contextProvider, parent.executorProvider, CacheDefaults.FACTORY, parent.cacheConfigStoreProvider, parent.cacheConfigProvider, parent.cacheEntriesProvider, LoadDefaults.FACTORY, 1);
    this.sourceProvider = new AdDataSourceFactory(parent.scheduledExecutorProvider, (InstanceProvider) executorFactory, sessionProvider, cacheProvider);
    this.adLoaderProvider = new LoaderTaskFactory((InstanceProvider) executorFactory, sourceProvider);
    // This node is built from the currentTimeMillis module and the app context. Its single wrapped
    // instance feeds app info, package info, package name, an app signal source, the identifier
    // source and the timed source.
    ActivityContextFactory activityContextFactory = new ActivityContextFactory(currentTimeMillis, appContextProvider);
    activityContextProvider = (Object) activityContextFactory instanceof CachingProvider ? (InstanceProvider<Context>) (InstanceProvider) activityContextFactory : new CachingProvider<>(activityContextFactory);
    this.appInfoProvider = new AppInfoFactory(activityContextProvider);
    InstanceProvider provider16 = new TwoDependencyFactory(activityContextProvider, appInfoProvider, 14);
    packageInfoProvider = !(provider16 instanceof CachingProvider) ? new CachingProvider<>(provider16) : provider16;
    InstanceProvider provider17 = new PairedFactory(executorProvider, activityContextProvider, 14);
    packageNameProvider = !(provider17 instanceof CachingProvider) ? new CachingProvider<>(provider17) : provider17;
    this.adsStateProvider = new AdsStateFactory(visibilityObserver, parent.adsConfigProvider);
    this.requestConfigProvider = new RequestConfigFactory(currentTimeMillis);
    // This is the timing chain: the settings node reads the time source, ad request and request
    // config, timeProvider pairs the time source with it, and userAgentProvider reads
    // timeProvider.
    InstanceProvider provider18 = new LoadTripleFactory(parent.timeSourceProvider, adRequestProvider, requestConfigProvider, 12);
    adsSettingsProvider = !(provider18 instanceof CachingProvider) ? new CachingProvider<>(provider18) : provider18;
    PairedFactory timeFactory = new PairedFactory(parent.timeSourceProvider, adsSettingsProvider, 2);
    timeProvider = (Object) timeFactory instanceof CachingProvider ? (InstanceProvider<RequestTiming>) (InstanceProvider) timeFactory : new CachingProvider<>(timeFactory);
    this.userAgentProvider = new UserAgentFactory(currentTimeMillis, timeProvider);
    BinaryFactory nativeAdInfoFactory = new BinaryFactory(appContextProvider, adRequestProvider, 16);
    nativeAdInfoProvider = (Object) nativeAdInfoFactory instanceof CachingProvider ? (InstanceProvider<com.google.android.gms.internal.ads.k5_2>) (InstanceProvider) nativeAdInfoFactory : new CachingProvider<>(nativeAdInfoFactory);
    // From here each signal source comes from a generic factory and is cast through raw
    // InstanceProvider. These casts are unchecked, so a wrong factory or id only fails with a
    // ClassCastException where the value is used.
    this.requestHandlerSource = (InstanceProvider<RequestSignalSource>) (InstanceProvider) new QuintupleFactory(userAgentProvider, parent.clientVersionProvider, timeProvider, nativeAdInfoProvider, requestConfigProvider, 11);
    this.listRequestProvider = (InstanceProvider<ExtrasSignalSource>) (InstanceProvider) new QuadrupleFactory(parent.cachedSignalSourceProvider, requestConfigProvider, appContextProvider, parent.adsConfigProvider, 21);
    this.consentRequestProvider = (InstanceProvider<DeviceSignalSource>) (InstanceProvider) new TwoDependencyFactory(parent.timeSourceProvider, requestConfigProvider, 16);
    // This uses the same variableWidths module as adFormatProvider; id 0 yields the string set
    // here, where id 1 yields the ad format.
    InstanceProvider provider19 = new LoadModuleFactory(variableWidths, 0);
    stringSetProvider = !(provider19 instanceof CachingProvider) ? new CachingProvider<>(provider19) : provider19;
    this.consentQueryProvider = (InstanceProvider<ParamsSignalSource>) (InstanceProvider) new TripleFactory(parent.backgroundExecutorProvider, appContextProvider, stringSetProvider, 10);
    this.listRequestSource = (InstanceProvider<ExtrasSignalSource>) (InstanceProvider) new QuadrupleFactory(parent.backgroundExecutorProvider, parent.adModuleInfoProvider, parent.preferencesStoreProvider, parent.consentStoreProvider, 22);
    this.responseHandlerProvider = (InstanceProvider<AppSignalSource>) (InstanceProvider) new PairedFactory(activityContextProvider, executorFactory, 19);
    this.optionalProvider = new SingleSignalFactory(stringSetProvider, 10);
    // The Bundle comes from the currentTimeMillis module and is combined with the executor factory
    // in signalProviderX.
    this.bundleProvider = new BundleFactory(currentTimeMillis);
    this.signalProviderX = (InstanceProvider<ContextSignalSource>) (InstanceProvider) new DualFactory(executorFactory, bundleProvider, 18);
    this.consentProvider = (InstanceProvider<ScreenSignalSource>) (InstanceProvider) new TwoDependencyFactory(appContextProvider, executorFactory, 18);
    this.sessionSignalProvider = (InstanceProvider<PackageSignalSource>) (InstanceProvider) new BinaryFactory(appInfoProvider, packageInfoProvider, 15);
    // This provider yields the extra signals passed to the constructor, which may be null. The
    // OptionalSignalSource built on it receives that value.
    this.nullableProvider = ConstantProvider.of(signalHolder);
    this.responseProvider = (InstanceProvider<OptionalSignalSource>) (InstanceProvider) new SingleProviderFactory(nullableProvider, 13);
    this.listRequestProvider2 = (InstanceProvider<ExtrasSignalSource>) (InstanceProvider) new QuadrupleFactory(executorFactory, requestConfigProvider, parent.sdkInfoProvider, adRequestProvider, 23);
    this.signalProvider2 = (InstanceProvider<ContextSignalSource>) (InstanceProvider) new DualFactory(executorFactory, appContextProvider, 17);
    InstanceProvider provider20 = new TripleFactory(parent.signalClientProvider, appContextProvider, executorFactory, 2);
    // The wrapped future is shared, so responseHandler2 reads one signal result per component.
    signalResultProvider = !(provider20 instanceof CachingProvider) ? new CachingProvider<>(provider20) : provider20;
    this.responseHandler2 = (InstanceProvider<AppSignalSource>) (InstanceProvider) new PairedFactory(signalResultProvider, executorFactory, 17);
    this.consentQueryProvider2 = (InstanceProvider<ParamsSignalSource>) (InstanceProvider) new TripleFactory(executorFactory, appContextProvider, parent.sdkInfoProvider, 12);
    this.networkSignalProvider = (InstanceProvider<NetworkSignalSource>) (InstanceProvider) new DualFactory(executorFactory, appContextProvider, 19);
    this.localeSignalProvider = (InstanceProvider<LocaleSignalSource>) (InstanceProvider) new SingleModuleFactory(executorFactory, 10);
    this.consentQueryProvider3 = (InstanceProvider<ParamsSignalSource>) (InstanceProvider) new TripleFactory(parent.deviceStateProvider, executorFactory, appContextProvider, 11);
    this.audioSignalProvider = (InstanceProvider<AudioSignalSource>) (InstanceProvider) new SingleSignalFactory(executorFactory, 11);
    this.responseHandler3 = (InstanceProvider<AppSignalSource>) (InstanceProvider) new PairedFactory(executorFactory, parent.timedStateProvider, 20);
    this.consentRequestProvider3 = (InstanceProvider<DeviceSignalSource>) (InstanceProvider) new TwoDependencyFactory(executorFactory, parent.adsConfigProvider, 17);
    RequestStringFactory requestStringFactory = new RequestStringFactory(variableWidths);
    // The wrapped request string is shared by the identifier source, listRequestProvider3 and the
    // timed source.
    stringProvider = (Object) requestStringFactory instanceof CachingProvider ? requestStringFactory : new CachingProvider<>(requestStringFactory);
    SingleProviderFactory resultHolderFactory = new SingleProviderFactory(parent.adModuleInfoProvider, 11);
    resultHolderProvider = (Object) resultHolderFactory instanceof CachingProvider ? (InstanceProvider<com.google.android.gms.internal.ads.f4_2>) (InstanceProvider) resultHolderFactory : new CachingProvider<>(resultHolderFactory);
    // The identifier source takes eight inputs, including the wrapped string, the activity context
    // and the result holder built from the parent's ad module info.
    this.identifierSignalProvider = (InstanceProvider<IdentifierSignalSource>) (InstanceProvider) new LoadOctupleFactory(executorFactory, parent.scheduledExecutorProvider, stringProvider, parent.identifierClientProvider, activityContextProvider, requestConfigProvider, resultHolderProvider, parent.adModuleInfoProvider, 2);
    this.consentProvider2 = (InstanceProvider<ScreenSignalSource>) (InstanceProvider) new TwoDependencyFactory(executorFactory, appContextProvider, 20);
    // This yields the interstitial parameters passed to the constructor, which may be null, for
    // the interstitial signal source below.
    nullableProvider2 = ConstantProvider.of(interstitialParamHolder);
    this.interstitialSignalProvider = (InstanceProvider<InterstitialSignalSource>) (InstanceProvider) new SingleModuleFactory(nullableProvider2, 9);
    InstanceProvider provider21 = AsyncStringDefaults.INSTANCE;
    asyncProvider = !(provider21 instanceof CachingProvider) ? new CachingProvider<>(provider21) : provider21;
    // The request-id source pairs the shared string from adUnitIdProvider with the wrapped async
    // string.
    this.requestIdSignalProvider = (InstanceProvider<RequestIdSignalSource>) (InstanceProvider) new PairedFactory(adUnitIdProvider, asyncProvider, 21);
    this.listRequestProvider3 = (InstanceProvider<ExtrasSignalSource>) (InstanceProvider) new QuadrupleFactory(executorFactory, parent.receiverInfoProvider, requestConfigProvider, stringProvider, 24);
    this.consentRequestProvider4 = (InstanceProvider<DeviceSignalSource>) (InstanceProvider) new TwoDependencyFactory(parent.backgroundExecutorProvider, parent.mediaCacheStoreProvider, 19);
    this.timedSignalProvider = (InstanceProvider<TimedSignalSource>) (InstanceProvider) new SextupleFactory(executorFactory, parent.scheduledExecutorProvider, stringProvider, activityContextProvider, requestConfigProvider, parent.configStoreProvider, 4);
    // Capacity 30 matches the thirty providers added below. Two of them, the cached and extra
    // sources, come from the parent rather than this component.
    List signalSources = new ArrayList<>(30);
    // No set providers are given, so each signal source contributes one element.
    List signalSourceCollections = Collections.emptyList();
    signalSources.add(requestHandlerSource);
    signalSources.add(listRequestProvider);
    signalSources.add(consentRequestProvider);
    signalSources.add(consentQueryProvider);
    signalSources.add(listRequestSource);
    signalSources.add(responseHandlerProvider);
    signalSources.add(optionalProvider);
    signalSources.add(signalProviderX);
    signalSources.add(consentProvider);
    signalSources.add(sessionSignalProvider);
    signalSources.add(responseProvider);
    signalSources.add(listRequestProvider2);
    signalSources.add(signalProvider2);
    signalSources.add(responseHandler2);
    signalSources.add(consentQueryProvider2);
    // The parent's cached source is also a dependency of listRequestProvider above, so it reaches
    // the set twice: once directly and once through that source.
    signalSources.add(parent.cachedSignalSourceProvider);
    signalSources.add(networkSignalProvider);
    signalSources.add(parent.extraSignalSourceProvider);
    signalSources.add(localeSignalProvider);
    signalSources.add(consentQueryProvider3);
    signalSources.add(audioSignalProvider);
    signalSources.add(responseHandler3);
    signalSources.add(consentRequestProvider3);
    signalSources.add(identifierSignalProvider);
    signalSources.add(consentProvider2);
    signalSources.add(interstitialSignalProvider);
    signalSources.add(requestIdSignalProvider);
    signalSources.add(listRequestProvider3);
    signalSources.add(consentRequestProvider4);
    signalSources.add(timedSignalProvider);
    this.listenersSet = new ProviderSetFactory<>(signalSources, signalSourceCollections);
    // Collects the thirty-source set with the executor factory; gateway is the only node that
    // reads it.
    this.listenerFactory = new SignalCollectorFactory<>((InstanceProvider) executorFactory, listenersSet);
    SignalDefaultFactory signalDefaultFactory = SignalDefaults.FACTORY;
    // The gateway gathers ten inputs: the monitor, SDK info, app and package details, the
    // package-name future, ads state, the string from adUnitIdProvider and the signal collector.
    this.gateway = new SignalGatewayFactory(executorProvider, parent.sdkInfoProvider, appInfoProvider, appNameProvider, (InstanceProvider) signalDefaultFactory, packageInfoProvider, packageNameProvider, adsStateProvider, adUnitIdProvider, listenerFactory);
    InstanceProvider provider22 = new LoadTripleFactory(executorProvider, adLoaderProvider, gateway, 0);
    finalProvider = !(provider22 instanceof CachingProvider) ? new CachingProvider<>(provider22) : provider22;
  }
}
