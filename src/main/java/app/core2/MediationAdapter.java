/*
 * Packs many small, unrelated roles into one class. Each constructor fixes kind and fills the two
 * untyped slots, primary and secondary. Each method casts those slots to the types its kind
 * expects. Methods shared by several roles switch on kind. The rest assume the caller built the
 * matching kind, so calling one on a mismatched kind generally fails at its first cast. Roles
 * include load and mediation callbacks, data source factories, caption track setup and frame
 * parsing, string splitting, item-list building, a lazily built string map and a lazily created
 * cache directory.
 */
package app.core2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import callbacks.ListenerNotifier;
import errors.LoadError;
import logging.Logger;

@Deprecated
public class MediationAdapter implements com.google.android.gms.ads.mediation.b_2, ServiceClientTask, DataSourceProvider, SourceFactory, ResultCallback, DatabaseOperation, CacheDirectorySupplier, PlayerEventListener {
    /**
     * Set only by a constructor and never changed. It picks the branch in every switch and fixes
     * what primary and secondary hold. The int constructor stores its argument as is, while every
     * other constructor writes its own fixed value.
     */
    public final int kind;
    /**
     * The meaning of both slots depends on kind. For example, kind 12 keeps a string here and its
     * owner in secondary, while kind 13 keeps the result callback here and the tracker in
     * secondary.
     */
    public Object primary;
    public Object secondary;

    /**
     * Kind 2 gets a 512-byte output buffer with a data stream writing into it, and kind 3 gets an
     * empty map for getMap. Any other number gives the future-backed form: a new future in primary
     * and a counter starting at zero in secondary. It also registers a runner on the background
     * executor here, before loadAd or fail can be called.
     */
    public MediationAdapter(int i) {
        this.kind = i;
        switch (i) {
            case 2:
                this.primary = new ByteArrayOutputStream(512);
                this.secondary = new DataOutputStream((ByteArrayOutputStream) this.primary);
                return;
            case 3:
                this.primary = new HashMap();
                return;
            default:
                this.primary = new com.google.android.gms.internal.ads.y1_2();
                this.secondary = new AtomicInteger(0);
                com.google.android.gms.internal.ads.y1_2 future = (com.google.android.gms.internal.ads.y1_2) this.primary;
                DelegateTask task = new DelegateTask(this);
                TaskExecutor executor = ExecutorPool.background;
                future.b(new CallbackRunner(future, task), executor);
                return;
        }
    }

    /**
     * Kind 21 only. Walks the keys of flagSet in flagSet's own order, looks each one up in the
     * state's event table, and hands the player, the flags and that table to the target.
     */
    @Override
    public void remapSparseArray(Object obj, FlagSet flagSet) {
        com.google.android.gms.internal.ads.u9_2 state = (com.google.android.gms.internal.ads.u9_2) this.primary;
        Player player = (Player) this.secondary;
        EventTarget target = (EventTarget) obj;
        SparseArray<EventInfo> sparseArray = state.q;
        SparseArray sparseArray2 = new SparseArray(flagSet.size());
        for (int i = 0; i < flagSet.size(); i++) {
            com.google.android.gms.internal.ads.e_2.c(i, flagSet.flags.size());
            int keyAt = flagSet.flags.keyAt(i);
            EventInfo eventInfo = sparseArray.get(keyAt);
            // A flag whose key has no entry in the state's event table throws
            // NullPointerException, so the target never receives a partial table.
            Objects.requireNonNull(eventInfo);
            sparseArray2.append(keyAt, eventInfo);
        }
        target.onEvents(player, flagSet, sparseArray2);
    }

    @Override
    public void d(LoadError error) {
        // Kind 6 logs the adapter's class name with the error's code, message and domain, then
        // reports the same error to the listener in three forms. Every other kind forwards only
        // the parcel to the load callback.
        switch (this.kind) {
            case 6:
                try {
                    String canonicalName = ((AdapterWrapper) this.secondary).adapter.getClass().getCanonicalName();
                    int i = error.code;
                    String str = error.message;
                    String str2 = error.domain;
                    // The builder capacity is only a size estimate from the three strings plus the
                    // fixed text; a null part counts as the four characters of null.
                    Logger.warn(new StringBuilder(String.valueOf(canonicalName).length() + 85 + String.valueOf(str).length() + String.valueOf(str2).length()).append(canonicalName).append("failed to load mediation ad: ErrorCode = ").append(i).append(". ErrorMessage = ").append(str).append(". ErrorDomain = ").append(str2).toString());
                    ((AdapterListener) this.primary).onAdFailedWithError(error.toParcel());
                    ((AdapterListener) this.primary).onAdFailedWithMessage(error.code, error.message);
                    ((AdapterListener) this.primary).onAdFailedWithCode(error.code);
                    return;
                } catch (RemoteException e) {
                    // A RemoteException from any of the three listener calls ends the method
                    // there, so the later forms are not sent; the exception is only logged.
                    Logger.logThrowable("", e);
                    return;
                }
            default:
                try {
                    ((LoadCallback) this.primary).onLoadFailed(error.toParcel());
                    return;
                } catch (RemoteException e2) {
                    Logger.logThrowable("", e2);
                    return;
                }
        }
    }

