package app.content;

import app.feed.content.ModelContent;
import app.feed.content.ModelDataContent;
import app.feed.content.ModelDataSearchItem;
import mg.b_2;
import mg.d_2;
import mg.z_2;
import model.ModelMetadata;
import qd.i_2;
import view.TagSearchView;

import java.util.ArrayList;

public final class TagSearchCallback implements d_2<ModelContent> {

	public final TagSearchPresenter presenter;

	public TagSearchCallback(TagSearchPresenter presenter, String tag) {
		super();
		this.presenter = presenter;
	}

	@Override
	public void a(b_2<ModelContent> call, Throwable throwable) {
		i_2.e(call, "call");
		i_2.e(throwable, "throwable");
		final TagSearchView baseView = (TagSearchView)this.presenter.baseView;
		if (baseView != null) {
			baseView.showError(-3);
		}
	}

	@Override
	public void b(b_2<ModelContent> call, z_2<ModelContent> response) {
		if (CallResponseChecker.check(call, "call", response, "response")) {
			final ModelContent body = response.b;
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
			if (items == null) {
				final TagSearchView baseView = (TagSearchView)presenter.baseView;
				if (baseView != null) {
					baseView.showError(-17);
				}
			} else {
				final ModelContent body2 = response.b;
				final TagSearchView baseView2 = (TagSearchView)presenter.baseView;
				if (baseView2 != null) {
					baseView2.hideLoading();
				}
				final TagSearchView baseView5;
				if (body2 == null) {
					baseView5 = (TagSearchView)presenter.baseView;
					if (baseView5 == null) {
						return;
					}
				} else {
					if (body2.getData() != null) {
						final ModelMetadata modelMetadata = new ModelMetadata(10, 10, 0, 1, "");
						final TagSearchView baseView4 = (TagSearchView)presenter.baseView;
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
					baseView5 = (TagSearchView)presenter.baseView;
					if (baseView5 == null) {
						return;
					}
				}
				baseView5.showError(-11);
			}
		}
	}
}
