/*
 * Extends the article page for a video article with its lead image, other items, inline playback
 * of an HLS URL and opening the full player.
 */
package view;

import app.feed.content.ModelDataImages;
import app.feed.content.ModelDataSearchItem;
import article.ArticleItem;

import java.util.ArrayList;

/**
 * The video article as {@link app.content.ContentPresenter} (variant 3) fills it.
 */
public interface ChatPresenter extends ArticlePageView {
    void bindImages(ModelDataImages image, String url);

    void setOtherItems(ArrayList<ModelDataSearchItem> items);

    void playVideo(String hlsUrl);

    /**
     * live is a boxed Boolean, so a caller can pass null.
     */
    void openSupportPlayer(String hlsUrl, ArticleItem item, Boolean live);
}
