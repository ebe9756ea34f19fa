package app.content;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import app.banner.BannerCommunity;
import app.model.groupchat.ModelDataGroupChatStorage;
import app.model.groupchat.ModelDataGroupChatStorageUser;
import app.model.groupchat.ModelGroupChatStorageJoined;
import app.model.groupchat.ModelGroupChatStorageJoinedNodeList;
import app.model.groupchat.ModelMyGroupChatItemList;
import app.view.CollectionGroupChatView;
import community.CommunityItem;
import groupchat.GroupChatListResult;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the community's groups to the view: the member counts, the groups the user has joined, and all groups.
 */
public final class HomeDataCallback implements Callback<BannerCommunity> {
    public final GroupPresenter presenter;

    public HomeDataCallback(GroupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<BannerCommunity> call, Response<BannerCommunity> response) {
        CollectionGroupChatView view = presenter.view;
        if (view == null) {
            return;
        }
        BannerCommunity body = CallResponseChecker.check(call, "call", response, "response") ? response.body() : null;
        GroupChatListResult groups = body == null || body.getData() == null ? null : body.getData().getGroupChat();
        if (groups != null && groups.getItems() != null) {
            Set<Integer> joined = new HashSet<>();
            ModelDataGroupChatStorageUser result = presenter.responseHolder == null ? null : presenter.responseHolder.getResult();
            ModelDataGroupChatStorage userStorage = result == null ? null : result.getUserStorage();
            ModelGroupChatStorageJoinedNodeList nodes = userStorage == null ? null : userStorage.getStorage();
            if (nodes != null && nodes.getEdges() != null) {
                for (ModelGroupChatStorageJoined edge : nodes.getEdges()) {
                    if (edge.getNode() != null && edge.getNode().getData() != null) {
                        joined.add(edge.getNode().getData().getIdGroup());
                    }
                }
            }
            ArrayList<CommunityItem> mine = new ArrayList<>();
            for (CommunityItem group : groups.getItems()) {
                if (joined.contains(group.getId())) {
                    mine.add(group);
                }
            }
            view.setItemListener(presenter.filter);
            view.showMyGroups(new ModelMyGroupChatItemList(mine));
            view.showCommunityGroups(groups);
        }
        view.onLoadingFinished();
    }

    @Override
    public void onFailure(Call<BannerCommunity> call, Throwable throwable) {
        CollectionGroupChatView view = presenter.view;
        if (view != null) {
            view.onLoadingFinished();
        }
    }
}
