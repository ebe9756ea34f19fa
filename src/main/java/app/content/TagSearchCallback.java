/*
 * Turns a tag search reply into calls on the TagSearchPresenter's view. A network failure shows
 * error -3, and a failed response check makes no view call. A checked reply whose body, data,
 * search section or item list is missing shows error -17. Otherwise loading is hidden and the
 * items are shown with fixed metadata.
 */
package app.content;

import app.feed.content.ModelContent;
import app.feed.content.ModelDataContent;
import app.feed.content.ModelDataSearchItem;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import model.ModelMetadata;
import kotlin.jvm.internal.Intrinsics;
import view.TagSearchView;

import java.util.ArrayList;

public final class TagSearchCallback implements Callback<ModelContent> {

	public final TagSearchPresenter presenter;

	public TagSearchCallback(TagSearchPresenter presenter, String tag) {
		super();
		this.presenter = presenter;
	}

	@Override
	public void onFailure(Call<ModelContent> call, Throwable throwable) {
		Intrinsics.checkNotNullParameter(call, "call");
		Intrinsics.checkNotNullParameter(throwable, "throwable");
		final TagSearchView baseView = (TagSearchView)this.presenter.view;
		if (baseView != null) {
			baseView.showError(-3);
		}
	}

	@Override
	public void onResponse(Call<ModelContent> call, Response<ModelContent> response) {
		if (CallResponseChecker.check(call, "call", response, "response")) {
			final ModelContent body = response.body();
			ArrayList<ModelDataSearchItem> list = null;
			ArrayList<ModelDataSearchItem> items;
			if (body != null) {
				final ModelDataContent data = body.getData();
				if (data != null) {
					final ModelDataContent.ModelDataSearch search2 = data.getSearch();
					if (search2 != null) {
						items = search2.getItems();
					} else {
						items = null;
					}
				} else {
					items = null;
				}
			} else {
				items = null;
			}
			final TagSearchPresenter presenter = this.presenter;
			// A present but empty item list passes this test, so a search with no matches reaches
			// showItems rather than an error.
			if (items == null) {
				final TagSearchView baseView = (TagSearchView)presenter.view;
				if (baseView != null) {
					baseView.showError(-17);
				}
			} else {
				// The body is read from the response a second time; error -11 is shown when this
				// read has no body or no data.
				final ModelContent body2 = response.body();
				final TagSearchView baseView2 = (TagSearchView)presenter.view;
				if (baseView2 != null) {
					baseView2.hideLoading();
				}
				final TagSearchView baseView5;
				if (body2 == null) {
					baseView5 = (TagSearchView)presenter.view;
					if (baseView5 == null) {
						return;
					}
				} else {
					if (body2.getData() != null) {
						final ModelMetadata modelMetadata = new ModelMetadata(10, 10, 0, 1, "");
						final TagSearchView baseView4 = (TagSearchView)presenter.view;
						// Without a view nothing more happens; loading was already hidden if a
						// view existed a moment earlier.
						if (baseView4 == null) {
							return;
						}
						final ModelDataContent data2 = body2.getData();
						if (data2 != null) {
							final ModelDataContent.ModelDataSearch search3 = data2.getSearch();
							if (search3 != null) {
								list = search3.getItems();
							}
						}
						baseView4.showItems(list, modelMetadata);
						return;
					}
					baseView5 = (TagSearchView)presenter.view;
					if (baseView5 == null) {
						return;
					}
				}
				baseView5.showError(-11);
			}
		}
	}
}
