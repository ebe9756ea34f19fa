package app.collection.holder;

import android.view.View;

import community.CommunityItem;
import listener.CollectionGroupChatView;

public final class GroupChatJoinClickListener implements View.OnClickListener {
    public final CommunityItem group;
    public final GroupChatViewHolder holder;
    public final qd.t_2 totalMember;
    public final int mode;

    public GroupChatJoinClickListener(GroupChatViewHolder groupChatViewHolder, CommunityItem communityItem, qd.t_2 memberCount, int i) {

        this.mode = i;

        this.holder = groupChatViewHolder;
        this.group = communityItem;
        this.totalMember = memberCount;

    }

    @Override
    public final void onClick(View view) {

        switch (this.mode) {

            case 0:


                GroupChatViewHolder this_holder;
                this_holder = this.holder;
                CommunityItem group;
                group = this.group;
                qd.t_2 totalMember;
                totalMember = this.totalMember;

                qd.i_2.e(this_holder, "this$0");
                qd.i_2.e(totalMember, "$totalMember");
                CollectionGroupChatView groupChatListener;
                groupChatListener = this_holder.groupChatListener;
                if (groupChatListener != null) {
                    groupChatListener.onOpenGroupChat(group, totalMember.n);
                }

                break;

            default:


                GroupChatViewHolder this_holder_default;
                this_holder_default = this.holder;
                CommunityItem group_default;
                group_default = this.group;
                qd.t_2 totalMember_default;
                totalMember_default = this.totalMember;

                qd.i_2.e(this_holder_default, "this$0");
                qd.i_2.e(totalMember_default, "$totalMember");
                CollectionGroupChatView groupChatListener_default;
                groupChatListener_default = this_holder_default.groupChatListener;
                if (groupChatListener_default != null) {
                    groupChatListener_default.onJoinGroupChat(group_default, totalMember_default.n);
                }

                break;
        }

    }
}
