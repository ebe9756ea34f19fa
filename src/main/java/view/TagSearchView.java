package view;

import java.util.ArrayList;

import app.feed.content.ModelDataSearchItem;
import model.ModelMetadata;

/**
 * The screen that lists the articles of a tag (TagSearchPresenter).
 */
public interface TagSearchView {
    void showLoading();

    void hideLoading();

    void showItems(ArrayList<ModelDataSearchItem> items, ModelMetadata metadata);

    void showError(long code);
}
