/*
 * Last step of the group-list chain: when the group list arrives, it keeps the groups whose id
 * appears among the user's member_group rows and hands both lists to the view. The user rows come
 * from presenter.responseHolder, filled earlier in the chain. joinedGroups is also reused by
 * HomeDataCallback2. Loading ends on every answer and on failure, as long as a view is attached.
 */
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
import result.ResultHolder;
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
        // With the view detached nothing is shown, and onLoadingFinished is skipped as well.
        CollectionGroupChatView view = presenter.view;
        if (view == null) {
            return;
        }
        // A response that fails the check is treated like a missing body.
        BannerCommunity body = CallResponseChecker.check(call, "call", response, "response") ? response.body() : null;
        GroupChatListResult groups = body == null || body.getData() == null ? null : body.getData().getGroupChat();
        // When the groups or their items are missing nothing is shown, but the loading state still
        // ends below.
        if (groups != null && groups.getItems() != null) {
            view.setItemListener(presenter.filter);
            view.showMyGroups(new ModelMyGroupChatItemList(joinedGroups(presenter.responseHolder, groups)));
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

    /** The groups of the list that the user's member_group rows (the user-groups query's answer) name. */
    static ArrayList<CommunityItem> joinedGroups(ResultHolder holder, GroupChatListResult groups) {
        // Ids go into a set, so each group is looked up in constant time and duplicate rows add
        // nothing. Any null along the holder's chain leaves the set empty, and the result is then
        // empty too.
        Set<Integer> joined = new HashSet<>();
        ModelDataGroupChatStorageUser result = holder == null ? null : holder.getResult();
        ModelDataGroupChatStorage userStorage = result == null ? null : result.getUserStorage();
        ModelGroupChatStorageJoinedNodeList nodes = userStorage == null ? null : userStorage.getStorage();
        if (nodes != null && nodes.getEdges() != null) {
            for (ModelGroupChatStorageJoined edge : nodes.getEdges()) {
                // Edges without a node or without data are skipped, not treated as errors.
                if (edge.getNode() != null && edge.getNode().getData() != null) {
                    joined.add(edge.getNode().getData().getIdGroup());
                }
            }
        }
        ArrayList<CommunityItem> mine = new ArrayList<>();
        // Keeps the order of the group list: rows naming groups 2 and 5 against a list [1, 2, 3,
        // 5] give [2, 5]. Callers must make sure groups.getItems() is not null.
        for (CommunityItem group : groups.getItems()) {
            if (joined.contains(group.getId())) {
                mine.add(group);
            }
        }
        return mine;
    }
}
