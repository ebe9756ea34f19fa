/*
 * A general-purpose holder for two objects: each constructor sets an integer kind and stores its
 * arguments in primary and secondary. The same two fields take part in many unrelated roles,
 * including SQL argument binding, cached data and stream sources, transport-stream section
 * parsing, caption track setup, mediation error reporting, offline ping storage and a Base64
 * accumulator. Each interface method casts the two fields to the types one particular constructor
 * stored, so a method must only be called on a holder built by the matching constructor, or the
 * cast throws ClassCastException. Only handleEvent, onError, dispatchLoad and toString switch on
 * kind to choose between layouts.
 */
package dispatch;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Base64OutputStream;
import android.util.Pair;

import app.core.PreferenceStore;

import com.google.android.gms.ads.internal.util.g_2;
import com.google.android.gms.internal.ads.e2_2;
import com.google.android.gms.internal.ads.g2_2;
import com.google.android.gms.internal.ads.i2_2;
import com.google.android.gms.internal.ads.j2_2;
import com.google.android.gms.internal.ads.y1_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import app.core2.DataSource;
import app.core2.ViewHelper;
import core.LoadContext;
import core.StreamSourceFactory;
import core.SectionHandler;
import core.StreamSource;
import core.StreamExtractor;
import core.DatabaseTask;
import core.CachedDataSource;
import core.CachedStreamSource;
import core.PageLoadHandler;
import core.PendingPing;
import core.EventPayload;
import core.EngineHandle;
import core.AdRequest;
import core.TrackOutput;
import core.JsonHandler;
import core.MediationListener;
import core.BytesHolder;
import core.RequestState;
import core.TimestampAdjuster;
import core.JsEngineException;
import app.core2.FormatBuilder;
import core.CaptionWriter;
import core.ProgramMapReader;
import core.TrackFormat;
import core.NativeJsBridge;
import core.ClientTask;
import core.LoadListener;
import core.ListenerRunnable;
import core.PlaybackListener;
import core.TrackIdGenerator;
import core.FutureListener;
import core.ExtractorOutput;
import app.core2.ServiceClient;
import core.MediationAdapterWrapper;
import app.core2.ResultCallback;
import core.StreamBytes;
import core.OfflinePingStore;
import core.EngineCallback;
import core.DataSourceFactory;

import globals.AdsGlobals;
import globals.Coordinator;

import ads.ExplorePresenter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import proxy.EventHandlerProxy;

import hooks.EventInterceptor;

import org.json.JSONObject;

import checks.Intrinsics;

import tasks.Continuation;
import tasks.Task;

import parsing.FragmentBase;

import module.PreferenceModule;

import app.storage.SessionPrefs;

import inject.Provider;
import dynamic.ObjectWrapper;
import errors.LoadError;
import logging.Logger;
import playback.DecoderStats;
import sqlite.StatementWrapper;

/**
 * Multi-purpose holder: each constructor fixes {@code kind}, which selects the behaviour
 * of the shared callbacks and the meaning of {@code primary} and {@code secondary}.
 */