    /**
     * Kind 18 only. Creates one output track per format in primary, in list order, so track i
     * belongs to format i. The id source is advanced before each track, so every track and format
     * takes the next id. Each format is expected to carry one of the two closed-caption mime types
     * tested below.
     */
    public void createCaptionTracks(TrackFactory trackFactory, TrackIdSource idSource) {
        for (int i = 0; i < ((OutputTrack[]) this.secondary).length; i++) {
            idSource.advance();
            OutputTrack track = trackFactory.createTrack(idSource.trackId(), 3);
            TrackFormat format = (TrackFormat) ((List) this.primary).get(i);
            String str = format.mimeType;
            boolean matches = "application/cea-608".equals(str);
            if (!matches) {
                matches = "application/cea-708".equals(str);
            }
            boolean valid = matches;
            String mimeText = String.valueOf(str);
            com.google.android.gms.internal.ads.e_2.b(valid, mimeText.length() != 0 ? "Invalid closed caption mime type provided: ".concat(mimeText) : new String("Invalid closed caption mime type provided: "));
            // Only the sample mime type, role flags, language, selection flags and
            // initialization data are copied from the source format.
            FormatBuilder formatBuilder = new FormatBuilder();
            formatBuilder.id = idSource.formatId();
            formatBuilder.sampleMimeType = str;
            formatBuilder.roleFlags = format.roleFlags;
            formatBuilder.language = format.language;
            formatBuilder.selectionFlags = format.selectionFlags;
            formatBuilder.initializationData = format.initializationData;
            // The array filled here is the same one parseFrame hands to the caption parser.
            track.setFormat(new TrackFormat(formatBuilder));
            ((OutputTrack[]) this.secondary)[i] = track;
        }
    }

    @Override
    public void deliver(Object obj) {
        // Kind 12 reports an event built from the owner's request, response and tracking data,
        // carrying both the stored string and the delivered string. Kind 13 marks the tracker done
        // before forwarding the result, so the tracker is settled by the time the callback runs.
        // Any other kind passes the stored string and handler to the delivered object.
        switch (this.kind) {
            case 12:
                com.google.android.gms.internal.ads.p2_2 owner = (com.google.android.gms.internal.ads.p2_2) this.secondary;
                EventReporter reporter = owner.u_3;
                EventFactory factory = owner.t;
                AdRequestInfo request = owner.r;
                AdResponseInfo response = owner.s;
                reporter.report(factory.create(request, response, false, (String) this.primary, (String) obj, response.trackingData));
                return;
            case 13:
                AdResult result = (AdResult) obj;
                LoadTracker.markDone((LoadTracker) this.secondary);
                ((ResultCallback) this.primary).deliver(result);
                return;
            default:
                ((com.google.android.gms.internal.ads.i2_2) obj).E0((String) this.primary, (MessageHandler) this.secondary);
                return;
        }
    }

    @Deprecated
    public void loadAd(SuccessCallback successCallback, FailureCallback failureCallback) {
        com.google.android.gms.internal.ads.y1_2 future = (com.google.android.gms.internal.ads.y1_2) this.primary;
        androidx.appcompat.widget.x_2 listenerPair = new androidx.appcompat.widget.x_2(successCallback, failureCallback);
        TaskExecutor executor = ExecutorPool.background;
        CallbackRunner runner = new CallbackRunner(future, listenerPair);
        future.n.b(runner, executor);
    }

    public void notifyListener(PlaybackStats stats) {
        // acquires the lock of stats once before posting
        synchronized (stats) {
        }
        Handler handler = (Handler) this.primary;
        // The handler is null when this was built with a null listener, and then nothing is
        // posted.
        if (handler != null) {
            handler.post(new ListenerNotifier(this, stats));
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            // Kind 5 returns the name read from the native ad at construction; this is null if
            // that remote call failed.
            case 5:
                return (String) this.primary;
            default:
                return super.toString();
        }
    }

