package view;

import java.util.ArrayList;

import app.feed.content.ModelDataSearchItem;
import app.monetize.MonetizePosition;
import model.ModelMetadata;

/**
 * The search screen: news and baby names (NameSearchPresenter).
 */
public interface CollectionSearchView {
    void showLoading();

    void hideLoading();

    void setMonetize(ArrayList<MonetizePosition> positions, String filter);

    void showResultCount(Long count, String keyword);

    void showItems(ArrayList<ModelDataSearchItem> items, ModelMetadata metadata);

    void showError(long code);
}
