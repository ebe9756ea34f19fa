/*
 * Extends the common article page with the calls a photo article needs: its image list with title
 * and URL, the image count, search data and related items.
 */
package view;

import app.feed.content.ModelDataImages;
import app.feed.content.ModelDataSearch;
import app.feed.content.ModelDataSearchItem;

import java.util.ArrayList;

/**
 * The photo article as {@link app.content.ContentPresenter} (variant 2) fills it.
 */
public interface ArticleContentView extends ArticlePageView {
    void setImageList(ArrayList<ModelDataImages> images, String title, String url);

    void setImageCount(int count);

    void setSearch(ModelDataSearch search);

    void setRelatedItems(ArrayList<ModelDataSearchItem> items);
}
