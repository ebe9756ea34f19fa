/*
 * Receives the Explore page answer and passes each section to the view in a fixed order: ad
 * positions, headlines, tags, most-popular box, video box, then the news feed. isRefreshing is
 * cleared whether the call succeeds or fails. Failures and unusable answers end in
 * onLoadingStatus(-3), and an empty or missing feed in onLoadingStatus(-5).
 */
package app.content;

import java.util.ArrayList;

import app.feed.content.ModelDataSearchItem;
import app.model.ModelDataWP;
import app.model.ModelWP;
import view.ExploreView;

/**
 * The Explore page: headlines, popular tags, the most-popular and video boxes and the news feed.
 */
public final class NewsfeedCallback implements retrofit2.Callback<ModelWP> {
    public final NewsfeedPresenter presenter;

    public NewsfeedCallback(NewsfeedPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(retrofit2.Call<ModelWP> call, Throwable throwable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "throwable");
        // Cleared before the view check, so a detached view does not block the next load.
        presenter.isRefreshing = false;
        ExploreView view = presenter.view;
        if (view != null) {
            view.onLoadingStatus(-3L);
        }
    }

    @Override
    public void onResponse(retrofit2.Call<ModelWP> call, retrofit2.Response<ModelWP> response) {
        ModelWP body = response.body();
        // An answer without a body or data is handled exactly like a network failure.
        if (!CallResponseChecker.check(call, "call", response, "response") || body == null || body.getData() == null) {
            onFailure(call, new retrofit2.HttpException(response));
            return;
        }
        presenter.isRefreshing = false;
        ExploreView view = presenter.view;
        if (view == null) {
            return;
        }
        ModelDataWP data = body.getData();
        view.setContentItems(presenter.positions, presenter.channelLabel);
        if (data.getBeritaUtama() != null) {
            view.showPopularArticles(data.getBeritaUtama().getItems());
        }
        if (data.getTags() != null) {
            view.showPopularTags(data.getTags().getItems());
        }
        // These two are passed even when null; headlines and tags are passed only when present.
        view.setPopularList(data.getMostpop());
        view.setVideoBox(data.getVideo());
        ArrayList<ModelDataSearchItem> articles = data.getNewsfeed() == null ? null : data.getNewsfeed().getItems();
        // Receives null when the feed is missing; either null or an empty list then leads to -5
        // below.
        view.addArticles(articles);
        if (articles == null || articles.isEmpty()) {
            view.onLoadingStatus(-5L);
        } else {
            view.resetLoadingState();
        }
    }
}
