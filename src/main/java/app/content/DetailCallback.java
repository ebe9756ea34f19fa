package app.content;

import app.model.groupchat.ModelGroupChatTotalMember;
import mg.b_2;
import mg.d_2;
import mg.z_2;
import qd.i_2;
import view.ArticleView;

public final class DetailCallback implements d_2<ModelGroupChatTotalMember> {

	public final ArticlePresenter presenter;

	public DetailCallback(ArticlePresenter presenter) {
		super();
		this.presenter = presenter;
	}

	@Override
	public void a(final b_2<ModelGroupChatTotalMember> call, final Throwable t) {
		i_2.e(call, "call");
		i_2.e(t, "throwable");
	}

	@Override
	public void b(final b_2<ModelGroupChatTotalMember> call, final z_2<ModelGroupChatTotalMember> response) {
		if (CallResponseChecker.check(call, "call", response, "response")) {
			final ArticleView articleView = (ArticleView) this.presenter.baseView;
			if (articleView != null) {
				articleView.showGroupChat(response.b);
			}
		}
	}
}
