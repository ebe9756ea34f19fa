package app.content;

import app.feed.content.ModelDataSearch;
import app.feed.content.ModelDataSearchItem;
import java.util.ArrayList;
import response.ApiResponse;
import response.ResponseData;
import view.KanalView;

public final class KanalListCallback implements mg.d_2<ApiResponse> {

    public final FeedPresenter presenter;

    public KanalListCallback(final FeedPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(
            final mg.b_2<ApiResponse> call,
            final Throwable throwable
    ) {
        FeedPresenter.reportFailure(presenter, -3L);
    }

    @Override
    public void b(
            final mg.b_2<ApiResponse> call,
            final mg.z_2<ApiResponse> response
    ){
        if(CallResponseChecker.isSuccessful(call, "call", response, "response")) {
            final KanalView view1 = presenter.view;
            if(view1 != null) {
                view1.hideLoading();
            }

            // Retrieve data
            ModelDataSearch data = null;
            final ApiResponse body = response.b;
            if(body != null) {
                final ResponseData data1 = body.getData();
                if(data1 != null) {
                    data = data1.getSearch();
                }
            }
            if(data == null) {
                FeedPresenter.reportFailure(presenter, -17L);
            }
            else {
                // Present data
                final KanalView view2 = presenter.view;
                if(view2 != null) {
                    ArrayList<ModelDataSearchItem> items = null;
                    ApiResponse body1 = response.b;
                    if(body1 != null) {
                        ResponseData data1 = body1.getData();
                        if(data1 != null) {
                            data = data1.getSearch();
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
