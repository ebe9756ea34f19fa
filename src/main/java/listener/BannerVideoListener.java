package listener;

import app.model.ModelDataVideo;

/**
 * Told when the video box of a feed, or its see-all link, is tapped.
 */
public interface BannerVideoListener {
    void onVideoClick(ModelDataVideo videoBox);

    void onVideoSeeAllClick();
}
