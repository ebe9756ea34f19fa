/*
 * One class stands in for many small callbacks: each constructor fixes kind and stores that kind's
 * working object in target, and the methods that use target cast it back to that type. consume,
 * onResult, onFailure and reset switch on kind, while the other methods assume a single kind, so
 * calling one on an adapter built another way throws ClassCastException. For example, an adapter
 * built from a ChunkLoader array has kind 4 and serves nextLoadPosition and continueLoading.
 */
package app.core2;

import android.database.sqlite.SQLiteDatabase;
import android.os.Binder;
import android.util.Log;
import android.view.View;

import adapter.AdapterConfig;
import events.ReleaseListener;
import id3.TagHeader;
import inject.ValueProvider;
import loader.ChunkLoader;
import logging.Logger;
import session.SessionController;
import app.storage.RemoteConfigHelper;
import strings.StringConcat;
import subtitle.CueEntry;
import subtitle.CueTrack;
import tasks.TaskState;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DispatchAdapter implements ValueProvider, ChunkLoader, CueTrack, StateListener, FlagListener, ReaderFactory, ViewBinder, EventConsumer, ResultCallback, AdRequestHandler, BuilderWriter, ReleaseListener, TaskRunner, FutureSupplier, CallbackConsumer {
    /**
     * Selects the role this adapter plays; being final, it keeps one instance in a single role.
     */
    public final int kind;
    public Object target;
    /**
     * Kind 7 gets a ViewHelper built with 10, into which decodeId3 peeks each 10-byte header. Kind
     * 8 gets the EmptyEntry instance, kind 9 no target, and every other number a new TaskState for
     * cancel, setException and setResult.
     */
    public DispatchAdapter(int kind) {
        this.kind = kind;
        switch (kind){
            case 7:
                target = new ViewHelper(10);
                break;
            case 8:
                target = EmptyEntry.INSTANCE;
                break;
            case 9:
                break;
            default:
                target = new TaskState<>();
        }
    }

    public DispatchAdapter(SettingsOptions options) {
        kind = 21;
        target = options;
    }

    public DispatchAdapter(ReportBundle bundle) {
        kind = 19;
        target = bundle;
    }



    public DispatchAdapter(LoaderTarget loaderTarget) {
        kind = 18;
        target = loaderTarget;
    }


    public DispatchAdapter(LoadEvent loadEvent) {
        kind = 16;
        target = loadEvent;
    }

    public DispatchAdapter(AdEvent adEvent) {
        kind = 17;
        target = adEvent;
    }

    public DispatchAdapter(SessionController controller) {
        kind = 6;
        target = controller;
    }

    public DispatchAdapter(PingDatabaseTask task) {
        kind = 22;
        target = task;
    }

    public DispatchAdapter(PreloadTarget preloadTarget) {
        kind = 28;
        this.target = preloadTarget;
    }

    public DispatchAdapter(ZoneTarget zoneTarget) {
        kind = 25;
        this.target = zoneTarget;
    }


    public DispatchAdapter(StatusEvent statusEvent) {
        kind = 27;
        this.target = statusEvent;
    }


    public DispatchAdapter(TaggedPayload payload) {
        kind = 29;
        target = payload;
    }

    public DispatchAdapter(byte[]bytes) {
        kind = 13;
        target = bytes;
    }


    public DispatchAdapter(BridgeTarget bridgeTarget) {
        kind = 10;
        target = bridgeTarget;
    }

    public DispatchAdapter(JsEngineReference reference) {
        kind = 12;
        target = reference;
    }

    public DispatchAdapter(ItemTarget itemTarget) {
        kind = 11;
        target = itemTarget;
    }

    public DispatchAdapter(ComponentHub hub) {
        kind = 23;
        target = hub;
    }

    public DispatchAdapter(com.google.android.gms.internal.ads.w2_2 source) {
        kind = 0;
        target = source;
    }

    public DispatchAdapter(com.google.android.gms.internal.ads.i2_2 listener) {
        kind = 15;
        target = listener;
    }

    public DispatchAdapter(com.google.android.gms.internal.ads.h2_2 player) {
        kind = 14;
        target = player;
    }

    public DispatchAdapter(com.google.android.gms.internal.ads.h4_2 viewHost) {
        kind = 24;
        target = viewHost;
    }

    public DispatchAdapter(com.google.android.gms.internal.ads.r4_2 sessionHost) {
        kind = 26;
        target = sessionHost;
    }

    public DispatchAdapter(AdRouter router) {
        kind = 20;
        target = router;
    }


    public DispatchAdapter(AdapterConfig config) {
        kind = 3;
        target = config;
    }

    public DispatchAdapter(List list) {
        kind = 5;
        target = list;
    }

    /**
     * Kind 23: flushes the hub's first tracker, then its second.
     */
    @Override
    public void activate() {
        ((ComponentHub) target).getFirstTracker().flush();
        ((ComponentHub) target).getSecondTracker().flush();
    }

    /**
     * Kind 6: if the controller's callback is null, the change is ignored.
     */
    @Override
    public void onFlagChanged(boolean enabled) {
        com.google.android.gms.internal.ads.i2_2 callback = ((SessionController) target).callback;
        if (callback != null) {
            callback.J();
        }
    }

    /**
     * Kind 4 keeps the given array itself, so later changes to it are seen by both loading
     * methods.
     */
    public DispatchAdapter(ChunkLoader[] loaders){
        this.kind = 4;
        this.target = loaders;
    }

    /**
     * Kind 4: returns the smallest next position among the loaders, skipping any that report
     * Long.MIN_VALUE. If every loader reports it, or the array is empty, the minimum stays
     * Long.MAX_VALUE and Long.MIN_VALUE is returned. For example, positions 500, Long.MIN_VALUE
     * and 300 give 300.
     */
    @Override
    public long nextLoadPosition() {
        ChunkLoader[] loaders = (ChunkLoader[]) this.target;
        long minPosition = Long.MAX_VALUE;
        for (ChunkLoader loader : loaders) {
            long position = loader.nextLoadPosition();
            if (position != Long.MIN_VALUE) {
                minPosition = Math.min(minPosition, position);
            }
        }
        if (minPosition == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return minPosition;
    }

    /**
     * Each pass continues only the loaders at the current minimum position, and it reads each
     * loader's position again when that loader is checked. With loaders at 300 and 500, the first
     * pass continues only the one at 300; if it moves to 600, the next pass picks the one at 500.
     * The loop stops when a pass makes no progress or every loader has ended, and the method
     * returns whether any pass made progress.
     */
    @Override
    public boolean continueLoading(long positionUs) {
        boolean madeProgress = false;
        boolean madeProgressThisIteration;
        do {
            long nextPosition = nextLoadPosition();
            if (nextPosition == Long.MIN_VALUE) {
                return madeProgress;
            }
            madeProgressThisIteration = false;
            for (ChunkLoader loader : (ChunkLoader[]) this.target) {
                if (loader.nextLoadPosition() == nextPosition) {
                    madeProgressThisIteration |= loader.continueLoading(positionUs);
                }
            }
            madeProgress |= madeProgressThisIteration;
        } while (madeProgressThisIteration);
        return madeProgress;
    }

    @Override
    public FutureResult immediateFuture() {
        return com.google.android.gms.internal.ads.k0_2.a(null);
    }

    /**
     * Kind 3: requireNonNull throws NullPointerException for a null config; otherwise each call
     * returns a new RemoteConfigHelper.
     */
    @Override
    public Object get() {
        AdapterConfig config = (AdapterConfig) this.target;
        Objects.requireNonNull(config);
        return new RemoteConfigHelper();
    }


    /**
     * Kind 20: the service comes from the router's secondary singleton provider.
     * Binder.getCallingUid gives the remote caller's uid only while a Binder transaction is being
     * handled on this thread.
     */
    @Override
    public FutureResult createAd(com.google.android.gms.internal.ads.n1_2 request) {
        return ((AdRequestService) ((SingletonProvider) ((AdRouter) target).secondary).get()).requestAd(request, Binder.getCallingUid());
    }

    /**
     * Kind 21: if the builder has already built, copyOnWrite runs and the flag is cleared before
     * the stored options are set on the builder's instance.
     */
    @Override
    public void writeTo(SettingsBuilder builder) {
        SettingsOptions options = (SettingsOptions) target;
        if (builder.built) {
            builder.copyOnWrite();
            builder.built = false;
        }
        SettingsMessage.setOptions(builder.instance, options);
    }

    /**
     * Kinds 16, 17 and 27 deliver a load event, ad event or status event to the matching listener.
     * Any other kind, such as 29, unpacks the tagged payload and passes its payload, cast to q5_2,
     * together with its tag.
     */
    @Override
    public void consume(Object obj) {
        switch (this.kind) {
            case 16:
                LoadEvent loadEvent = (LoadEvent) target;
                LoadEventListener loadListener = (LoadEventListener) obj;
                loadListener.onLoadEvent(loadEvent);

                return;
            case 17:
                AdEvent adEvent = (AdEvent) target;
                AdEventListener adListener = (AdEventListener) obj;
                adListener.onAdEvent(adEvent);

                return;
            case 27:
                StatusEvent statusEvent = (StatusEvent) this.target;
                StatusListener statusListener = (StatusListener) obj;
                statusListener.onStatus(statusEvent);
                return;
            default:
                TaggedPayload payload = (TaggedPayload) this.target;
                PayloadListener payloadListener = (PayloadListener) obj;
                payloadListener.onPayload((com.google.android.gms.internal.ads.q5_2) payload.payload, payload.tag);
                return;
        }
    }

    /**
     * Kind 19 hands the report to the bundle's sink. Kind 22 runs the ping database task and logs
     * any Exception instead of rethrowing it; String.valueOf turns a null message into the text
     * null. Kind 24, and the default branch as for kind 26, swap in the new session under the
     * host's lock, the same lock reset takes, so a reset cannot interleave with a swap.
     */
    @Override
    public void onResult(Object obj) {
        switch (kind) {
            case 19:
                ReportData report = (ReportData) obj;
                ((ReportSink) ((ReportBundle) this.target).sink).onReport(report);

                return;
            case 22:
                SQLiteDatabase database = (SQLiteDatabase) obj;
                try {
                    ((PingDatabaseTask) this.target).execute(database);

                } catch (Exception e) {
                    String message = String.valueOf(e.getMessage());
                    Logger.warn(message.length() != 0
                            ? "Error executing function on offline buffered ping database: ".concat(message)
                            : new String("Error executing function on offline buffered ping database: "));

                }
                return;
            case 24:
                ViewSession viewSession = (ViewSession) obj;
                // Any earlier value in t is detached before the new session is stored there and
                // attached.
                synchronized (((com.google.android.gms.internal.ads.h4_2) this.target)) {
                    if (((com.google.android.gms.internal.ads.h4_2) this.target).t != null) {
                        ((com.google.android.gms.internal.ads.h4_2) this.target).t.detach();
                    }
                    ((com.google.android.gms.internal.ads.h4_2) this.target).t = viewSession;
                    ((com.google.android.gms.internal.ads.h4_2) this.target).t.attach();

                }
                return;
            default:
                AdSession session = (AdSession) obj;
                // Detaches the previous v and stores the new session. If the session's listener is
                // set, A0 is then called on it with the host, a new SessionRunnable goes to the
                // host's s.a, and only after that is the session attached.
                synchronized (((com.google.android.gms.internal.ads.r4_2) this.target)) {
                    AdSession previous = ((com.google.android.gms.internal.ads.r4_2) this.target).v;
                    if (previous != null) {
                        previous.detach();
                    }
                    ((com.google.android.gms.internal.ads.r4_2) this.target).v = session;
                    com.google.android.gms.internal.ads.i2_2 listener = session.listener;
                    if (listener != null) {
                        listener.A0(((com.google.android.gms.internal.ads.r4_2) this.target));
                    }
                    ((com.google.android.gms.internal.ads.r4_2) this.target).s.a(new SessionRunnable(session, (com.google.android.gms.internal.ads.r4_2) this.target, ((com.google.android.gms.internal.ads.r4_2) this.target).s));
                    session.attach();

                }
                return;
        }
    }

    /**
     * Kind 19 marks the bundle's failure handler as failed; every other kind logs a warning about
     * getting the ping database, with a null message printed as null.
     */
    @Override
    public void onFailure(Throwable throwable) {
        switch (kind) {
            case 19:
                ((FailureHandler) ((ReportBundle) this.target).failureHandler).setFailed(true);
                break;
            default:
                String message = String.valueOf(throwable.getMessage());
                Logger.warn(message.length() != 0
                        ? "Failed to get offline buffered ping database: ".concat(message)
                        : new String("Failed to get offline buffered ping database: "));

                break;
        }
    }


    /**
     * Kind 14: forwards the state and timestamp to the player's y, or drops them when y is null.
     */
    @Override
    public void notifyState(boolean state, long timestamp) {
        PlaybackListener listener = ((com.google.android.gms.internal.ads.h2_2) target).y;
        if (listener != null) {
            listener.onStateChanged(state, timestamp);
        }
    }

    /**
     * Task kinds: throws IllegalStateException whenever tryCancel reports that it could not
     * cancel.
     */
    public void cancel() {
        if (!((TaskState) target).tryCancel()) {
            throw new IllegalStateException("Cannot cancel a completed task.");
        }
    }

    /**
     * Only the first completion counts. Under the task lock, an incomplete task records the
     * exception, clears canceled, wakes threads waiting on the lock and runs notifyCompletion. For
     * a task that is already complete, the exception is thrown after the lock is released, so
     * calling setResult and then setException throws on the second call.
     */
    public void setException(Exception exception) {
        boolean wasSet;
        TaskState task = ((TaskState) target);
        synchronized (task.lock) {
            if (task.complete) {
                wasSet = false;
            } else {
                task.complete = true;
                task.exception = exception;
                task.canceled = false;
                task.lock.notifyAll();
                task.notifyCompletion();
                wasSet = true;
            }
        }
        if (!wasSet) {
            throw new IllegalStateException("Cannot set the error on a completed task.");
        }
    }

    public void setResult(Object result) {
        TaskState task = ((TaskState) target);
        if (!task.trySetResult(result)) {
            throw new IllegalStateException("Cannot set the result of a completed task.");
        }
    }

    /**
     * Kind 7: peeks consecutive ID3 tags from the input's current position. Tags are decoded until
     * one yields metadata and later tags are only skipped, but a tag that fails to decode leaves
     * metadata null, so the next tag is tried. The scan stops at end of input or at a header
     * without the marker. It then resets the peek and advances past every tag seen, so tags of
     * sizes 100 and 50 leave the peek position 170 bytes in.
     */
    public TagMetadata decodeId3(InputSource input, FramePredicate framePredicate) {
        TagMetadata metadata = null;
        int peekedBytes = 0;
        while (true) {
            int frameHeaderSize = 10;
            try {
                ((DefaultInputSource) input).peekFully(((ViewHelper) target).data, 0, 10, false);
            } catch (EOFException e) {
                break;
            }
            ((ViewHelper) target).reset(0);
            // 4801587 is the "ID3" marker read as a 24-bit integer
            if (((ViewHelper) target).readUnsignedInt24() != 4801587) {
                break;
            }
            ((ViewHelper) target).skipBytes(3);
            // After the marker, the version, revision and flags bytes are skipped. The synchsafe
            // size excludes the 10-byte header, so a size of 100 means 110 bytes in all.
            int tagSize = ((ViewHelper) target).readSynchSafeInt();
            int totalSize = tagSize + 10;
            decodeTag: {
                // Only while no metadata exists is the full tag, header included, copied into its
                // own buffer for parsing; otherwise the tag body is skipped with advancePeek.
                if (metadata == null) {
                    byte[] tagData = new byte[totalSize];
                    System.arraycopy(((ViewHelper) target).data, 0, tagData, 0, 10);
                    ((DefaultInputSource) input).peekFully(tagData, 10, tagSize, false);
                    ArrayList list = new ArrayList<>();
                    ViewHelper tagBuffer = new ViewHelper(tagData, totalSize);
                    boolean unsignedIntFrameSizeHack = true;
                    TagHeader header;
                    parseHeader: {
                        // The header is parsed again from the copy; any rejection sets header to
                        // null, which leaves metadata null for this tag.
                        if (tagBuffer.bytesLeft() < 10) {
                            Log.w("Id3Decoder", "Data too short to be an ID3 tag");
                            header = null;
                            break parseHeader;
                        }
                        int id = tagBuffer.readUnsignedInt24();
                        if (id != 4801587) {
                            String hex = String.valueOf(String.format("", Integer.valueOf(id)));
                            Log.w("Id3Decoder", hex.length() != 0 ? "Unexpected first three bytes of ID3 tag header: 0x".concat(hex)
                                    : new String("Unexpected first three bytes of ID3 tag header: 0x"));
                            header = null;
                            break parseHeader;
                        }
                        int majorVersion = tagBuffer.readUnsignedByte();
                        tagBuffer.skipBytes(1);
                        int flags = tagBuffer.readUnsignedByte();
                        int framesSize = tagBuffer.readSynchSafeInt();
                        // Flag 64 means compression in version 2, which is rejected, and an
                        // extended header in versions 3 and 4. Version 3 stores that header's size
                        // as a plain int that excludes its 4-byte size field, hence size + 4 is
                        // subtracted. Version 4 stores a synchsafe size that includes the field,
                        // so only size - 4 bytes remain to skip. Flag 16 in version 4 marks a
                        // 10-byte footer, which is removed from the frame area.
                        if (majorVersion == 2) {
                            if ((flags & 64) != 0) {
                                Log.w("Id3Decoder", "Skipped ID3 tag with majorVersion=2 and undefined compression scheme");
                                header = null;
                                break parseHeader;
                            }
                        } else if (majorVersion == 3) {
                            if ((flags & 64) != 0) {
                                int extendedHeaderSize = tagBuffer.readInt();
                                tagBuffer.skipBytes(extendedHeaderSize);
                                framesSize -= extendedHeaderSize + 4;
                            }
                        } else {
                            if (majorVersion != 4) {
                                Log.w("Id3Decoder", StringConcat.concat(57, "Skipped ID3 tag with unsupported majorVersion=", majorVersion));
                                header = null;
                                break parseHeader;
                            }
                            if ((flags & 64) != 0) {
                                int extendedHeaderSize = tagBuffer.readSynchSafeInt();
                                tagBuffer.skipBytes(extendedHeaderSize - 4);
                                framesSize -= extendedHeaderSize;
                            }
                            if ((flags & 16) != 0) {
                                framesSize -= 10;
                            }
                        }
                        // Tag-wide unsynchronization, marked by flag 128, is honoured only below
                        // version 4.
                        boolean unsynchronized = majorVersion < 4 && (flags & 128) != 0;
                        header = new TagHeader(majorVersion, unsynchronized, framesSize);
                    }
                    if (header != null) {
                        int startPosition = tagBuffer.position;
                        if (header.majorVersion == 2) {
                            frameHeaderSize = 6;
                        }
                        int framesSize = header.framesSize;
                        // Removing unsynchronization shortens the data, so the returned size
                        // replaces framesSize before the limit is set.
                        if (header.unsynchronized) {
                            framesSize = ArticlePresenter.removeUnsynchronization(tagBuffer, framesSize);
                        }
                        tagBuffer.setLimit(startPosition + framesSize);
                        // Frames are first checked with the flag false, and only version 4 retries
                        // with it true. The flag stays true unless the first check passes, and it
                        // goes to every decodeFrame call. A tag that fails both checks is logged
                        // and skipped with metadata null.
                        if (!ArticlePresenter.validateFrames(tagBuffer, header.majorVersion, frameHeaderSize, false)) {
                            if (header.majorVersion != 4 || !ArticlePresenter.validateFrames(tagBuffer, 4, frameHeaderSize, true)) {
                                int majorVersion = header.majorVersion;
                                Log.w("Id3Decoder",
                                        new StringBuilder(56).append("Failed to validate ID3 tag with majorVersion=")
                                        .append(majorVersion).toString());
                                metadata = null;
                                break decodeTag;
                            }
                        } else {
                            unsignedIntFrameSizeHack = false;
                        }
                        // Frames are decoded until less than one frame header remains, and null
                        // results are dropped, so the list can hold fewer frames than were read.
                        while (tagBuffer.bytesLeft() >= frameHeaderSize) {
                            Id3Frame frame = ArticlePresenter.decodeFrame(header.majorVersion, tagBuffer, unsignedIntFrameSizeHack, frameHeaderSize, framePredicate);
                            if (frame != null) {
                                list.add(frame);
                            }
                        }
                        metadata = new TagMetadata(list);
                    } else {
                        metadata = null;
                    }
                } else {
                    ((DefaultInputSource) input).advancePeek(tagSize, false);
                }
            }
            // Counts each tag's full size, whether it was decoded, rejected or skipped, for the
            // final advance.
            peekedBytes += totalSize;
        }
        input.resetPeek();
        ((DefaultInputSource) input).advancePeek(peekedBytes, false);
        return metadata;
    }

    @Override
    public void attachView(View view) {
    }

    /**
     * Kind 12 rejects the JS engine reference. Kind 24 clears t, and the default branch, as for
     * kind 26, clears v, each under the host lock that onResult also takes.
     */
    @Override
    public void reset() {
        switch (kind) {
            case 12:
                Logger.debug("Rejecting reference for JS Engine.");
                ((JsEngineReference) this.target).reject();
                return;
            case 24:
                com.google.android.gms.internal.ads.h4_2 viewHost = (com.google.android.gms.internal.ads.h4_2) this.target;
                synchronized (viewHost) {
                    viewHost.t = null;

                }
                return;
            default:
                com.google.android.gms.internal.ads.r4_2 sessionHost = (com.google.android.gms.internal.ads.r4_2) this.target;
                synchronized (sessionHost) {
                    sessionHost.v = null;

                }
                return;
        }
    }

    @Override
    public int seekAdjustment(long timeUs) {
        return -1;
    }

    @Override
    public long getBufferedPositionUs(int index) {
        return 0L;
    }

    /**
     * Kind 5: returns the same stored list for every timeUs.
     */
    @Override
    public List<CueEntry> getCues(long timeUs) {
        return (List) this.target;
    }

    @Override
    public int getRepresentationCount() {
        return 1;
    }

    /**
     * Kind 13: each call wraps the stored bytes in a new ByteArrayReader.
     */
    @Override
    public DataReader createReader() {
        byte[] bytes = (byte[]) this.target;
        return new ByteArrayReader(bytes);
    }

    /**
     * Kind 23: dispatches a TrackerListener::onRefresh call through the hub's event bus.
     */
    @Override
    public void runTask() {
        ((ComponentHub)target).getEventBus().dispatch(TrackerListener::onRefresh);
    }
}
