/*
 * Builds one of seventeen kinds of result from two stored providers, chosen by an integer id fixed
 * at construction; ids outside 0 to 15 behave as 16. The constructor only stores the providers and
 * id. In get(), each branch either calls a provider's get() and casts the result, or casts the
 * provider object itself to a narrower type. Several branches pair a signal or extension with the
 * static BackgroundExecutors.blocking executor in an ExecutorListener, while others take their
 * executor from the second provider. Because these casts are not checked at compile time, a wrong
 * provider type surfaces only when get() runs, as a ClassCastException.
 */
package app.core2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * 依赖注入工厂类
 *
 * 这个工厂类根据类型标识创建不同的实例。
 */
public final class ProviderFactory2 implements Factory {
    /**
     * For ids 0, 13, 14, 15 and 16 this object itself is cast to ContextSupplier,
     * RequestConfigModule, ContextModule or AppInfoProvider. Other ids call get() and cast the
     * result, and id 7 ignores it.
     */
    public final Provider<Context> contextProvider;
    /**
     * Ids 7, 8 and 16 cast this object itself to a factory or provider type. Ids 1, 2, 6, 10 and
     * 13 never read it.
     */
    public final Provider<SignalsSource> dependencyProvider;
    /**
     * Selects the branch in get(). Any value not listed there, including negatives, takes the same
     * path as 16.
     */
    public final int providerId;

    /**
     * 构造工厂实例
     *
     * @param contextProvider 上下文提供者
     * @param dependencyProvider 依赖提供者
     * @param providerType 提供者类型标识
     */
    public ProviderFactory2(Provider contextProvider, Provider dependencyProvider, int providerType) {
        // The raw Provider arguments are stored in typed fields without any check, so their real
        // types are enforced only by the casts in get().
        this.providerId = providerType;
        // Every branch, including default, assigns the same two fields, so all ids, including 0
        // and values above 16, produce identical state; only get() tells them apart.
        switch (providerType) {
            case 1:
                this.contextProvider = contextProvider;
                this.dependencyProvider = dependencyProvider;
                break;
            case 2:
                this.contextProvider = contextProvider;
                this.dependencyProvider = dependencyProvider;
                break;
            case 3:
                this.contextProvider = contextProvider;
                this.dependencyProvider = dependencyProvider;
                break;
            case 4:
                this.contextProvider = contextProvider;
                this.dependencyProvider = dependencyProvider;
                break;
            case 5:
                this.contextProvider = contextProvider;
                this.dependencyProvider = dependencyProvider;
                break;
            case 6:
                this.contextProvider = contextProvider;
                this.dependencyProvider = dependencyProvider;
                break;
            case 7:
                this.contextProvider = contextProvider;
                this.dependencyProvider = dependencyProvider;
                break;
            case 8:
                this.contextProvider = contextProvider;
                this.dependencyProvider = dependencyProvider;
                break;
            case 9:
                this.contextProvider = contextProvider;
                this.dependencyProvider = dependencyProvider;
                break;
            case 10:
                this.contextProvider = contextProvider;
                this.dependencyProvider = dependencyProvider;
                break;
            case 11:
                this.contextProvider = contextProvider;
                this.dependencyProvider = dependencyProvider;
                break;
            case 12:
                this.contextProvider = contextProvider;
                this.dependencyProvider = dependencyProvider;
                break;
            case 13:
                this.contextProvider = contextProvider;
                this.dependencyProvider = dependencyProvider;
                break;
            case 14:
                this.contextProvider = contextProvider;
                this.dependencyProvider = dependencyProvider;
                break;
            case 15:
                this.contextProvider = contextProvider;
                this.dependencyProvider = dependencyProvider;
                break;
            case 16:
                this.contextProvider = contextProvider;
                this.dependencyProvider = dependencyProvider;
                break;
            default:
                this.contextProvider = contextProvider;
                this.dependencyProvider = dependencyProvider;
                break;
        }
    }