public final class TypedHolder implements Bindable, Provider, ClientTask, com.google.android.gms.ads.mediation.b_2, EngineCallback,
		DataSourceFactory, StreamSourceFactory, LoadListener, ResultCallback, DatabaseTask, FutureListener,
		EventInterceptor, Continuation {
	/**
	 * Set once by each constructor and read only by the switch-based methods; the other methods
	 * rely on the field types instead.
	 */
	public int kind;
	/**
	 * Meaning and type depend on the constructor used; methods cast it without checking.
	 */
	public Object primary;
	public Object secondary;

	/**
	 * Kind 3, used by postCallback. The handler must be non-null or construction throws
	 * NullPointerException; the listener is not checked.
	 */
	public TypedHolder(Handler handler, PlaybackListener listener) {
		this.kind = 3;
		Objects.requireNonNull(handler);
		this.primary = handler;
		this.secondary = listener;
	}

	/**
	 * Kind 9: createDataSource wraps each upstream source from the factory with these bytes.
	 */
	public TypedHolder(DataSourceFactory factory, byte[] bytes) {
		this.secondary = bytes;
		this.primary = factory;
		this.kind = 9;
	}

	/**
	 * Kind 10: the stream counterpart of kind 9, used by createStreamSource.
	 */
	public TypedHolder(StreamSourceFactory factory, byte[] bytes) {
		this.secondary = bytes;
		this.primary = factory;
		this.kind = 10;
	}

	public TypedHolder(UUID uuid, byte[] bytes) {
		this.primary = uuid;
		this.secondary = bytes;
		this.kind = 11;
	}

	/**
	 * Kind 19: the track array has one empty slot per list entry, and configureCaptions fills slot
	 * i from entry i. An empty list gives a zero-length array.
	 */
	public TypedHolder(List list) {
		this.kind = 19;
		this.primary = list;
		this.secondary = new TrackOutput[list.size()];
	}

	/**
	 * Kind 0: getKey returns str and bindTo binds objArr; a null array makes bindTo bind nothing.
	 */
	public TypedHolder(String str, Object[] objArr) {
		this.primary = str;
		this.secondary = objArr;
		this.kind = 0;
	}

	/**
	 * Kind 14: handleEvent forwards str and payload, while onError ignores failures.
	 */
	public TypedHolder(String str, EventPayload payload) {
		this.kind = 14;
		this.primary = str;
		this.secondary = payload;
	}

	public TypedHolder(String str) {
		this(str, (Object[]) null);
	}

	/**
	 * Kind 17: the default branches of handleEvent and onError report the request to the
	 * coordinator's state listener.
	 */
	public TypedHolder(Coordinator coordinator, AdRequest request) {
		this.kind = 17;
		this.secondary = coordinator;
		this.primary = request;
	}

	/**
	 * Kind 7: d() logs a load error and notifies the listener.
	 */
	public TypedHolder(MediationAdapterWrapper wrapper, MediationListener listener) {
		this.kind = 7;
		this.secondary = wrapper;
		this.primary = listener;
	}

	/**
	 * Kind 8: attachContext registers the context under str.
	 */
	public TypedHolder(Context context, String str) {
		this.kind = 8;
		this.secondary = context;
		this.primary = str;
	}

	/**
	 * Kind 6: reportEngineFailure fails the future, then releases the engine.
	 */
	public TypedHolder(y1_2 future, EngineHandle engine) {
		this.kind = 6;
		this.primary = future;
		this.secondary = engine;
	}

	public TypedHolder(AppMeasurementDynamiteService appMeasurementDynamiteService, EventHandlerProxy eventHandlerProxy) {
		this.kind = 22;
		this.secondary = appMeasurementDynamiteService;
		this.primary = eventHandlerProxy;
	}

	/**
	 * Kind 13: dispatchLoad sends a message through the bridge, using the map's "id" entry.
	 */
	public TypedHolder(NativeJsBridge bridge, Map map) {
		this.kind = 13;
		this.primary = bridge;
		this.secondary = map;
	}

	/**
	 * Kind 16: the default branch of dispatchLoad marks the handler loaded, then drives the
	 * target.
	 */
	public TypedHolder(PageLoadHandler handler, i2_2 target) {
		this.kind = 16;
		this.primary = handler;
		this.secondary = target;
	}

	public TypedHolder(JSONObject jSONObject, JsonHandler handler) {
		this.primary = jSONObject;
		this.secondary = handler;
		this.kind = 12;
	}

	/**
	 * Kind 15: insertPendingPing writes the ping using the store's context.
	 */
	public TypedHolder(OfflinePingStore store, PendingPing ping) {
		this.kind = 15;
		this.primary = store;
		this.secondary = ping;
	}

	/**
	 * Kind 23: unregisterPair removes the pair from the registry.
	 */
	public TypedHolder(com.google.firebase.iid.c_2 registry, Pair pair) {
		this.kind = 23;
		this.primary = registry;
		this.secondary = pair;
	}

	/**
	 * Kind 18: primary stays null.
	 */
	public TypedHolder(LoadContext loadContext) {
		this.kind = 18;
		this.secondary = loadContext;
	}

	/**
	 * Kind 20: primary is a 4-byte scratch buffer that parseSection refills for each 4-byte entry,
	 * so no new buffer is made per entry.
	 */
	public TypedHolder(StreamExtractor extractor) {
		this.kind = 20;
		this.secondary = extractor;
		this.primary = new FragmentBase(new byte[4], 4, 2);
	}

	/**
	 * Kind 1: get() builds session preferences from the provider's store.
	 */
	public TypedHolder(PreferenceModule preferenceModule, Provider provider) {
		this.kind = 1;
		this.primary = preferenceModule;
		this.secondary = provider;
	}

	@Override
	public void handleBlock(TimestampAdjuster adjuster, ExtractorOutput output, TrackIdGenerator idGenerator) {}

	@Override
	public DataSource createDataSource() {
		// Creates a fresh upstream source on every call and wraps it together with the held bytes
		// and their length; null bytes would fail at bytes.length.
		DataSourceFactory factory = (DataSourceFactory) this.primary;
		byte[] bytes = (byte[]) this.secondary;
		int i = e2_2.J;
		DataSource source = factory.createDataSource();
		return new CachedDataSource(new BytesHolder<>(bytes), bytes.length, source);
	}

	@Override
	public StreamSource createStreamSource() {
		// Same as createDataSource, but for stream sources, with the bytes wrapped in StreamBytes.
		StreamSourceFactory factory = (StreamSourceFactory) this.primary;
		byte[] bytes = (byte[]) this.secondary;
		int i = g2_2.K;
		StreamSource source = factory.createStreamSource();
		return new CachedStreamSource(new StreamBytes(bytes), bytes.length, source);
	}

	@Override
	public void handleEvent(Object obj) {
		// Kind 14 forwards the event with the stored name and payload; every other kind is treated
		// as the kind-17 layout.
		switch (this.kind) {
			case 14:
				((i2_2) obj).t0((String) this.primary, (EventPayload) this.secondary);
				break;
			default:
				RequestState state = (RequestState) ((Coordinator) this.secondary).state;
				state.listener.onLoaded((AdRequest) this.primary);
				break;
		}
	}

	/**
	 * Accepts a section only if its first byte is 0 and the top bit of the next byte is set. It
	 * then skips 6 header bytes and reads the rest as 4-byte entries: a 16-bit program number, 3
	 * skipped bits and a 13-bit id.
	 */
	@Override
	public void parseSection(ViewHelper data) {
		if (data.readUnsignedByte() != 0) {
			return;
		}
		if ((data.readUnsignedByte() & 128) == 0) {
			return;
		}
		data.skipBytes(6);
		// Integer division drops a trailing partial entry; for example, 10 bytes left gives 2
		// entries and the last 2 bytes are ignored.
		int i = data.bytesLeft() / 4;
		int i2 = 0;
		while (i2 < i) {
			data.readInto((FragmentBase) this.primary, 4);
			int programNumber = ((FragmentBase) this.primary).readBits(16);
			((FragmentBase) this.primary).skipBits(3);
			// Entries with program number 0 only have their 13-bit field skipped, so they never
			// register a reader.
			if (programNumber == 0) {
				((FragmentBase) this.primary).skipBits(13);
			} else {
				int pid = ((FragmentBase) this.primary).readBits(13);
				// An id that already has a reader is left alone, so duplicate entries neither
				// replace it nor raise pendingReaderCount twice.
				if (((StreamExtractor) this.secondary).readers.get(pid) == null) {
					StreamExtractor extractor = (StreamExtractor) this.secondary;
					extractor.readers.put(pid, new SectionHandler(new ProgramMapReader(extractor, pid)));
					((StreamExtractor) this.secondary).pendingReaderCount++;
				}
			}
			i2++;
		}
		((StreamExtractor) this.secondary).readers.remove(0);
	}

	/**
	 * Hands the samples to the tracks that configureCaptions stored; until then the array slots
	 * are null.
	 */
	public void writeSamples(long timestamp, ViewHelper data) {
		CaptionWriter.consume(timestamp, data, (TrackOutput[]) this.secondary);
	}

	/**
	 * Runs the listener notification on the handler's thread instead of the caller's.
	 */
	public void postCallback(DecoderStats stats) {
		((Handler) this.primary).post(new ListenerRunnable(this, stats, 1));
	}

	/**
	 * The future is failed before the engine is released, so waiters see the exception even if
	 * releasing has side effects.
	 */
	@Override
	public void reportEngineFailure() {
		((y1_2) this.primary).c(new JsEngineException("Unable to obtain a JavascriptEngine."));
		((EngineHandle) this.secondary).release();
	}

	/**
	 * Kind 4 gets a HashMap and leaves secondary null for getCachedMap to fill later. Kind 5 gets
	 * a 4096-byte initial buffer behind a Base64 stream with flags 10, which is URL_SAFE (8) plus
	 * NO_WRAP (2), so toString yields one line. Any other kind, such as 2, gets a
	 * ConcurrentHashMap and an AtomicInteger starting at 0.
	 */
	public TypedHolder(int kind) {
		this.kind = kind;
		if (kind != 4) {
			if (kind != 5) {
				this.primary = new ConcurrentHashMap<>();
				this.secondary = new AtomicInteger(0);
				return;
			}
			this.primary = new ByteArrayOutputStream(4096);
			this.secondary = new Base64OutputStream((ByteArrayOutputStream) this.primary, 10);
			return;
		}
		this.primary = new HashMap();
	}

	@Override
	public void bindTo(Program program) {
		// Binds each argument at its 1-based position, so {"a", 5, null} becomes bindString(1,
		// "a"), bindLong(2, 5) and bindNull(3). Float widens to double, Integer, Short and Byte
		// widen to long, and Boolean binds as 1 or 0. The program must be a StatementWrapper.
		Object[] objArr = (Object[]) this.secondary;
		if (objArr != null) {
			int length = objArr.length;
			int i = 0;
			int index = 0;
			while (i < length) {
				Object obj = objArr[i];
				i++;
				// bind indexes are 1-based
				index++;
				if (obj == null) {
					((StatementWrapper) program).delegate.bindNull(index);
				} else if (obj instanceof byte[]) {
					byte[] bytes = (byte[]) obj;
					((StatementWrapper) program).delegate.bindBlob(index, bytes);
				} else if (obj instanceof Float) {
					((StatementWrapper) program).delegate.bindDouble(index, ((Float) obj).floatValue());
				} else if (obj instanceof Double) {
					((StatementWrapper) program).delegate.bindDouble(index, ((Double) obj).doubleValue());
				} else if (obj instanceof Long) {
					((StatementWrapper) program).delegate.bindLong(index, ((Long) obj).longValue());
				} else if (obj instanceof Integer) {
					((StatementWrapper) program).delegate.bindLong(index, ((Integer) obj).intValue());
				} else if (obj instanceof Short) {
					((StatementWrapper) program).delegate.bindLong(index, ((Short) obj).shortValue());
				} else if (obj instanceof Byte) {
					((StatementWrapper) program).delegate.bindLong(index, ((Byte) obj).byteValue());
				} else if (obj instanceof String) {
					String str = (String) obj;
					((StatementWrapper) program).delegate.bindString(index, str);
				} else if (obj instanceof Boolean) {
					((StatementWrapper) program).delegate.bindLong(index, ((Boolean) obj).booleanValue() ? 1L : 0L);
				} else {
					// Arguments bound before an unsupported value stay bound when this is thrown.
					throw new IllegalArgumentException("Cannot bind " + obj + " at index " + index + " Supported types: null, byte[], float, double, long, int, short, byte, string");
				}
			}
		}
	}

	@Override
	public String getKey() {
		// Returns the SQL string of a kind-0 holder; other layouts fail the cast unless primary
		// happens to be a String.
		return (String) this.primary;
	}

	@Override
	public void d(LoadError error) {
		// Logs the adapter's class name with the error's code, message and domain, then notifies
		// the listener in three steps. A RemoteException from any step skips the remaining steps
		// and is only logged.
		try {
			String canonicalName = ((MediationAdapterWrapper) this.secondary).adapter.getClass().getCanonicalName();
			int code = error.code;
			String message = error.message;
			String domain = error.domain;
			// String.valueOf turns a null name, message or domain into "null", and the builder
			// capacity is only a sizing hint.
			Logger.warn(new StringBuilder(String.valueOf(canonicalName).length() + 85 + String.valueOf(message).length() + String.valueOf(domain).length()).append(canonicalName).append("failed to load mediation ad: ErrorCode = ").append(code).append(". ErrorMessage = ").append(message).append(". ErrorDomain = ").append(domain).toString());
			((MediationListener) this.primary).onFailedWithError(error.toDetails());
			((MediationListener) this.primary).onFailedWithMessage(error.code, error.message);
			((MediationListener) this.primary).onFailedWithCode(error.code);
		} catch (RemoteException e) {
			Logger.error("", e);
		}
	}

	@Override
	public void onError(Throwable th) {
		// Kind 14 drops errors silently; other kinds report the request and the cause to the
		// coordinator's listener.
		switch (this.kind) {
			case 14:
				break;
			default:
				RequestState state = (RequestState) ((Coordinator) this.secondary).state;
				state.listener.onFailed((AdRequest) this.primary, th);
				break;
		}
	}

	@Override
	public Object get() {
		// Fetches the store from the provider on every call and returns a new SessionPrefs each
		// time; a null store is rejected with the name "controllerPreference".
		PreferenceModule preferenceModule = (PreferenceModule) this.primary;
		PreferenceStore store = (PreferenceStore) ((Provider) this.secondary).get();
		Objects.requireNonNull(preferenceModule);
		Intrinsics.checkNotNull(store, "controllerPreference");
		return new SessionPrefs(store);
	}

	@Override
	public void dispatchLoad(boolean loaded) {
		// Kind 13 sends an "htmlLoaded" message carrying the map's "id" (null if absent); other
		// kinds mark the handler loaded before driving the target and its view.
		switch (this.kind) {
			case 13:
				NativeJsBridge bridge = (NativeJsBridge) this.primary;
				Map map = (Map) this.secondary;
				Objects.requireNonNull(bridge);
				HashMap hashMap = new HashMap();
				hashMap.put("messageType", "htmlLoaded");
				hashMap.put("id", (String) map.get("id"));
				bridge.channel.send("sendMessageToNativeJs", hashMap);
				break;
			default:
				PageLoadHandler handler = (PageLoadHandler) this.primary;
				i2_2 target = (i2_2) this.secondary;
				handler.markLoaded();
				target.Y();
				j2_2 view = (j2_2) target.R0();
				view.q();
				break;
		}
	}

	/**
	 * Copies primary once, on first call, into an unmodifiable snapshot; later changes to primary
	 * are not seen. It fits kind 4, where secondary starts null, and synchronized keeps concurrent
	 * first calls from building two snapshots.
	 */
	public synchronized Map<String, String> getCachedMap() {
		if (((Map) this.secondary) == null) {
			this.secondary = Collections.unmodifiableMap(new HashMap((Map) this.primary));
		}
		return (Map) this.secondary;
	}

	@Override
	public void interceptEvent(String origin, String name, Bundle bundle, long timestamp) {
		// A RemoteException from the proxy is not rethrown; it is logged through the service's
		// field when that is set, and otherwise dropped.
		try {
			((EventHandlerProxy) this.primary).onEvent(origin, name, bundle, timestamp);
		} catch (RemoteException e) {
			com.google.android.gms.measurement.internal.d_2 measurement = ((AppMeasurementDynamiteService) this.secondary).n;
			if (measurement != null) {
				measurement.W().i.d("Event interceptor threw exception", e);
			}
		}
	}

	@Override
	public Object unregisterPair(Task task) {
		// Removes the pair under the registry's own lock and returns the task unchanged, so the
		// continuation passes its input through.
		com.google.firebase.iid.c_2 registry = (com.google.firebase.iid.c_2) this.primary;
		Pair pair = (Pair) this.secondary;
		synchronized (registry) {
			registry.b.remove(pair);
		}
		return task;
	}

	@Override
	public Object insertPendingPing(Object obj) {
		// The argument must be an open SQLiteDatabase.
		OfflinePingStore store = (OfflinePingStore) this.primary;
		PendingPing ping = (PendingPing) this.secondary;
		SQLiteDatabase database = (SQLiteDatabase) obj;
		Objects.requireNonNull(store);
		ContentValues contentValues = new ContentValues();
		contentValues.put("timestamp", Long.valueOf(ping.timestamp));
		contentValues.put("gws_query_id", (String) ping.queryId);
		contentValues.put("url", (String) ping.url);
		// The stored state is one less than the ping's, so state 1 is written as 0.
		contentValues.put("event_state", Integer.valueOf(ping.state - 1));
		database.insert("offline_buffered_pings", null, contentValues);
		g_2 utils = AdsGlobals.instance.utils;
		ExplorePresenter presenter = g_2.c(store.context);
		// The sender is scheduled only when a presenter is available, and a RemoteException is
		// reported instead of thrown; the ping row is already inserted either way.
		if (presenter != null) {
			try {
				presenter.scheduleSender(new ObjectWrapper<>(store.context));
			} catch (RemoteException e) {
				Logger.report("Failed to schedule offline ping sender.", e);
			}
		}
		return null;
	}

	@Override
	public void attachContext(ServiceClient client) {
		// Registers the wrapped context under the stored string together with the context's
		// package name.
		client.register(new ObjectWrapper<>((Context) this.secondary), (String) this.primary, ((Context) this.secondary).getPackageName());
	}

	public void configureCaptions(ExtractorOutput output, TrackIdGenerator idGenerator) {
		// For each slot, a new id is taken before a type-3 track is requested. A list of two
		// formats yields two tracks stored in slots 0 and 1.
		for (int i = 0; i < ((TrackOutput[]) this.secondary).length; i++) {
			idGenerator.generateNewId();
			TrackOutput track = output.track(idGenerator.getTrackId(), 3);
			TrackFormat format = (TrackFormat) ((List) this.primary).get(i);
			String str = format.mimeType;
			// Only the two closed-caption MIME types pass this check; the result and a message
			// naming the MIME type go to the call below.
			boolean supported = "application/cea-608".equals(str) || "application/cea-708".equals(str);
			String s = String.valueOf(str);
			com.google.android.gms.internal.ads.e_2.b(supported,
					s.length() != 0 ? "Invalid closed caption mime type provided: ".concat(s)
					: new String("Invalid closed caption mime type provided: "));
			String id = format.id;
			// Uses the generator's format id when the source format has none.
			if (id == null) {
				id = idGenerator.getFormatId();
			}
			FormatBuilder builder = new FormatBuilder();
			builder.id = id;
			builder.mimeType = str;
			builder.selectionFlags = format.selectionFlags;
			builder.language = format.language;
			builder.accessibilityChannel = format.accessibilityChannel;
			builder.initializationData = format.initializationData;
			track.setFormat(new TrackFormat(builder));
			((TrackOutput[]) this.secondary)[i] = track;
		}
	}

	@Override
	public String toString() {
		// For kind 5, the Base64 stream is closed first so its final block is flushed into the
		// byte buffer, and then the buffer is read. An IOException from that close is only logged,
		// and a partial result can still be returned.
		switch (this.kind) {
			case 5:
				try {
					((Base64OutputStream) this.secondary).close();
				} catch (IOException e) {
					Logger.error("HashManager: Unable to convert to Base64.", e);
				}
				try {
					try {
						((ByteArrayOutputStream) this.primary).close();
						return ((ByteArrayOutputStream) this.primary).toString();
					} catch (IOException e2) {
						Logger.error("HashManager: Unable to convert to Base64.", e2);
						return "";
					}
				} finally {
					// Both fields are cleared whatever happens, so a kind-5 holder can be read
					// only once; a later call finds null fields.
					this.primary = null;
					this.secondary = null;
				}
			default:
				return super.toString();
		}
	}
}
