/*
 * Receives a search call's result for a channel list and passes the items to the presenter's view.
 * A failed call and a body missing data.search.items are both reported through
 * FeedPresenter.reportFailure, each with its own code. The view is read from the presenter when
 * the response arrives and may be null, so every view call is guarded.
 */
package presenter;

import app.content.CallResponseChecker;
import app.content.FeedPresenter;
import app.feed.content.ModelContent;
import app.feed.content.ModelDataContent;
import model.ModelMetadata;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import view.KanalView;

/**
 * Hands the articles of a tag search to a channel list's view (FeedPresenter's view).
 */
public final class SearchArticleObserver implements Callback<ModelContent> {
    public final FeedPresenter presenter;

    public SearchArticleObserver(FeedPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<ModelContent> call, Throwable throwable) {
        FeedPresenter.reportFailure(presenter, -3L);
    }

    @Override
    public void onResponse(Call<ModelContent> call, Response<ModelContent> response) {
        // When the checker rejects the call or response, this method neither hides loading nor
        // reports a failure itself.
        if (!CallResponseChecker.check(call, "call", response, "response")) {
            return;
        }
        KanalView view = presenter.view;
        if (view != null) {
            view.hideLoading();
        }
        ModelContent body = response.body();
        // Each level of the body may be null, and the chain stops at the first null, so a missing
        // body, data or search all lead to the failure branch.
        ModelDataContent data = body == null ? null : body.getData();
        ModelDataContent.ModelDataSearch search = data == null ? null : data.getSearch();
        // The failure is reported even with no view attached, while articles are delivered only
        // when a view exists.
        if (search == null || search.getItems() == null) {
            FeedPresenter.reportFailure(presenter, -17L);
        } else if (view != null) {
            // The metadata handed over with the items is a fixed value built here, not read from
            // the response.
            view.showArticles(search.getItems(), new ModelMetadata(10, 10, 0, 1, ""));
        }
    }
}
