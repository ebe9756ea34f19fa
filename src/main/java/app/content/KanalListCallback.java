/*
 * Receives a newsfeed response for a FeedPresenter and shows its items as search results. A
 * failure reports -3, and a checked response without a newsfeed reports -17, both through
 * FeedPresenter.reportFailure.
 */
package app.content;

import app.feed.content.ModelDataSearch;
import app.feed.content.ModelDataSearchItem;
import java.util.ArrayList;
import app.model.ModelDataWP;
import app.model.ModelWP;
import view.KanalView;

public final class KanalListCallback implements retrofit2.Callback<ModelWP> {

    public final FeedPresenter presenter;

    public KanalListCallback(final FeedPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(
            final retrofit2.Call<ModelWP> call,
            final Throwable throwable
    ) {
        FeedPresenter.reportFailure(presenter, -3L);
    }

    @Override
    public void onResponse(
            final retrofit2.Call<ModelWP> call,
            final retrofit2.Response<ModelWP> response
    ){
        if(CallResponseChecker.check(call, "call", response, "response")) {
            final KanalView view1 = presenter.view;
            if(view1 != null) {
                // Loading is hidden before the data check, so it is also gone when -17 is
                // reported.
                view1.hideLoading();
            }

            // Retrieve data
            ModelDataSearch data = null;
            final ModelWP body = response.body();
            if(body != null) {
                final ModelDataWP data1 = body.getData();
                if(data1 != null) {
                    data = data1.getNewsfeed();
                }
            }
            if(data == null) {
                FeedPresenter.reportFailure(presenter, -17L);
            }
            else {
                // Present data
                final KanalView view2 = presenter.view;
                if(view2 != null) {
                    // The newsfeed is read from the body a second time here; its item list may
                    // still be null and is passed on unchanged.
                    ArrayList<ModelDataSearchItem> items = null;
                    ModelWP body1 = response.body();
                    if(body1 != null) {
                        ModelDataWP data1 = body1.getData();
                        if(data1 != null) {
                            data = data1.getNewsfeed();
                            if(data != null) {
                                items = data.getItems();
                            }
                        }
                    }
                    view2.showSearchItems(items);
                }
            }
        }
    }
}
