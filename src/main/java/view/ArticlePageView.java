/*
 * Gathers the setters shared by every article page type, from header text and author to tags,
 * infographic, monetize menu, body HTML and an empty state. PhoneView, ArticleContentView,
 * ContentView and ChatPresenter extend it, and each adds the calls for one article variant.
 */
package view;

import app.monetize.MonetizePosition;
import article.ArticleDateSet;
import article.ArticleInfographic;
import article.ArticleItem;
import app.feed.content.ModelDataSearchItem;

import java.util.ArrayList;
import java.util.List;

/**
 * What {@link app.content.ContentPresenter} fills on every kind of article page.
 */
public interface ArticlePageView extends BaseView {
    void setTitle(String title);

    void setWriter(String writer);

    void setChannelName(String channel);

    void bindAuthor(String author, ArticleDateSet dateSet);

    void setCommentVisible(boolean visible, ArticleItem item);

    void setTags(List<String> tags);

    void setInfographic(ArticleInfographic infographic);

    void setMenu(ArrayList<MonetizePosition> positions, String channelKey);

    void setExtraItems(ArrayList<ModelDataSearchItem> items);

    void showEmpty();

    void setBody(String html);
}
