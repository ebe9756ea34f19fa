/*
 * Checked exception for a failed AudioTrack write, keeping the write return code in its message
 * plus the Format involved and a recoverable flag.
 */
package app.core2;

import com.google.android.exoplayer2.Format;

public final class AudioWriteException extends Exception {
    public final boolean recoverable;
    public final Format format;

    public AudioWriteException(int writeReturnCode, Format format, boolean recoverable) {
        super("AudioTrack write failed: " + writeReturnCode);
        this.recoverable = recoverable;
        this.format = format;
    }
}
