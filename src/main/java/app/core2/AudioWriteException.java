package app.core2;

import strings.StringUtil;

public final class AudioWriteException extends Exception {
    public final boolean recoverable;
    public final Format format;

    public AudioWriteException(int writeReturnCode, Format format, boolean recoverable) {
        super(StringUtil.concat(36, "AudioTrack write failed: ", writeReturnCode));
        this.recoverable = recoverable;
        this.format = format;
    }
}
