package view;

import app.feed.content.ModelDataImages;
import app.feed.content.ModelDataSearch;
import app.feed.content.ModelDataSearchItem;
import app.monetize.MonetizePosition;
import article.ArticleDateSet;
import article.ArticleInfographic;
import article.ArticleItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The multi-page article as {@link app.content.ContentPresenter} (variant 1) fills it.
 */
public interface ContentView extends BaseView {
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

    void bindImages(ModelDataImages image, String url);

    void setPhotoCredit(String credit);

    void setSearch(ModelDataSearch search);

    void setRelatedItems(ArrayList<ModelDataSearchItem> items);

    void setEntries(ArrayList<String> pages, ArrayList<String> titles, ArrayList<String> images, int total);
}
