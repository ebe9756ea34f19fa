/*
 * Passes a group chat reply to the ArticlePresenter's view through showGroupChat once the response
 * check passes. Network failures and failed checks are ignored, so the view gets no call at all
 * and keeps whatever it showed before; a missing view also drops the reply.
 */
package app.content;

import app.model.groupchat.ModelGroupChatTotalMember;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;
import view.ArticleView;

public final class DetailCallback implements Callback<ModelGroupChatTotalMember> {

	public final ArticlePresenter presenter;

	public DetailCallback(ArticlePresenter presenter) {
		super();
		this.presenter = presenter;
	}

	@Override
	public void onFailure(final Call<ModelGroupChatTotalMember> call, final Throwable t) {
		Intrinsics.checkNotNullParameter(call, "call");
		Intrinsics.checkNotNullParameter(t, "throwable");
	}

	@Override
	public void onResponse(final Call<ModelGroupChatTotalMember> call, final Response<ModelGroupChatTotalMember> response) {
		if (CallResponseChecker.check(call, "call", response, "response")) {
			final ArticleView articleView = (ArticleView) this.presenter.view;
			if (articleView != null) {
				articleView.showGroupChat(response.body());
			}
		}
	}
}
