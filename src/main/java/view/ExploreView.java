/*
 * The Explore tab's view. It receives ad positions, popular articles, tags and lists, a video box
 * and pages of articles, plus loading status, scroll and empty-state signals.
 */
package view;

import java.util.ArrayList;

import app.feed.content.ModelDataSearchItem;
import app.model.ModelDataMostPopular;
import app.model.ModelDataVideo;
import app.monetize.MonetizePosition;
import model.ModelMetadata;
import tag.ResponseItem;

/**
 * The Explore tab (NewsfeedPresenter and NewsfeedCallback).
 */
public interface ExploreView {
    void setContentItems(ArrayList<MonetizePosition> positions, String channel);

    void showPopularArticles(ArrayList<ModelDataSearchItem> items);

    void showPopularTags(ArrayList<ResponseItem> items);

    void setPopularList(ModelDataMostPopular items);

    void setVideoBox(ModelDataVideo items);

    /**
     * Unlike appendArticles, this call carries no ModelMetadata.
     */
    void addArticles(ArrayList<ModelDataSearchItem> articles);

    void appendArticles(ArrayList<ModelDataSearchItem> articles, ModelMetadata lastDate);

    /**
     * The loading status arrives as a numeric code.
     */
    void onLoadingStatus(long status);

    void resetLoadingState();

    void scrollToTop();

    void onEmptyAction(String type, int code);
}
