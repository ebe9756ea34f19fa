/*
 * A Seeker with no known duration, which returns -1. seek does nothing, and every call returns a
 * new unseekable map starting at position 0.
 */
package app.core2;

public final class SeekMapProvider
implements Seeker {
    public SeekMapProvider(int type) {
    }

    @Override
    public long getDurationUs(InputSource input) {
        return -1L;
    }

    @Override
    public SeekMap getSeekMap() {
        return new UnseekableSeekMap(-9223372036854775807L, 0L);
    }

    @Override
    public void seek(long position) {
    }
}
