package listener;

import app.feed.content.ModelDataSearchItem;

/**
 * Told when an article row of a list is tapped.
 */
public interface ArticleClickListener {
    void onArticleClick(ModelDataSearchItem item);
}
