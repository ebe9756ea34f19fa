package view;

import java.util.ArrayList;

import app.feed.content.ModelDataSearchItem;
import app.monetize.MonetizePosition;
import model.ModelMetadata;
import tag.ResponseItem;

/**
 * A channel's article list (FeedPresenter): the first page with its ad positions and tags, the
 * next pages, and the footer's loading and error states.
 */
public interface KanalView {
    void showLoading();

    void hideLoading();

    void showMonetize(ArrayList<MonetizePosition> positions, String channelLabel);

    void showArticles(ArrayList<ModelDataSearchItem> items, ModelMetadata metadata);

    void showFeedItems(ArrayList<ResponseItem> tags);

    void showSearchItems(ArrayList<ModelDataSearchItem> items);

    void showError(long code);
}
