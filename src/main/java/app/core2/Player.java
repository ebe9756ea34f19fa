/*
 * Declares the player surface: queries for tracks, period and window indices, state, positions,
 * duration and suppression reason, plus commands to play, stop and seek by window index and
 * position in ms.
 */
package app.core2;

public interface Player {
    Tracks getCurrentTracks();

    int getCurrentPeriodIndex();

    int getCurrentWindowIndex();

    void setPlayWhenReady(boolean playWhenReady);

    @Deprecated
    void setPlaybackParameters(PlaybackParameters playbackParameters);

    @Deprecated
    void setShuffleModeEnabled(boolean shuffleModeEnabled);

    int getRepeatMode();

    int getPlaybackState();

    long getCurrentPosition();

    long getCurrentWindowPosition();

    long getDuration();

    long getContentPosition();

    int getPlaybackSuppressionReason();

    long getBufferedPosition();

    boolean isPlaying();

    void stop();

    void seekTo(int windowIndex, long positionMs);

}
