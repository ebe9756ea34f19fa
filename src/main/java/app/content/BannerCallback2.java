/*
 * Retrofit callback for MemberGroupPresenter's group member-count request. A successful answer is
 * stored in the presenter's videoRepository and shown through onItemsLoaded. It then starts a
 * second request for group chats and location-2 banners, handled by HomeDataCallback2. A failed
 * call and an unsuccessful status both end in updateLastItemId(-3).
 */
package app.content;

import app.model.groupchat.ModelGroupChatTotalMember;
import view.MemberGroupView;

/**
 * The Community tab's member counts per group; then loads its group chats and banner sections.
 */
public final class BannerCallback2 implements retrofit2.Callback<ModelGroupChatTotalMember> {
    public final MemberGroupPresenter presenter;

    public BannerCallback2(MemberGroupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(retrofit2.Call<ModelGroupChatTotalMember> call, Throwable throwable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "throwable");
        MemberGroupView view = presenter.view;
        if (view != null) {
            view.updateLastItemId(-3L);
        }
    }

    @Override
    public void onResponse(retrofit2.Call<ModelGroupChatTotalMember> call, retrofit2.Response<ModelGroupChatTotalMember> response) {
        // The body is stored before the view call, and the follow-up request is sent even when no
        // view is attached.
        if (CallResponseChecker.check(call, "call", response, "response")) {
            MemberGroupPresenter presenter = this.presenter;
            presenter.videoRepository = response.body();
            MemberGroupView view = presenter.view;
            if (view != null) {
                view.onItemsLoaded(presenter.videoRepository);
            }
            presenter.api.fetchGraphqlItems("{\n  groupChat {\n    items {\n      name\n      id\n      site\n      welcomeMessage\n      description\n      tag\n      isRunning\n      isActive\n      coverImage\n      lastMessageTime\n      url\n    }\n  }\n  banner(location: 2) {\n    items {\n      data {\n        description\n        title\n        ctaText\n        urlLink\n        iconImage\n        enableItem\n        headerImage\n        type\n        id\n        trusted\n        isnew\n      }\n      layoutType\n      enableSection\n      id\n      name\n      ctaText\n      url\n      imageUrl\n      imageUrlNight\n      position\n    }\n  }\n}\n").enqueue(new HomeDataCallback2(presenter));
        } else {
            // Answers without a 2xx status are wrapped in an HttpException and routed through
            // onFailure, so the view sees the same -3 as for a network error.
            onFailure(call, new retrofit2.HttpException(response));
        }
    }
}
