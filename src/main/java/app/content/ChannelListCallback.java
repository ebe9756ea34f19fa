/*
 * Receives a content search reply for ArticlePresenter and drives its view. The presenter's
 * hasData flag links successive calls: a checked reply sets it, and a later network failure while
 * it is set clears it and shows error -3. A failure while it is clear hands off to
 * ArticlePresenter.loadPregnancyData instead. A reply with a search section is saved as JSON under
 * the profile storage's sessionFypKey and its items are listed; one without it reports status -17,
 * and a failed check reports -3.
 */
package app.content;

import app.core.PreferenceStore;
import app.feed.content.ModelContent;
import app.feed.content.ModelDataContent;
import app.feed.content.ModelDataSearchItem;
import app.storage.AppStorage;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import model.ModelMetadata;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;
import view.ArticleView;

import java.util.ArrayList;
import java.util.Objects;

public final class ChannelListCallback implements Callback<ModelContent> {

	public final ArticlePresenter presenter;

	public ChannelListCallback(ArticlePresenter presenter, int mode) {
		super();
		this.presenter = presenter;
	}

	@Override
	public void onFailure(Call<ModelContent> call, Throwable throwable) {
		Intrinsics.checkNotNullParameter(call, "call");
		Intrinsics.checkNotNullParameter(throwable, "throwable");
		final ArticlePresenter presenter = this.presenter;
		// Only the first failure after a good reply shows the error; clearing the flag here sends
		// the next failure down the loadPregnancyData path.
		if (presenter.hasData) {
			presenter.hasData = false;
			final ArticleView baseView = (ArticleView)presenter.view;
			if (baseView != null) {
				baseView.showError(-3);
			}
		} else {
			ArticlePresenter.loadPregnancyData(presenter);
		}
	}

	@Override
	public void onResponse(Call<ModelContent> call, Response<ModelContent> response) {
		if (CallResponseChecker.check(call, "call", response, "response")) {
			// Set before the body is inspected, so a reply without search data still counts as
			// having data for the next failure.
			this.presenter.hasData = true;
			final ModelContent body = response.body();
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
				final AppStorage storage = presenter.profile;
				Objects.requireNonNull(storage);
				final String json = new Gson().toJson(body);
				final PreferenceStore preferenceStore = AppStorage.prefStore;
				if (preferenceStore != null) {
					preferenceStore.putValue(storage.sessionFypKey, json);
				}
				final ArticleView baseView = (ArticleView)presenter.view;
				if (baseView != null) {
					baseView.hideLoading();
				}
				final ModelMetadata modelMetadata = new ModelMetadata(0, 0, 0, 1, "");
				final ArticleView baseView2 = (ArticleView)presenter.view;
				// Without a view the list is dropped, but the JSON has already been saved and
				// loading hidden if a view existed then.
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
