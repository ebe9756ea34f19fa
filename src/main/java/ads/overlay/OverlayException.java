/*
 * Checked exception carrying only a message, thrown by OverlayPlacement when a web view has no
 * ViewGroup parent.
 */
package ads.overlay;

public final class OverlayException extends Exception {
    public OverlayException(String errorMessage) {
        super(errorMessage);
    }
}
