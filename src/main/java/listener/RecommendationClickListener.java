package listener;

import app.feed.content.ModelDataSearchItem;

/**
 * Told when a recommended article (a channel row) is tapped.
 */
public interface RecommendationClickListener {
    void onSearchItemClick(ModelDataSearchItem item);
}
