package view;

import app.feed.content.ModelDataSearch;
import article.ArticleInfographic;
import article.ArticleItem;

/**
 * The article reader as its presenter ({@link presenter.ContentParentPresenter}) sees it: a page gets
 * its article once the detail arrives, or shows its action container when it can't be had.
 */
public interface SearchView extends BaseView {
    void updateContentFragment(ArticleItem item, String url, ModelDataSearch search, ArticleInfographic infographic);

    void showContentActionContainer(String url);

    void preloadAdjacentContent();
}
