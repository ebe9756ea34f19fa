package listener;

import model.ModelKanal;

/**
 * Told when a channel of the channel grid is tapped.
 */
public interface ListCallback {
    void onKanalClick(ModelKanal kanal);
}
