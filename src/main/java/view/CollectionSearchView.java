package view;

import java.util.ArrayList;
import java.util.Collection;

import app.feed.content.ModelDataSearchItem;
import app.monetize.MonetizePosition;
import model.ModelMetadata;

/**
 * The search screens (ActivityCollectionSearchNew, and ActivityCollectionSearch with its keyword
 * history): news and baby names through NameSearchPresenter.
 */
public interface CollectionSearchView {
    void showLoading();

    void showEmptyState();

    void setMonetize(ArrayList<MonetizePosition> positions, String filter);

    void showResultCount(Long count, String keyword);

    void showItems(ArrayList<ModelDataSearchItem> items, ModelMetadata metadata);

    void showError(long code);

    void showSearchHistory(Collection<String> historyList);

    void scrollToTop();
}