    @Override
    public StreamSource createDataSource() {
        // Kind 10 wraps a fresh source from the wrapped factory with the component's fields and a
        // task adapter. The byte-array form built as kind 11 instead wraps the array, its length
        // and a fresh inner source.
        switch (this.kind) {
            case 10:
                com.google.android.gms.internal.ads.g2_2 component = (com.google.android.gms.internal.ads.g2_2) this.primary;
                SourceFactory factory = (SourceFactory) this.secondary;
                return new ComponentStreamSource(component.p, factory.createDataSource(), component.E, component.F, component, new TaskAdapter(component));
            default:
                SourceFactory innerFactory = (SourceFactory) this.primary;
                byte[] bArr = (byte[]) this.secondary;
                // forces static initialization of h2_2
                int ignored = com.google.android.gms.internal.ads.h2_2.I;
                StreamSource inner = innerFactory.createDataSource();
                return new CombinedSource(new ByteArraySource(bArr), bArr.length, inner);
        }
    }

    @Override
    public DataSource createDataSourceFactory() {
        // Kind 9 only: each call asks the wrapped provider for a new factory and wraps it with the
        // component's fields and a delegate task over the component.
        com.google.android.gms.internal.ads.e2_2 component = (com.google.android.gms.internal.ads.e2_2) this.primary;
        DataSourceProvider provider = (DataSourceProvider) this.secondary;
        return new ServiceRequest(component.p, provider.createDataSourceFactory(), component.D, component.E, component, new DelegateTask(component));
    }

    /**
     * Kind 19: makes the item and extra lists with the given initial capacities. A zero count
     * stores the immutable empty list, so addItem or addExtra on that side throws
     * UnsupportedOperationException. For example, new MediationAdapter(0, 2) accepts extras but
     * not items.
     */
    public MediationAdapter(int i, int i2) {
        this.kind = 19;
        this.primary = i == 0 ? Collections.emptyList() : new ArrayList(i);
        this.secondary = i2 == 0 ? Collections.emptyList() : new ArrayList(i2);
    }

    @Override
    public void onFailure(Throwable th) {
        // Mirrors deliver. Kind 12 reports the same event with null in place of a delivered
        // string. Kind 13 marks the tracker done before forwarding the throwable. Other kinds
        // ignore the failure.
        switch (this.kind) {
            case 12:
                com.google.android.gms.internal.ads.p2_2 owner = (com.google.android.gms.internal.ads.p2_2) this.secondary;
                EventReporter reporter = owner.u_3;
                EventFactory factory = owner.t;
                AdRequestInfo request = owner.r;
                AdResponseInfo response = owner.s;
                reporter.report(factory.create(request, response, false, (String) this.primary, null, response.trackingData));
                return;
            case 13:
                LoadTracker.markDone((LoadTracker) this.secondary);
                ((ResultCallback) this.primary).onFailure(th);
                return;
            default:
                return;
        }
    }

    /**
     * Kind 20: the cache directory in primary stays null until getCacheDir2 first builds it.
     */
    public MediationAdapter(Context context) {
        this.kind = 20;
        this.secondary = context;
        this.primary = null;
    }

    /**
     * Kind 22: when a listener is given, the handler is required and a null one throws
     * NullPointerException. Without a listener, any handler passed in is dropped, so
     * notifyListener posts nothing.
     */
    public MediationAdapter(Handler handler, HandlerListener listener) {
        this.kind = 22;
        if (listener != null) {
            Objects.requireNonNull(handler);
        } else {
            handler = null;
        }
        this.primary = handler;
        this.secondary = listener;
    }

    public MediationAdapter(com.google.android.gms.internal.ads.e2_2 component, DataSourceProvider provider) {
        this.kind = 9;
        this.primary = component;
        this.secondary = provider;
    }

    public MediationAdapter(com.google.android.gms.internal.ads.g2_2 component, SourceFactory factory) {
        this.kind = 10;
        this.primary = component;
        this.secondary = factory;
    }

    public MediationAdapter(com.google.android.gms.internal.ads.p2_2 owner, String str) {
        this.kind = 12;
        this.secondary = owner;
        this.primary = str;
    }

    public MediationAdapter(com.google.android.gms.internal.ads.u9_2 state, Player player) {
        this.kind = 21;
        this.primary = state;
        this.secondary = player;
    }

    public MediationAdapter(SourceFactory factory, byte[] bArr) {
        this.kind = 11;
        this.primary = factory;
        this.secondary = bArr;
    }

    /**
     * Kind 17: the task goes to secondary for splitIterator, and primary is set to the default
     * char filter.
     */
    public MediationAdapter(DelegateTask task, byte[] bArr) {
        this.kind = 17;
        CharFilter filter = CharFilter.DEFAULT;
        this.secondary = task;
        this.primary = filter;
    }

    /**
     * Kind 5: the name is read once here. A RemoteException is logged and leaves the name null
     * rather than failing construction.
     */
    public MediationAdapter(RemoteNativeAd nativeAd) {
        this.kind = 5;
        this.secondary = nativeAd;
        String str = null;
        try {
            str = nativeAd.getName();
        } catch (RemoteException e) {
            Logger.logThrowable("", e);
        }
        this.primary = str;
    }

