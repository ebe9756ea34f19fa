/*
 * Event callback whose mode, set at construction, picks a switch branch; both branches cast the
 * object to PlayerListener, so a non-listener throws ClassCastException while null passes.
 */
package app.core2;

public final class DispatchCallback implements EventCallback {
    public final int mode;

    public DispatchCallback(PlayerImpl player, PlaybackInfo playbackInfo, int mode) {
        this.mode = mode;
    }

    @Override
    public final void invoke(Object obj) {
        // Both modes only check that the object is a listener.
        switch (mode) {
            case 0: {
                PlayerListener listener = (PlayerListener) obj;
                break;
            }
            default: {
                PlayerListener listener = (PlayerListener) obj;
                break;
            }
        }
    }
}
