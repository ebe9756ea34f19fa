/*
 * A checked exception whose message reports an unhandled PCM format; for example, (44100, 2, 2)
 * gives "Unhandled format: 44100 Hz, 2 channels in encoding 2".
 */
package app.core2;

public final class UnsupportedFormatException extends Exception {
    public UnsupportedFormatException(int sampleRateHz, int channelCount, int pcmEncoding) {
        super(new StringBuilder("Unhandled format: ").append(sampleRateHz).append(" Hz, ").append(channelCount)
                .append(" channels in encoding ")
                .append(pcmEncoding)
                .toString());
    }
}