    public MediationAdapter(AdapterWrapper wrapper, AdapterListener listener) {
        this.kind = 6;
        this.secondary = wrapper;
        this.primary = listener;
    }

    public MediationAdapter(LoadCallback callback, AdapterListener listener) {
        this.kind = 7;
        this.primary = callback;
        this.secondary = listener;
    }

    public MediationAdapter(LoadTracker tracker, ResultCallback resultCallback) {
        this.kind = 13;
        this.secondary = tracker;
        this.primary = resultCallback;
    }

    public MediationAdapter(NativeAdLoader loader, AdCallback adCallback) {
        this.kind = 0;
        this.primary = loader;
        this.secondary = adCallback;
    }

    public MediationAdapter(EventDatabase database, String str) {
        this.kind = 16;
        this.primary = database;
        this.secondary = str;
    }

    public MediationAdapter(String str, Bundle bundle) {
        this.kind = 8;
        this.primary = str;
        this.secondary = bundle;
    }

    public MediationAdapter(String str, MessageHandler handler) {
        this.kind = 15;
        this.primary = str;
        this.secondary = handler;
    }

    /**
     * Kind 18: the track array starts with one empty slot per format, and createCaptionTracks
     * fills it.
     */
    public MediationAdapter(List list) {
        this.kind = 18;
        this.primary = list;
        this.secondary = new OutputTrack[list.size()];
    }

    public MediationAdapter(Executor executor, ExecutionHandler handler) {
        this.kind = 14;
        this.primary = executor;
        this.secondary = handler;
    }

    /**
     * Builds a kind 17 splitter around the matcher, passing no byte array.
     */
    public static MediationAdapter wrap(SeparatorMatcher matcher) {
        return new MediationAdapter(new DelegateTask(matcher), null);
    }

    public MediationAdapter addItem(ItemSource item) {
        ((List) this.primary).add(item);
        return this;
    }

    @Override
    public void logToAnalytics(ServiceClient serviceClient) {
        // Kind 8 only: sends the stored string and bundle under the fixed event name am.
        serviceClient.sendEvent("am", (String) this.primary, (Bundle) this.secondary);
    }

    /**
     * Kind 3 only. The first call copies primary into an unmodifiable map cached in secondary.
     * Later calls return that same snapshot, so entries put into primary afterwards never appear.
     * Synchronization keeps two first calls from building two snapshots.
     */
    public synchronized Map<String, String> getMap() {
        if (((Map) this.secondary) == null) {
            this.secondary = Collections.unmodifiableMap(new HashMap((Map) this.primary));
        }
        return (Map) this.secondary;
    }

    public MediationAdapter addExtra(ItemSource item) {
        ((List) this.secondary).add(item);
        return this;
    }

    public Iterable<String> splitIterable(CharSequence charSequence) {
        // Kind 17: a null sequence throws here at once, rather than later when iteration starts.
        Objects.requireNonNull(charSequence);
        return new SplitIterable(this, charSequence);
    }

    public void parseFrame(long j, ViewHelper viewHelper) {
        // Requires at least nine bytes before the three reads; with fewer, it returns without
        // reading. Once past this check, the reads happen even when the values do not match, and
        // only the one fixed combination passes the frame time and the track array to the caption
        // parser.
        if (viewHelper.bytesLeft() < 9) {
            return;
        }
        int code = viewHelper.readInt();
        int identifier = viewHelper.readInt();
        int type = viewHelper.readUnsignedByte();
        if (code == 434 && identifier == 1195456820 && type == 3) {
            CaptionParser.consume(j, viewHelper, (OutputTrack[]) this.secondary);
        }
    }

    @Override
    public Object runInTransaction(Object obj) {
        String str = (String) this.secondary;
        EventDatabase.process((SQLiteDatabase) obj, str);
        return null;
    }

    public ItemCollection toPair() {
        // Kind 19: hands both lists, items first and extras second, to the collection.
        return new ItemCollection((List) this.primary, (List) this.secondary);
    }

    public Iterator<String> splitIterator(CharSequence charSequence) {
        return new SplittingIterator((DelegateTask) this.secondary, this, charSequence);
    }

    @Deprecated
    public void fail() {
        ((com.google.android.gms.internal.ads.y1_2) this.primary).c(new Exception());
    }

    @Deprecated
    public int getCount() {
        // Reads the counter of the future-backed kind, which the int constructor starts at zero.
        return ((AtomicInteger) this.secondary).get();
    }

    @Override
    public File getCacheDir2() {
        // Kind 20: created on first call as a fixed subdirectory of the context's cache directory,
        // then reused on later calls.
        if (((File) this.primary) == null) {
            this.primary = new File(((Context) this.secondary).getCacheDir(), "volley");
        }
        return (File) this.primary;
    }
}
