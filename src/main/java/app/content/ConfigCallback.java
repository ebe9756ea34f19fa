/*
 * Keeps the latest ResultHolder reply on ArticlePresenter.request when the response check passes.
 * A network failure reports status -3 through reportStatus, while a failed check changes nothing,
 * so request keeps its earlier value.
 */
package app.content;

import result.ResultHolder;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigCallback implements Callback<ResultHolder> {

	public final ArticlePresenter presenter;

	public ConfigCallback(ArticlePresenter presenter) {
		super();
		this.presenter = presenter;
	}

	@Override
	public void onFailure(Call<ResultHolder> call, Throwable throwable) {
		Intrinsics.checkNotNullParameter(call, "call");
		Intrinsics.checkNotNullParameter(throwable, "throwable");
		final ArticlePresenter presenter = this.presenter;
		ArticlePresenter.reportStatus(presenter, -3);
	}

	@Override
	public void onResponse(Call<ResultHolder> call, Response<ResultHolder> response) {
		if (CallResponseChecker.check(call, "call", response, "response")) {
			this.presenter.request = response.body();
		}
	}
}
