package app.listener;

import community.CommunityItem;

/**
 * A group of the group lists was tapped: a joined group opens its chat, another one its rules.
 */
public interface SquadClickView {
    void openGroupChat(CommunityItem item, int totalMember);

    void openGroupRules(CommunityItem item, int totalMember);

    void onGroupsEmpty();
}
