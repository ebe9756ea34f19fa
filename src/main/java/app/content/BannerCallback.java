/*
 * Retrofit callback for GroupPresenter's ModelGroupChatTotalMember request. A response that
 * CallResponseChecker accepts is kept in the presenter's filter field and starts the next request:
 * a GraphQL query for group chat items and the location 2 banner section, handled by
 * HomeDataCallback. A rejected response is wrapped in an HttpException and sent through onFailure.
 * A rejected response and a network failure therefore end the same way, by finishing the view's
 * loading state.
 */
package app.content;

import app.model.groupchat.ModelGroupChatTotalMember;
import app.view.CollectionGroupChatView;

public final class BannerCallback implements retrofit2.Callback<ModelGroupChatTotalMember> {
    public final GroupPresenter presenter;

    public BannerCallback(GroupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(retrofit2.Call<ModelGroupChatTotalMember> call, Throwable throwable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "throwable");
        // The view may be detached; then nothing is shown and no further request is made.
        CollectionGroupChatView view = presenter.view;
        if (view != null) {
            view.onLoadingFinished();
        }
    }

    @Override
    public void onResponse(retrofit2.Call<ModelGroupChatTotalMember> call, retrofit2.Response<ModelGroupChatTotalMember> response) {
        if (CallResponseChecker.check(call, "call", response, "response")) {
            GroupPresenter presenter = this.presenter;
            presenter.filter = response.body();
            // The body is stored before the second request is queued, so it is already on the
            // presenter when HomeDataCallback runs.
            presenter.api.fetchGraphqlItems("{\n  groupChat {\n    items {\n      name\n      id\n      site\n      welcomeMessage\n      description\n      tag\n      isRunning\n      isActive\n      coverImage\n      lastMessageTime\n      url\n    }\n  }\n  banner(location: 2) {\n    items {\n      data {\n        description\n        title\n        ctaText\n        urlLink\n        iconImage\n        enableItem\n        headerImage\n        type\n        id\n        trusted\n        isnew\n      }\n      layoutType\n      enableSection\n      id\n      name\n      ctaText\n      url\n      imageUrl\n      imageUrlNight\n      position\n    }\n  }\n}\n").enqueue(new HomeDataCallback(presenter));
        } else {
            onFailure(call, new retrofit2.HttpException(response));
        }
    }
}
