/*
 * Extends the article page for multi-page articles: a lead image and its credit, search data,
 * related items, and the pages with their titles, images and total.
 */
package view;

import app.feed.content.ModelDataImages;
import app.feed.content.ModelDataSearch;
import app.feed.content.ModelDataSearchItem;

import java.util.ArrayList;

/**
 * The multi-page article as {@link app.content.ContentPresenter} (variant 1) fills it.
 */
public interface ContentView extends ArticlePageView {
    void bindImages(ModelDataImages image, String url);

    void setPhotoCredit(String credit);

    void setSearch(ModelDataSearch search);

    void setRelatedItems(ArrayList<ModelDataSearchItem> items);

    void setEntries(ArrayList<String> pages, ArrayList<String> titles, ArrayList<String> images, int total);
}
