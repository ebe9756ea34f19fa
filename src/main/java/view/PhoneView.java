package view;

import app.feed.content.ModelDataImages;
import app.feed.content.ModelDataSearch;
import app.feed.content.ModelDataSearchItem;
import app.monetize.MonetizePosition;
import article.ArticleDateSet;
import article.ArticleInfographic;
import article.ArticleItem;
import model.Typeface;

import java.util.ArrayList;
import java.util.List;

/**
 * The text article as {@link app.content.ContentPresenter} (variant 0) fills it.
 */
public interface PhoneView extends BaseView {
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

    void setBodyWithExtra(String html, Typeface user, String sessionId);

    void bindImages(ModelDataImages image, String url);

    void setPhotoCredit(String credit);

    void setSearch(ModelDataSearch search);

    void setOtherItems(ArrayList<ModelDataSearchItem> items);
}
