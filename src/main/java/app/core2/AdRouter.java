/*
 * Packs many unrelated roles into one class. The constructor that is called sets kind and fills
 * the untyped primary, secondary and tertiary slots. Methods then cast those slots to the types
 * their role needs, so a method outside a kind switch fits only an instance built by the matching
 * constructor. The roles include forwarding mediation adapter callbacks to a listener, finishing
 * an HTML video web view load, choosing a media extractor by sniffing, writing timed samples to a
 * track, routing rewarded, app-open and interstitial load results, reporting an app-open close,
 * loading a stream with a fallback, and computing an AES-CMAC. The media roles depend on call
 * order: open comes before isPrepared, getDuration and cancelLoad, and onSourceReady comes before
 * writeSample.
 */
package app.core2;

import android.content.Context;
import android.net.Uri;
import android.os.RemoteException;

import adapter.AdapterError;
import ads.overlay.DispatchRunnable;
import ads.overlay.FailureRunnable;
import app.ads.ActionRunnable;
import app.ads.LoadedRunnable;
import app.ads.util.AdUtils;
import app.ads.util.BlockUtil;
import bytes.ByteOps;
import dispatch.TypedHolder;
import errors.ErrorMapper;
import globals.AdsGlobals;
import logging.Logger;
import mediation.BannerListener;
import mediation.InterstitialListener;
import mediation.NativeListener;
import tasks.NotifyTask;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class AdRouter implements ResultCallback, BannerListener, InterstitialListener, NativeListener, com.google.android.gms.ads.mediation.b_2, SampleReader, LoadListener, MacFunction {
    // Selects which role this instance plays; set by each constructor.
    public final int kind;

    /**
     * The meaning of each slot depends on kind. For kind 15, primary is the AES key, tertiary is
     * the first CMAC subkey and secondary is the second. For kind 14, primary is the current
     * MediaFormat, secondary is the track and tertiary is the timestamp adjuster.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Logs the adapter's code, message and domain, then passes the error to the AdapterListener in
     * primary (set by the kind 5 constructor) in its parcel form.
     */
    public final void onBannerFailedToLoad(MediationBannerAdapter adapter, AdapterError error) {
        com.google.android.gms.common.internal.c_2.d("#008 Must be called on the main UI thread.");
        int code = error.code;
        String message = error.message;
        String domain = error.domain;
        // String.valueOf turns a null message or domain into "null", so sizing the builder cannot
        // throw. The capacity is only a starting hint, and the builder grows if the code's digits
        // need more room.
        StringBuilder sb = new StringBuilder(String.valueOf(message).length() + 97 + String.valueOf(domain).length());
        sb.append("Adapter called onAdFailedToLoad with error. ErrorCode: ");
        sb.append(code);
        sb.append(". ErrorMessage: ");
        sb.append(message);
        sb.append(". ErrorDomain: ");
        sb.append(domain);
        Logger.info(sb.toString());
        // The listener call can raise RemoteException. It is logged and not rethrown, so a failed
        // remote call never propagates back into the adapter that reported the event.
        try {
            ((AdapterListener) this.primary).onAdFailedToLoadWithError(error.toParcel());
        } catch (RemoteException e) {
            Logger.warn("#007 Could not call remote method.", e);
        }
    }

    /**
     * Takes the same path as the banner failure callback, for an interstitial adapter.
     */
    public final void onInterstitialFailedToLoad(MediationInterstitialAdapter adapter, AdapterError error) {
        com.google.android.gms.common.internal.c_2.d("#008 Must be called on the main UI thread.");
        int code = error.code;
        String message = error.message;
        String domain = error.domain;
        StringBuilder sb = new StringBuilder(String.valueOf(message).length() + 97 + String.valueOf(domain).length());
        sb.append("Adapter called onAdFailedToLoad with error. ErrorCode: ");
        sb.append(code);
        sb.append(". ErrorMessage: ");
        sb.append(message);
        sb.append(". ErrorDomain: ");
        sb.append(domain);
        Logger.info(sb.toString());
        try {
            ((AdapterListener) this.primary).onAdFailedToLoadWithError(error.toParcel());
        } catch (RemoteException e) {
            Logger.warn("#007 Could not call remote method.", e);
        }
    }

    /**
     * Closed, loaded and opened each log a fixed message and then call the matching
     * AdapterListener method, catching RemoteException in the same way.
     */
    public final void onInterstitialClosed(MediationInterstitialAdapter adapter) {
        com.google.android.gms.common.internal.c_2.d("#008 Must be called on the main UI thread.");
        Logger.info("Adapter called onAdClosed.");
        try {
            ((AdapterListener) this.primary).onAdClosed();
        } catch (RemoteException e) {
            Logger.warn("#007 Could not call remote method.", e);
        }
    }

    /**
     * Integer-code variant: the bare code goes to onAdFailedToLoad rather than a parcelled error.
     */
    public final void onInterstitialFailedWithCode(MediationInterstitialAdapter adapter, int errorCode) {
        com.google.android.gms.common.internal.c_2.d("#008 Must be called on the main UI thread.");
        StringBuilder sb = new StringBuilder(55);
        sb.append("Adapter called onAdFailedToLoad with error ");
        sb.append(errorCode);
        sb.append(".");
        Logger.info(sb.toString());
        try {
            ((AdapterListener) this.primary).onAdFailedToLoad(errorCode);
        } catch (RemoteException e) {
            Logger.warn("#007 Could not call remote method.", e);
        }
    }

    public final void onInterstitialLoaded(MediationInterstitialAdapter adapter) {
        com.google.android.gms.common.internal.c_2.d("#008 Must be called on the main UI thread.");
        Logger.info("Adapter called onAdLoaded.");
        try {
            ((AdapterListener) this.primary).onAdLoaded();
        } catch (RemoteException e) {
            Logger.warn("#007 Could not call remote method.", e);
        }
    }

    public final void onInterstitialOpened(MediationInterstitialAdapter adapter) {
        com.google.android.gms.common.internal.c_2.d("#008 Must be called on the main UI thread.");
        Logger.info("Adapter called onAdOpened.");
        try {
            ((AdapterListener) this.primary).onAdOpened();
        } catch (RemoteException e) {
            Logger.warn("#007 Could not call remote method.", e);
        }
    }

    /**
     * Takes the same path as the banner failure callback, for a native adapter.
     */
    public final void onNativeFailedToLoad(MediationNativeAdapter adapter, AdapterError error) {
        com.google.android.gms.common.internal.c_2.d("#008 Must be called on the main UI thread.");
        int code = error.code;
        String message = error.message;
        String domain = error.domain;
        StringBuilder sb = new StringBuilder(String.valueOf(message).length() + 97 + String.valueOf(domain).length());
        sb.append("Adapter called onAdFailedToLoad with error. ErrorCode: ");
        sb.append(code);
        sb.append(". ErrorMessage: ");
        sb.append(message);
        sb.append(". ErrorDomain: ");
        sb.append(domain);
        Logger.info(sb.toString());
        try {
            ((AdapterListener) this.primary).onAdFailedToLoadWithError(error.toParcel());
        } catch (RemoteException e) {
            Logger.warn("#007 Could not call remote method.", e);
        }
    }

    /**
     * Kind 8: completes the SettableResult in secondary from the web view's load outcome.
     */
    @Override
    public final void onWebViewLoaded(boolean loaded) {
        HtmlVideoLoader loader = (HtmlVideoLoader) this.primary;
        com.google.android.gms.internal.ads.i2_2 webView = (com.google.android.gms.internal.ads.i2_2) this.tertiary;
        SettableResult result = (SettableResult) this.secondary;
        // Fails with NullPointerException before the result is touched if no loader was given.
        Objects.requireNonNull(loader);
        if (loaded) {
            if (loader.config.a != null && webView.d() != null) {
                webView.d().E3(loader.config.a);
            }
            // Completes the result with the value it already holds, so whoever waits on it
            // receives that value.
            result.set(result.value);
            return;
        }
        // A failed load turns into an AdLoadException with code 1 instead of a completed value.
        result.setException(new AdLoadException(1, "Html video Web View failed to load."));
    }

    /**
     * Kind 6: turns the adapter error into its parcel form and hands it to the LoadCallbackProxy
     * in primary. A RemoteException is logged with an empty message.
     */
    @Override
    public final void d(AdapterError error) {
        try {
            ((LoadCallbackProxy) this.primary).onFailure(error.toParcel());
        } catch (RemoteException e) {
            Logger.error("", e);
        }
    }

    /**
     * For the extractor role, true once open has chosen an extractor and stored it in tertiary.
     */
    public final boolean isPrepared() {
        return this.tertiary != null;
    }

    /**
     * Returns the read position of the input that open created, or -1 before open has run.
     */
    public final long getDuration() {
        PositionedInput input = (PositionedInput) this.secondary;
        if (input != null) {
            return input.getPosition();
        }
        return -1L;
    }

    /**
     * Kind 14, after onSourceReady: writes all remaining bytes of data to the track as one sample,
     * timestamped through the adjuster.
     */
    @Override
    public final void writeSample(ViewHelper data) {
        com.google.android.gms.internal.ads.e_2.e((TimestampAdjuster) this.tertiary);
        int sdkInt = PlatformInfo.SDK_INT;
        long offset = ((TimestampAdjuster) this.tertiary).getTimestampOffset();
        // This value is the "unset" marker, also used as the fallback timestamp below. While the
        // offset is unset, the sample is dropped and its bytes are left unread.
        if (offset == -9223372036854775807L) {
            return;
        }
        MediaFormat format = (MediaFormat) this.primary;
        // When the offset moves, a new format is built with the new subsampleOffsetUs. It is
        // stored back into primary so later calls compare against it, and it is sent to the track
        // before the sample data.
        if (offset != format.subsampleOffsetUs) {
            MediaFormatBuilder builder = new MediaFormatBuilder(format);
            builder.subsampleOffsetUs = offset;
            MediaFormat updated = new MediaFormat(builder);
            this.primary = updated;
            ((TrackOutput) this.secondary).format(updated);
        }
        // The size is read before sampleData consumes the bytes, and the same size is then passed
        // to sampleMetadata.
        int size = data.bytesLeft();
        ((TrackOutput) this.secondary).sampleData(data, size, 0);
        TimestampAdjuster adjuster = (TimestampAdjuster) this.tertiary;
        long timestamp;
        // Latest adjusted timestamp, falling back to the first one, or unset when neither is known.
        synchronized (adjuster) {
            long last = adjuster.lastSampleTimestamp;
            if (last != -9223372036854775807L) {
                timestamp = adjuster.timestampOffset + last;
            } else {
                long first = adjuster.firstSampleTimestamp;
                timestamp = first != Long.MAX_VALUE ? first : -9223372036854775807L;
            }
        }
        ((TrackOutput) this.secondary).sampleMetadata(timestamp, 1, size, 0, null);
    }

    /**
     * Wraps the reader in a fresh input on every call, then chooses an extractor on the first
     * call. Later calls reuse the chosen extractor and only swap in the new input.
     */
    public final void open(DataReader reader, Uri uri, Map<String, List<String>> headers, long position, long inputLength, ExtractorOutput output) throws UnrecognizedFormatException {
        ExtractorInput input = new ExtractorInput(reader, position, inputLength);
        this.secondary = input;
        if (this.tertiary != null) {
            return;
        }
        Extractor[] extractors = ((ExtractorsFactory) this.primary).createExtractors(uri, headers);
        // A single extractor is taken without sniffing. With several, they are tried in array
        // order and the first whose sniff returns true wins.
        if (extractors.length == 1) {
            this.tertiary = extractors[0];
        } else {
            int count = extractors.length;
            int index = 0;
            while (true) {
                if (index >= count) {
                    break;
                }
                Extractor extractor = extractors[index];
                try {
                    if (extractor.sniff(input)) {
                        this.tertiary = extractor;
                        // Resets the peek position so the chosen extractor, or the next candidate,
                        // starts peeking again from the input's current position.
                        input.peekPosition = 0;
                        break;
                    }
                } catch (EOFException e) {
                    // Not enough data to sniff; move on to the next extractor.
                } catch (Throwable th) {
                    // On any other failure, the peek position is still reset before the throwable
                    // is rethrown to the caller.
                    com.google.android.gms.internal.ads.e_2.d(this.tertiary != null || input.position == position);
                    input.peekPosition = 0;
                    throw th;
                }
                com.google.android.gms.internal.ads.e_2.d(this.tertiary != null || input.position == position);
                input.peekPosition = 0;
                index++;
            }
            // No candidate matched. For extractors named A and B, the message reads "None of the
            // available extractors (A, B) could read the stream." In every other case, the chosen
            // extractor is then initialised with output.
            if (this.tertiary == null) {
                int sdkInt = PlatformInfo.SDK_INT;
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < extractors.length; i++) {
                    sb.append(extractors[i].getClass().getSimpleName());
                    if (i < extractors.length - 1) {
                        sb.append(", ");
                    }
                }
                String names = sb.toString();
                StringBuilder message = new StringBuilder(names.length() + 58);
                message.append("None of the available extractors (");
                message.append(names);
                message.append(") could read the stream.");
                throw new UnrecognizedFormatException(message.toString(), uri);
            }
        }
        ((Extractor) this.tertiary).init(output);
    }

    /**
     * Kind 2 marks a stream extractor with seekingDisabled. Other kinds call cancel(false) on the
     * Loader held in tertiary.
     */
    public final void cancelLoad() {
        switch (kind) {
            case 2:
                Extractor extractor = (Extractor) this.tertiary;
                // Before open, tertiary is null, so instanceof fails and nothing changes.
                if (extractor instanceof StreamExtractor) {
                    ((StreamExtractor) extractor).seekingDisabled = true;
                    break;
                }
                break;
            default:
                ((Loader) this.tertiary).cancel(false);
                break;
        }
    }

    /**
     * Maps the throwable to an ErrorInfo for the rewarded (1), app-open (11) or interstitial (12)
     * loader. Under that loader's lock, it reports the failure, logs it and calls onLoadFailed on
     * the LoadCallback. Other kinds do nothing.
     */
    @Override
    public final void onError(Throwable th) {
        switch (kind) {
            case 1:
                // The component may be missing. In that case the error is mapped without a
                // context, and the failure is reported through the loader's listener and the
                // component built from the RewardedRequest, instead of through a FailureEvent.
                AdComponent rewardedComponent = ((com.google.android.gms.internal.ads.e5_2) this.secondary).e.c();
                ErrorInfo rewardedError = ErrorMapper.toErrorInfo(th, rewardedComponent == null ? null : rewardedComponent.context().l);
                synchronized ((com.google.android.gms.internal.ads.e5_2) this.secondary) {
                    if (rewardedComponent != null) {
                        rewardedComponent.events().N(new FailureEvent(rewardedError, 0));
                        ((com.google.android.gms.internal.ads.e5_2) this.secondary).b.execute(new ActionRunnable(this, rewardedError));
                    } else {
                        ((com.google.android.gms.internal.ads.e5_2) this.secondary).d.notifyFailed(rewardedError);
                        ((com.google.android.gms.internal.ads.e5_2) this.secondary).b((RewardedRequest) this.tertiary).a().a().f.N(FailureListener::onFailure);
                    }
                    // Logging and onLoadFailed come after both branches, so the callback is
                    // invoked whether or not a component existed.
                    Logger.logFailure(rewardedError.code, th, "RewardedAdLoader.onFailure");
                    ((LoadCallback) this.primary).onLoadFailed();
                }
                break;
            case 11:
                com.google.android.gms.internal.ads.q4_2 appOpenLoader = (com.google.android.gms.internal.ads.q4_2) this.secondary;
                AppOpenAdComponent appOpenComponent = (AppOpenAdComponent) appOpenLoader.e.c();
                ErrorInfo appOpenError = ErrorMapper.toErrorInfo(th, appOpenComponent == null ? null : appOpenComponent.context().l);
                synchronized ((com.google.android.gms.internal.ads.q4_2) this.secondary) {
                    ((com.google.android.gms.internal.ads.q4_2) this.secondary).h = null;
                    if (appOpenComponent != null) {
                        appOpenComponent.events().N(new FailureEvent(appOpenError, 0));
                        // The FailureTask is posted only when the APP_OPEN_LOADER flag is on. The
                        // FailureEvent goes out either way.
                        Flag<Boolean> appOpenFlag = Flags.APP_OPEN_LOADER;
                        if (FlagStore.INSTANCE.values.a(appOpenFlag).booleanValue()) {
                            ((com.google.android.gms.internal.ads.q4_2) this.secondary).b.execute(new FailureTask(this, appOpenError));
                        }
                    } else {
                        ((com.google.android.gms.internal.ads.q4_2) this.secondary).d.notifyFailed(appOpenError);
                        ((AppOpenAdComponent) ((com.google.android.gms.internal.ads.q4_2) this.secondary).c((AppOpenRequest) this.tertiary).b()).context().f.N(FailureListener::onFailure);
                    }
                    Logger.logFailure(appOpenError.code, th, "AppOpenAdLoader.onFailure");
                    ((LoadCallback) this.primary).onLoadFailed();
                }
                break;
            // Interstitial has no missing-component branch: the component passed to the
            // constructor is used directly for mapping and for the event.
            case 12:
                ErrorInfo interstitialError = ErrorMapper.toErrorInfo(th, ((InterstitialComponent) this.tertiary).context().l);
                synchronized ((com.google.android.gms.internal.ads.d5_2) this.secondary) {
                    ((com.google.android.gms.internal.ads.d5_2) this.secondary).h = null;
                    ((InterstitialComponent) this.tertiary).events().N(new FailureEvent(interstitialError, 0));
                    Flag<Boolean> interstitialFlag = Flags.INTERSTITIAL_LOADER;
                    // With INTERSTITIAL_LOADER on, two failure runnables are posted one after the
                    // other. With it off, only the event, the log and the callback happen.
                    if (FlagStore.INSTANCE.values.a(interstitialFlag).booleanValue()) {
                        ((com.google.android.gms.internal.ads.d5_2) this.secondary).b.execute(new FailureRunnable(this, interstitialError));
                        ((com.google.android.gms.internal.ads.d5_2) this.secondary).b.execute(new FailureTask(this, interstitialError, null));
                    }
                    Logger.logFailure(interstitialError.code, th, "InterstitialAdLoader.onFailure");
                    ((LoadCallback) this.primary).onLoadFailed();
                }
                break;
        }
    }

    /**
     * Kinds 1, 11 and 12 receive the loaded ad and hand it to the LoadCallback under the loader's
     * lock, after the loader's listeners are attached to the ad's settings. Any other kind treats
     * the object as a URL to ping.
     */
    @Override
    public final void handleEvent(Object obj) {
        switch (kind) {
            case 1:
                LoadedAd rewardedAd = (RewardedAd) obj;
                synchronized ((com.google.android.gms.internal.ads.e5_2) this.secondary) {
                    // The loader's listener is stored in the ad's settings before onLoaded runs,
                    // so the callback sees the ad already wired.
                    RequestParams rewardedParams = rewardedAd.component.n;
                    AdEventListener rewardedListener = ((com.google.android.gms.internal.ads.e5_2) this.secondary).d;
                    ((com.google.android.gms.internal.ads.x2_2) rewardedParams.settings).r = rewardedListener;
                    ((LoadCallback) this.primary).onLoaded(rewardedAd);
                    ((com.google.android.gms.internal.ads.e5_2) this.secondary).b.execute(new NotifyTask(((com.google.android.gms.internal.ads.e5_2) this.secondary).d));
                    ((com.google.android.gms.internal.ads.e5_2) this.secondary).d.notifyLoaded();
                }
                break;
            case 11:
                LoadedAd appOpenAd = (LoadedAd) obj;
                synchronized ((com.google.android.gms.internal.ads.q4_2) this.secondary) {
                    ((com.google.android.gms.internal.ads.q4_2) this.secondary).h = null;
                    // The app-open listener is attached only when APP_OPEN_LOADER is on. onLoaded
                    // runs either way.
                    Flag<Boolean> appOpenFlag = Flags.APP_OPEN_LOADER;
                    if (FlagStore.INSTANCE.values.a(appOpenFlag).booleanValue()) {
                        RequestParams appOpenParams = appOpenAd.component.n;
                        AppOpenListener appOpenListener = ((com.google.android.gms.internal.ads.q4_2) this.secondary).d;
                        ((com.google.android.gms.internal.ads.x2_2) appOpenParams.settings).q = appOpenListener;
                    }
                    ((LoadCallback) this.primary).onLoaded(appOpenAd);
                }
                break;
            case 12:
                LoadedAd interstitialAd = (com.google.android.gms.internal.ads.b3_2) obj;
                synchronized ((com.google.android.gms.internal.ads.d5_2) this.secondary) {
                    ((com.google.android.gms.internal.ads.d5_2) this.secondary).h = null;
                    Flag<Boolean> interstitialFlag = Flags.INTERSTITIAL_LOADER;
                    FlagStore store = FlagStore.INSTANCE;
                    if (store.values.a(interstitialFlag).booleanValue()) {
                        RequestParams interstitialParams = interstitialAd.component.n;
                        interstitialParams.applyListener(((com.google.android.gms.internal.ads.d5_2) this.secondary).d);
                        ((com.google.android.gms.internal.ads.x2_2) interstitialParams.settings).r = ((com.google.android.gms.internal.ads.d5_2) this.secondary).e;
                    }
                    ((LoadCallback) this.primary).onLoaded(interstitialAd);
                    // The flag is read again after onLoaded returns, so the two runnables are
                    // posted only after the callback has finished.
                    if (store.values.a(interstitialFlag).booleanValue()) {
                        ((com.google.android.gms.internal.ads.d5_2) this.secondary).b.execute(new DispatchRunnable(this));
                        ((com.google.android.gms.internal.ads.d5_2) this.secondary).b.execute(new LoadedRunnable(this));
                    }
                }
                break;
            // The URL is either queued in the PingStore as a PendingPing or sent at once through
            // the UrlPinger, depending on a setting read from the ad view. The ping records the
            // current time and gets 2 when a check on the view's context holds, else 1.
            default:
                String url = (String) obj;
                com.google.android.gms.internal.ads.i2_2 adView = (com.google.android.gms.internal.ads.i2_2) this.primary;
                if (adView.u().e0) {
                    PendingPing ping = new PendingPing(AdsGlobals.INSTANCE.clock.currentTimeMillis(), adView.U().b, url,
                            com.google.android.gms.ads.internal.util.g_2.g(adView.getContext()) ? 2 : 1);
                    PingStore pingStore = (PingStore) this.secondary;
                    pingStore.submit(new TypedHolder(pingStore, ping));
                } else {
                    ((UrlPinger) this.tertiary).ping(url);
                }
                break;
        }
    }

    /**
     * Kind 7: sends an "ad_closed" app-open record through one of two paths chosen by the
     * AD_CLOSED_EVENT flag. Both carry the same show_time, ad_format and acr values. For example,
     * showTime 1500 and reason 2 give show_time "1500" and acr "bb".
     */
    public final void reportAdClosed(long showTime, int reason) {
        Flag<Boolean> closedFlag = Flags.AD_CLOSED_EVENT;
        if (FlagStore.INSTANCE.values.a(closedFlag).booleanValue()) {
            EventReporter reporter = (EventReporter) this.primary;
            Event event = Event.create("ad_closed");
            event.attach((RequestInfo) ((AdResponse) this.secondary).details.p);
            event.params.put("show_time", String.valueOf(showTime));
            event.params.put("ad_format", "app_open_ad");
            event.params.put("acr", toAcrCode(reason));
            reporter.report(event);
            return;
        }
        // Fallback path: the same fields go into a builder from the factory, plus an explicit
        // "action" entry, because there is no Event.create naming the action.
        androidx.appcompat.widget.x_2 builder = ((PingBuilderFactory) this.tertiary).newBuilder();
        builder.p((RequestInfo) ((AdResponse) this.secondary).details.p);
        ((Map) builder.o).put("action", "ad_closed");
        ((Map) builder.o).put("show_time", String.valueOf(showTime));
        ((Map) builder.o).put("ad_format", "app_open_ad");
        ((Map) builder.o).put("acr", toAcrCode(reason));
        builder.u();
    }

    /**
     * Maps reason 1 to 5 onto a short code by switching on reason - 1. Reason 1 gives "h" and 5
     * gives "ac". Reasons 0, 6 or any other value fall to "u".
     */
    public static String toAcrCode(int reason) {
        switch (reason - 1) {
            case 0:
                return "h";
            case 1:
                return "bb";
            case 2:
                return "cc";
            case 3:
                return "cb";
            case 4:
                return "ac";
            default:
                return "u";
        }
    }

    /**
     * Kind 14: stores the adjuster, opens a new track with a freshly generated id and type 5, and
     * sends the initial format to it. writeSample depends on all three being in place.
     */
    @Override
    public final void onSourceReady(TimestampAdjuster adjuster, ExtractorOutput output, TrackIdGenerator idGenerator) {
        this.tertiary = adjuster;
        idGenerator.generateNewId();
        this.secondary = output.track(idGenerator.getTrackId(), 5);
        ((TrackOutput) this.secondary).format((MediaFormat) this.primary);
    }

    /**
     * Reports a stored fatal error first. Otherwise it reports the loader's current error once
     * retries are used up. With no error, or no loader, it returns normally.
     */
    public final void maybeThrowError(int minRetryCount) throws IOException {
        IOException fatalError = (IOException) this.secondary;
        if (fatalError != null) {
            throw fatalError;
        }
        Loader loader = (Loader) this.tertiary;
        if (loader != null) {
            int retries = minRetryCount;
            IOException currentError = loader.currentError;
            // The loader's error is thrown only once errorCount exceeds the given
            // minRetryCount. With minRetryCount 3, an errorCount of 3 returns and 4 throws.
            if (currentError == null || loader.errorCount <= retries) {
                return;
            }
            throw currentError;
        }
    }

    /**
     * Kind 9: loads the request's source with loader and applies transform on the background
     * executor in primary. The outer step pairs SourceUnavailableException with a FallbackLoad
     * that holds fallbackLoader, request and transform.
     */
    public final <RetT> ResponseFuture<RetT> loadAndTransform(com.google.android.gms.internal.ads.n1_2 request, StreamLoader<InputStream> loader, StreamLoader<InputStream> fallbackLoader, Transform<InputStream, RetT> transform) {
        String source = request.q;
        com.google.android.gms.ads.internal.util.g_2 adUtil = AdsGlobals.INSTANCE.adUtil;
        ResponseFuture future;
        // When a utility check on the source succeeds, no load is started. The future is created
        // already failed with SourceUnavailableException, which is the type the outer step pairs
        // with the fallback.
        if (com.google.android.gms.ads.internal.util.g_2.e(source)) {
            SourceUnavailableException unavailable = new SourceUnavailableException(1);
            future = new com.google.android.gms.internal.ads.y8_2<>(unavailable);
        } else {
            // ExecutionException from the primary load is handed to FutureFunctions.UNWRAP on the
            // same executor.
            future = com.google.android.gms.internal.ads.k0_2.k(loader.load(request), ExecutionException.class, FutureFunctions.UNWRAP, (BackgroundExecutor) this.primary);
        }
        return com.google.android.gms.internal.ads.k0_2.k(com.google.android.gms.internal.ads.k0_2.m(ChainedFuture.from(future), transform, (BackgroundExecutor) this.primary), SourceUnavailableException.class, new FallbackLoad<>(this, fallbackLoader, request, transform), (BackgroundExecutor) this.primary);
    }

    /**
     * Throws unless AdUtils.isPlatformFlagUnset(1) holds, using the FIPS-mode message. ECB without
     * padding fits here because CMAC encrypts exactly one 16-byte block per call.
     */
    public static Cipher createAesCipher() throws GeneralSecurityException {
        if (!AdUtils.isPlatformFlagUnset(1)) {
            throw new GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.");
        }
        return CryptoFactories.CIPHER.getInstance("AES/ECB/NoPadding");
    }

    /**
     * Kind 15: CBC-chains every block but the last through AES, with a zero starting state. The
     * final block is masked with one of the two subkeys before its encryption, and the last cipher
     * output is cut to outputLength bytes.
     */
    @Override
    public final byte[] computeCmac(byte[] input, int outputLength) throws GeneralSecurityException {
        if (outputLength <= 16) {
            Cipher cipher = createAesCipher();
            cipher.init(1, (SecretKey) this.primary);
            int length = input.length;
            // An empty input still counts as one block. A 20-byte input gives ceil(20/16) = 2
            // blocks, and 32 bytes also gives 2.
            int blocks = Math.max(1, (int) Math.ceil(length / 16.0d));
            // A complete last block is XORed with the first subkey in tertiary. A partial or empty
            // one is padded to 16 bytes and XORed with the second subkey in secondary. For 20
            // bytes, the 4 trailing bytes are padded. For 32 bytes, bytes 16 to 31 are used as is.
            byte[] lastBlock = blocks * 16 == length ? ByteOps.xorRange(input, (blocks - 1) * 16, (byte[]) this.tertiary, 0, 16) : ByteOps.xor(BlockUtil.pad(Arrays.copyOfRange(input, (blocks - 1) * 16, length)), (byte[]) this.secondary);
            byte[] state = new byte[16];
            // Each block except the last is XORed into the running state and then encrypted. For 2
            // blocks this loop runs once.
            for (int i = 0; i < blocks - 1; i++) {
                state = cipher.doFinal(ByteOps.xorRange(state, 0, input, i * 16, 16));
            }
            return Arrays.copyOf(cipher.doFinal(ByteOps.xor(lastBlock, state)), outputLength);
        }
        // Requests above 16 bytes fail here, before any cipher is created.
        throw new InvalidAlgorithmParameterException("outputLength too large, max is 16 bytes");
    }

    /**
     * Kind 3: primary holds a single-thread executor whose threads come from WorkerThreadFactory.
     */
    public AdRouter() {
        this.kind = 3;
        int priority = ThreadConfig.DEFAULT_PRIORITY;
        this.primary = Executors.newSingleThreadExecutor(new WorkerThreadFactory());
    }

    /**
     * Kind 14: the starting format carries only the container MIME type. writeSample later
     * replaces it whenever the timestamp offset changes.
     */
    public AdRouter(String containerMimeType) {
        this.kind = 14;
        MediaFormatBuilder builder = new MediaFormatBuilder();
        builder.containerMimeType = containerMimeType;
        this.primary = new MediaFormat(builder);
    }

    /**
     * Kinds 11, 12 and 1 share one layout: the loader goes in secondary and is also the lock
     * object, the LoadCallback goes in primary, and the request or component goes in tertiary.
     */
    public AdRouter(com.google.android.gms.internal.ads.q4_2 appOpenLoader, LoadCallback callback, AppOpenRequest request) {
        this.kind = 11;
        this.secondary = appOpenLoader;
        this.primary = callback;
        this.tertiary = request;
    }

    public AdRouter(com.google.android.gms.internal.ads.d5_2 interstitialLoader, LoadCallback callback, InterstitialComponent component) {
        this.kind = 12;
        this.secondary = interstitialLoader;
        this.primary = callback;
        this.tertiary = component;
    }

    public AdRouter(com.google.android.gms.internal.ads.w0_2 source, AdapterConfig config, AdapterCallback callback) {
        this.kind = 4;
        this.primary = source;
        this.tertiary = config;
        this.secondary = callback;
    }

    /**
     * Kind 6: primary holds the LoadCallbackProxy that d reports failures to.
     */
    public AdRouter(MediationAdapterWrapper wrapper, LoadCallbackProxy callback, AdapterListener listener) {
        this.kind = 6;
        this.secondary = wrapper;
        this.primary = callback;
        this.tertiary = listener;
    }

    /**
     * Validates the AES key length first, so a bad size throws before any cipher work is done.
     */
    public AdRouter(byte[] key) throws GeneralSecurityException {
        this.kind = 15;
        KeySizes.validateAesKeySize(key.length);
        this.primary = new SecretKeySpec(key, "AES");
        Cipher cipher = createAesCipher();
        cipher.init(1, (SecretKey) this.primary);
        // Encrypts an all-zero block under the key and doubles the result to get the first subkey.
        // Doubling that subkey again gives the second. computeCmac chooses between them by whether
        // the last block is complete.
        byte[] firstSubkey = BlockUtil.doubleBlock(cipher.doFinal(new byte[16]));
        this.tertiary = firstSubkey;
        this.secondary = BlockUtil.doubleBlock(firstSubkey);
    }

    /**
     * Kind 5: primary holds the AdapterListener used by the mediation callbacks.
     */
    public AdRouter(AdapterListener listener) {
        this.kind = 5;
        this.primary = listener;
    }

    /**
     * Kind 10: the TrackedEvents in secondary wraps the tracker in tertiary together with the
     * session's settings.
     */
    public AdRouter(AdSession session, EventReporter reporter) {
        this.kind = 10;
        this.primary = session;
        EventTracker tracker = new EventTracker(reporter);
        this.tertiary = tracker;
        SessionSettings settings = ((AdSession) this.primary).settings;
        this.secondary = new TrackedEvents(tracker, settings);
    }

    public AdRouter(HtmlVideoLoader loader, com.google.android.gms.internal.ads.i2_2 webView, SettableResult result) {
        this.kind = 8;
        this.primary = loader;
        this.tertiary = webView;
        this.secondary = result;
    }

    public AdRouter(com.google.android.gms.internal.ads.e5_2 rewardedLoader, LoadCallback callback, RewardedRequest request) {
        this.kind = 1;
        this.secondary = rewardedLoader;
        this.primary = callback;
        this.tertiary = request;
    }

    /**
     * Kind 7: the reporter and the builder factory back the two paths of reportAdClosed, and the
     * response supplies the request details both paths attach.
     */
    public AdRouter(PingBuilderFactory builderFactory, AdResponse response, EventReporter reporter) {
        this.kind = 7;
        this.primary = reporter;
        this.tertiary = builderFactory;
        this.secondary = response;
    }

    /**
     * Kind 9: primary is the executor used for every stage of loadAndTransform.
     */
    public AdRouter(BackgroundExecutor executor, CacheStore cache, RequestTracker tracker) {
        this.kind = 9;
        this.primary = executor;
        this.tertiary = cache;
        this.secondary = tracker;
    }

    /**
     * Kind 2: the factory supplies candidates to open. tertiary stays null until open chooses one.
     */
    public AdRouter(ExtractorsFactory factory) {
        this.kind = 2;
        this.primary = factory;
    }

    public AdRouter(com.google.android.gms.internal.ads.i1_2 holder) {
        this.kind = 0;
        this.primary = (RendererHost) holder.p;
        this.tertiary = (Context) holder.o;
        this.secondary = (WeakReference) holder.q;
    }

    /**
     * Kind 13: fills the slots that the URL branch of handleEvent reads.
     */
    public AdRouter(com.google.android.gms.internal.ads.i2_2 adView, UrlPinger pinger, PingStore pingStore) {
        this.kind = 13;
        this.primary = adView;
        this.tertiary = pinger;
        this.secondary = pingStore;
    }
}