    /**
     * 创建服务实例
     *
     * 根据构造时指定的提供者类型，创建相应的服务实例。
     *
     * @return 创建的服务实例
     */
    @Override
    public final Object get() {
        // Each call reads the providers again and builds its result then; this factory caches
        // nothing between calls.
        switch (providerId) {
            case 0:
                // Id 0 is reached only by passing 0 to the constructor, which handles it in its
                // default branch.
                Context context = ((ContextSupplier) contextProvider).getContext();
                SignalsSource signalsProvider = dependencyProvider.get();
                return new ContextSignals(context, signalsProvider);

            case 1:
                ExtensionConfig extensionConfig = (ExtensionConfig) contextProvider.get();
                // The static executor is read at call time, and requireNonNull throws
                // NullPointerException with this message if it is still null.
                ListeningExecutor blockingExecutor = BackgroundExecutors.blocking;
                Objects.requireNonNull(blockingExecutor, "Cannot return null from a non-@Nullable @Provides method");
                return new ExecutorListener<>(extensionConfig, blockingExecutor);

            case 2:
                com.google.android.gms.internal.ads.p2_2 metadataExtension = (com.google.android.gms.internal.ads.p2_2) contextProvider.get();
                ListeningExecutor metadataBlockingExecutor = BackgroundExecutors.blocking;
                Objects.requireNonNull(metadataBlockingExecutor, "Cannot return null from a non-@Nullable @Provides method");
                return new ExecutorListener<>(metadataExtension, metadataBlockingExecutor);

            case 3:
                com.google.android.gms.internal.ads.x2_2 interstitialExtension = (com.google.android.gms.internal.ads.x2_2) contextProvider.get();
                // Ids 3, 4 and 5 run identical code. Unlike ids 1, 2, 6 and 10, they take their
                // Executor from dependencyProvider rather than the shared blocking executor.
                Executor interstitialExecutor = (Executor) dependencyProvider.get();
                return new ExecutorListener<>(interstitialExtension, interstitialExecutor);

            case 4:
                com.google.android.gms.internal.ads.x2_2 appOpenExtension = (com.google.android.gms.internal.ads.x2_2) contextProvider.get();
                Executor appOpenExecutor = (Executor) dependencyProvider.get();
                return new ExecutorListener<>(appOpenExtension, appOpenExecutor);

            case 5:
                com.google.android.gms.internal.ads.x2_2 audioExtension = (com.google.android.gms.internal.ads.x2_2) contextProvider.get();
                Executor audioExecutor = (Executor) dependencyProvider.get();
                return new ExecutorListener<>(audioExtension, audioExecutor);

            case 6:
                com.google.android.gms.internal.ads.n3_2 feedbackExtension = (com.google.android.gms.internal.ads.n3_2) contextProvider.get();
                ListeningExecutor feedbackBlockingExecutor = BackgroundExecutors.blocking;
                Objects.requireNonNull(feedbackBlockingExecutor, "Cannot return null from a non-@Nullable @Provides method");
                return new ExecutorListener<>(feedbackExtension, feedbackBlockingExecutor);

            case 7:
                ListeningExecutor expiredExecutor = BackgroundExecutors.blocking;
                Objects.requireNonNull(expiredExecutor, "Cannot return null from a non-@Nullable @Provides method");
                // Id 7 never reads contextProvider; dependencyProvider must itself implement
                // ExpiryListenerFactory.
                ExpiryListener expiryListener = ((ExpiryListenerFactory) (Object) dependencyProvider).get();
                // The flag is read on every call, so a later change affects later results: true
                // gives a one-element set holding the listener, false gives an empty set.
                Flag<Boolean> expiryFlag = Flags.expiryListenerEnabled;
                // 仅在开关打开时才注册该监听器
                Set expiredSet = FlagRegistry.instance.store.get(expiryFlag).booleanValue() ?
                    Collections.singleton(new ExecutorListener<>(expiryListener, expiredExecutor)) :
                    Collections.emptySet();
                Objects.requireNonNull(expiredSet, "Cannot return null from a non-@Nullable @Provides method");
                return expiredSet;

            case 8:
                KeyValueInfo keyValueName = (KeyValueInfo) contextProvider.get();
                // The provider object itself must implement AdConfigProvider, or this cast throws
                // ClassCastException.
                AdConfig configProvider = ((AdConfigProvider) (Object) dependencyProvider).get();
                return new KeyValueSignal(keyValueName, configProvider);

            case 9:
                // Casting through Object lets the Context-typed result be cast to String. The
                // provider must actually hold a String, or a ClassCastException is thrown here.
                String statsLocation = (String) (Object) contextProvider.get();
                KeyValueInfo statsInfo = (KeyValueInfo) dependencyProvider.get();
                return new StatsSignal(statsLocation, statsInfo);

            case 10:
                ExperimentExtension experimentExtension = (ExperimentExtension) contextProvider.get();
                ListeningExecutor experimentBlockingExecutor = BackgroundExecutors.blocking;
                Objects.requireNonNull(experimentBlockingExecutor, "Cannot return null from a non-@Nullable @Provides method");
                return new ExecutorListener<>(experimentExtension, experimentBlockingExecutor);

            case 11:
                VersionInfo versionInfo = (VersionInfo) contextProvider.get();
                com.google.android.gms.internal.ads.m3_2 applicationSpecsResponse = (com.google.android.gms.internal.ads.m3_2) dependencyProvider.get();
                return new VersionSignal(versionInfo, applicationSpecsResponse);

            case 12:
                // Same cast through Object as id 9: the supplied value must really be a String.
                String initWithoutLoad = (String) (Object) contextProvider.get();
                ExecutorSource executorProvider = (ExecutorSource) dependencyProvider.get();
                return new InitSignal(initWithoutLoad, executorProvider);

            case 13:
                // The module's configProvider field is read directly. The RequestSignal is built
                // on each call and then paired with the blocking executor.
                RequestConfig requestConfig = ((RequestConfigModule) (Object) contextProvider).configProvider.get();
                RequestSignal httpRequest = new RequestSignal(requestConfig);
                ListeningExecutor httpExecutor = BackgroundExecutors.blocking;
                Objects.requireNonNull(httpExecutor, "Cannot return null from a non-@Nullable @Provides method");
                return new ExecutorListener<>(httpRequest, httpExecutor);

            case 14:
                ContextModule extensionApi = (ContextModule) (Object) contextProvider;
                // Fails with NullPointerException when the stored provider is null, before the
                // executor is read.
                Objects.requireNonNull(extensionApi);
                ListeningExecutor extensionBlockingExecutor = BackgroundExecutors.blocking;
                Objects.requireNonNull(extensionBlockingExecutor, "Cannot return null from a non-@Nullable @Provides method");
                // The module's contextSource must be a ContextSource. Its Context and the blocking
                // executor feed the ContextTask.
                Context appContext = ((ContextSource) extensionApi.contextSource).getContext();
                ContextTask extensionWrapper = new ContextTask(extensionBlockingExecutor, appContext);
                timing.TimeSource userAttestation = (timing.TimeSource) dependencyProvider.get();
                // The task, a fixed 10000L and the TimeSource from dependencyProvider are passed
                // together to TimeoutSignal.
                return new TimeoutSignal<>(extensionWrapper, 10000L, userAttestation);

            case 15:
                // The context provider itself must implement AppInfoProvider; only the package
                // info comes through dependencyProvider.get().
                ApplicationInfo applicationInfo = ((AppInfoProvider) (Object) contextProvider).get();
                PackageInfo packageInfo = (PackageInfo) dependencyProvider.get();
                return new PackageSignals(applicationInfo, packageInfo);

            case 16:
            // Id 16 and every unlisted id build a k5_2 from the Context and AdConfig. For example,
            // an id of 42 lands here.
            default:
                Context keySyncContext = ((ContextSupplier) contextProvider).getContext();
                AdConfig keySyncConfig = ((AdConfigProvider) (Object) dependencyProvider).get();
                return new com.google.android.gms.internal.ads.k5_2(keySyncContext, keySyncConfig);
        }
    }
}
