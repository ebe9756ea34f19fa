package app.view;

import app.model.groupchat.ModelGroupChatTotalMember;
import app.model.groupchat.ModelMyGroupChatItemList;
import groupchat.GroupChatListResult;

/**
 * The community's group chat list (GroupPresenter): the user's groups, all groups and their member counts.
 */
public interface CollectionGroupChatView {
    void onLoadingStarted();

    void onLoadingFinished();

    void setItemListener(ModelGroupChatTotalMember totals);

    void showMyGroups(ModelMyGroupChatItemList myGroups);

    void showCommunityGroups(GroupChatListResult groups);
}
