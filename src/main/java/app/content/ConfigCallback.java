package app.content;

import app.config.ResultHolder;
import mg.b_2;
import mg.d_2;
import mg.z_2;
import qd.i_2;

public final class ConfigCallback implements d_2<ResultHolder> {

	public final ArticlePresenter presenter;

	public ConfigCallback(ArticlePresenter presenter) {
		super();
		this.presenter = presenter;
	}

	@Override
	public void a(b_2<ResultHolder> call, Throwable throwable) {
		i_2.e(call, "call");
		i_2.e(throwable, "throwable");
		final ArticlePresenter presenter = this.presenter;
		ArticlePresenter.reportStatus(presenter, -3);
	}

	@Override
	public void b(b_2<ResultHolder> call, z_2<ResultHolder> response) {
		if (CallResponseChecker.check(call, "call", response, "response")) {
			this.presenter.request = response.b;
		}
	}
}
