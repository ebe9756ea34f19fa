/*
 * Builds the Community tab from the page answer. Banner items come first, then a joined-groups
 * block (HomeDataCallback.joinedGroups applied to the user rows kept in presenter.eventBus), then
 * the full group list, all in one mixed list for the view. Each part is also stored on the
 * presenter. A failed check, or a missing body or data, goes through onFailure, which only passes
 * -3 to updateLastItemId.
 */
package app.content;

import java.util.ArrayList;

import app.banner.BannerCommunity;
import app.banner.BannerCommunityData;
import app.banner.BannerSectionList;
import app.model.groupchat.ModelMyGroupChatItemList;
import view.MemberGroupView;

/**
 * The Community tab's banner sections, the groups the user has joined and all group chats: hands them to the view
 * with the tab's ad slots.
 */
public final class HomeDataCallback2 implements retrofit2.Callback<BannerCommunity> {
    public final MemberGroupPresenter presenter;

    public HomeDataCallback2(MemberGroupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(retrofit2.Call<BannerCommunity> call, Throwable throwable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "throwable");
        MemberGroupView view = presenter.view;
        if (view != null) {
            view.updateLastItemId(-3L);
        }
    }

    @Override
    public void onResponse(retrofit2.Call<BannerCommunity> call, retrofit2.Response<BannerCommunity> response) {
        // The check runs before the body is read. Every kind of bad answer is wrapped in an
        // HttpException and handled by onFailure, so it gets the same view update.
        if (!CallResponseChecker.check(call, "call", response, "response") || response.body() == null || response.body().getData() == null) {
            onFailure(call, new retrofit2.HttpException(response));
            return;
        }
        MemberGroupPresenter presenter = this.presenter;
        BannerCommunityData data = response.body().getData();
        BannerSectionList banner = data.getBanner();
        // A missing banner falls back to an empty list, so the group sections can still be built.
        presenter.items = banner != null && banner.getItems() != null ? banner.getItems() : new ArrayList<>();
        presenter.pageRepository = data.getGroupChat();
        ArrayList<Object> documents = new ArrayList<>(presenter.items);
        if (presenter.pageRepository != null) {
            if (presenter.pageRepository.getItems() != null) {
                presenter.bannerRepository = new ModelMyGroupChatItemList(HomeDataCallback.joinedGroups(presenter.eventBus, presenter.pageRepository));
                // The joined block is added only when it has groups, so a user in no group sees no
                // empty section; the full list is still added after it.
                if (!presenter.bannerRepository.getItems().isEmpty()) {
                    documents.add(presenter.bannerRepository);
                }
            }
            documents.add(presenter.pageRepository);
        }
        MemberGroupView view = presenter.view;
        if (view != null) {
            // The ad slots and the pending query are handed over before the items are shown.
            view.populateItems(presenter.adList, presenter.pendingQuery);
            view.showItems(documents, false, presenter.videoRepository, false);
            view.refreshLastItem();
        }
    }
}
