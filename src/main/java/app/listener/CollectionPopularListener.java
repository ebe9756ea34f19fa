package app.listener;

import app.feed.content.ModelDataSearchItem;

/**
 * Told when an article of the most-popular box is tapped.
 */
public interface CollectionPopularListener {
    void onPopularItemClick(ModelDataSearchItem item);
}
