/*
 * Click handler for the group-chat row's join button that forwards the bound group and its member
 * count to the holder's SquadClickView listener, opening the chat in mode 0 and the group rules in
 * every other mode.
 */
package app.collection.holder;

import android.view.View;

import community.CommunityItem;
import app.listener.SquadClickView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class GroupChatJoinClickListener implements View.OnClickListener {
    public final CommunityItem group;
    public final GroupChatViewHolder holder;
    /**
     * Shared mutable counter: GroupChatViewHolder creates this listener before it fills in the
     * member count, and because the value is read from this reference at click time, the click
     * sees the count written later, for example 12 rather than the initial 0.
     */
    public final Ref.IntRef totalMember;
    public final int mode;

    public GroupChatJoinClickListener(GroupChatViewHolder groupChatViewHolder, CommunityItem communityItem, Ref.IntRef memberCount, int i) {

        this.mode = i;

        this.holder = groupChatViewHolder;
        this.group = communityItem;
        this.totalMember = memberCount;

    }

    @Override
    public final void onClick(View view) {

        // The listener is read from the holder when the click happens, so a listener set after
        // binding is used, and a null listener makes the click do nothing.
        switch (this.mode) {

            case 0:


                GroupChatViewHolder this_holder;
                this_holder = this.holder;
                CommunityItem group;
                group = this.group;
                Ref.IntRef totalMember;
                totalMember = this.totalMember;

                // Throws when the holder or the counter reference is null; the group itself may be
                // null and is passed through unchecked.
                Intrinsics.checkNotNullParameter(this_holder, "this$0");
                Intrinsics.checkNotNullParameter(totalMember, "$totalMember");
                SquadClickView groupChatListener;
                groupChatListener = this_holder.groupChatListener;
                if (groupChatListener != null) {
                    groupChatListener.openGroupChat(group, totalMember.element);
                }

                break;

            default:


                GroupChatViewHolder this_holder_default;
                this_holder_default = this.holder;
                CommunityItem group_default;
                group_default = this.group;
                Ref.IntRef totalMember_default;
                totalMember_default = this.totalMember;

                Intrinsics.checkNotNullParameter(this_holder_default, "this$0");
                Intrinsics.checkNotNullParameter(totalMember_default, "$totalMember");
                SquadClickView groupChatListener_default;
                groupChatListener_default = this_holder_default.groupChatListener;
                if (groupChatListener_default != null) {
                    groupChatListener_default.openGroupRules(group_default, totalMember_default.element);
                }

                break;
        }

    }
}
