/*
 * Extends the article page for text articles: body HTML with user and session, a lead image with
 * credit, search data and other items.
 */
package view;

import app.feed.content.ModelDataImages;
import app.feed.content.ModelDataSearch;
import app.feed.content.ModelDataSearchItem;
import model.Typeface;

import java.util.ArrayList;

/**
 * The text article as {@link app.content.ContentPresenter} (variant 0) fills it.
 */
public interface PhoneView extends ArticlePageView {
    /**
     * Unlike setBody, this also receives a Typeface user and a session ID.
     */
    void setBodyWithExtra(String html, Typeface user, String sessionId);

    void bindImages(ModelDataImages image, String url);

    void setPhotoCredit(String credit);

    void setSearch(ModelDataSearch search);

    void setOtherItems(ArrayList<ModelDataSearchItem> items);
}
