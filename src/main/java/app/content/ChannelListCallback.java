package app.content;

import app.core.PreferenceStore;
import app.feed.content.ModelContent;
import app.feed.content.ModelDataContent;
import app.feed.content.ModelDataSearchItem;
import app.storage.AppStorage;
import mg.b_2;
import mg.d_2;
import mg.z_2;
import model.ModelMetadata;
import pc.j_2;
import qd.i_2;
import view.ArticleView;

import java.util.ArrayList;
import java.util.Objects;

public final class ChannelListCallback implements d_2<ModelContent> {

	public final ArticlePresenter presenter;

	public ChannelListCallback(ArticlePresenter presenter, int mode) {
		super();
		this.presenter = presenter;
	}

	@Override
	public void a(b_2<ModelContent> call, Throwable throwable) {
		i_2.e(call, "call");
		i_2.e(throwable, "throwable");
		final ArticlePresenter presenter = this.presenter;
		if (presenter.hasData) {
			presenter.hasData = false;
			final ArticleView baseView = (ArticleView)presenter.baseView;
			if (baseView != null) {
				baseView.showError(-3);
			}
		} else {
			ArticlePresenter.loadPregnancyData(presenter);
		}
	}

	@Override
	public void b(b_2<ModelContent> call, z_2<ModelContent> response) {
		if (CallResponseChecker.check(call, "call", response, "response")) {
			this.presenter.hasData = true;
			final ModelContent body = response.b;
			ArrayList<ModelDataSearchItem> items = null;
			ModelDataContent.ModelDataSearch search;
			if (body != null) {
				final ModelDataContent data = body.getData();
				if (data != null) {
					search = data.getSearch();
				} else {
					search = null;
				}
			} else {
				search = null;
			}
			if (search != null) {
				final ArticlePresenter presenter = this.presenter;
				// stores the response as JSON in the preferences
				final AppStorage storage = presenter.storage;
				Objects.requireNonNull(storage);
				final String json = new j_2().g(body);
				final PreferenceStore preferenceStore = AppStorage.preferenceStore;
				if (preferenceStore != null) {
					preferenceStore.put(storage.keySessionFyp, json);
				}
				final ArticleView baseView = (ArticleView)presenter.baseView;
				if (baseView != null) {
					baseView.hideLoading();
				}
				final ModelMetadata modelMetadata = new ModelMetadata(0, 0, 0, 1, "");
				final ArticleView baseView2 = (ArticleView)presenter.baseView;
				if (baseView2 == null) {
					return;
				}
				if (body != null) {
					final ModelDataContent data2 = body.getData();
					if (data2 != null) {
						final ModelDataContent.ModelDataSearch search2 = data2.getSearch();
						if (search2 != null) {
							items = search2.getItems();
						}
					}
				}
				baseView2.showList(items, modelMetadata);
			} else {
				final ArticlePresenter presenter = this.presenter;
				ArticlePresenter.reportStatus(presenter, -17);
			}
		} else {
			final ArticlePresenter presenter = this.presenter;
			ArticlePresenter.reportStatus(presenter, -3);
		}
	}
}
