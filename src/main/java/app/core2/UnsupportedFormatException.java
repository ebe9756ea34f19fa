package app.core2;

import strings.Messages;

/**
 * Thrown for an audio format that cannot be handled. The message lists the sample rate, the
 * channel count and the PCM encoding.
 */
public final class UnsupportedFormatException extends Exception {
    public UnsupportedFormatException(int sampleRateHz, int channelCount, int pcmEncoding) {
        super(Messages.builder(78, "Unhandled format: ", sampleRateHz, " Hz, ", channelCount)
                .append(" channels in encoding ")
                .append(pcmEncoding)
                .toString());
    }
}
