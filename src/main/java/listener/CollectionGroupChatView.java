package listener;

import community.CommunityItem;

/**
 * Told when a group of the community's group box is tapped or long-pressed, or its "see all" is tapped.
 */
public interface CollectionGroupChatView {
    void onCommunityClick(CommunityItem item, int position);

    void onCommunityLongClick(CommunityItem item, int position);

    void onSeeAllClick();
}
