/*
 * Forwards MediaCodec frame-rendered callbacks to sink, which the callback casts to
 * FrameRenderedHandler and null-checks. Which path runs depends on DeviceInfo.SDK_INT: below 30
 * the timestamp travels as a handler message, otherwise handleFrameRendered is called directly.
 */
package app.core2;

import android.media.MediaCodec;
import android.os.Message;

import java.util.Objects;

public final class FrameRenderedForwarder implements MediaCodec.OnFrameRenderedListener {
    public final FrameRenderedCallback sink;

    public FrameRenderedForwarder(CodecAdapter UnsafeAccess, FrameRenderedCallback sink) {
        this.sink = sink;
    }

    @Override
    public final void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        final FrameRenderedHandler onFrameRenderedListenerV17From21 = (FrameRenderedHandler) this.sink;
        Objects.requireNonNull(onFrameRenderedListenerV17From21);
        // Below API level 30 the timestamp is posted to the front of the handler's queue.
        if (DeviceInfo.SDK_INT < 30) {
            // The 64-bit timestamp is split across arg1 and arg2, high 32 bits then low 32 bits;
            // for example, 0x100000002 gives arg1=1 and arg2=2.
            Message message =
                    Message.obtain(
                            onFrameRenderedListenerV17From21.handler,
                            /* what= */ 0,
                            (int) (presentationTimeUs >> 32),
                            (int) presentationTimeUs);
            onFrameRenderedListenerV17From21.handler.sendMessageAtFrontOfQueue(message);
        } else {
            onFrameRenderedListenerV17From21.handleFrameRendered(presentationTimeUs);
        }
    }
}
