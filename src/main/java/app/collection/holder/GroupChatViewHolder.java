/*
 * Binds one community group into a group-chat list row: online badge, photo, name, join button and
 * member count. bindGroupChat decides from the user's joined-group list whether the button opens
 * the chat (mode 0) or the rules (mode 1) through a GroupChatJoinClickListener, then scans the
 * member-count response for this group's total. The counter given to the click listener is the
 * same Ref.IntRef that the later scan fills, so a click reports the count found during binding.
 */
package app.collection.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.brinodor.haibundaapps.R;

import app.model.groupchat.ModelGroupChatStorageJoined;
import app.model.groupchat.ModelGroupChatStorageNode;
import app.model.groupchat.ModelGroupChatStorageNodeData;
import app.model.groupchat.ModelGroupChatTotalMember;
import app.model.groupchat.ModelMyGroupChatItemList;
import community.CommunityItem;
import app.web.ImageLoader;
import app.listener.SquadClickView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import ticker.TickerStarter;

public final class GroupChatViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = 0;

    public Context context;
    /**
     * Read by GroupChatJoinClickListener at click time; when null, clicks are ignored.
     */
    public SquadClickView groupChatListener;

    public GroupChatViewHolder(View itemView, Context context, SquadClickView groupChatListener) {
        super(itemView);
        this.context = context;
        this.groupChatListener = groupChatListener;
    }

    public void bindGroupChat(CommunityItem group, ModelMyGroupChatItemList myGroupChatList, ModelGroupChatTotalMember totalMember) {
        // Starts at 0 and is filled by the member scan at the end of the bind; shared with the
        // click listener.
        Ref.IntRef count = new Ref.IntRef();

        ((AppCompatTextView) itemView.findViewById(R.id.tv_ticker_group_chat)).post(new TickerStarter(this));

        // Online only when isOnline() returns true; a null value counts as offline.
        if (group != null && group.isOnline() != null && group.isOnline()) {
            ((LinearLayout) itemView.findViewById(R.id.layout_online_group_chat)).setVisibility(View.VISIBLE);
        } else {
            ((LinearLayout) itemView.findViewById(R.id.layout_online_group_chat)).setVisibility(View.GONE);
        }

        // A null group passes a null URL, leaving the loader to work with the circular
        // placeholder.
        ImageLoader.loadImage((AppCompatImageView) itemView.findViewById(R.id.view_holder_groupchat_photo),
                group == null ? null : group.getImageUrl(), context, R.drawable.sp_widget_placeholder_circle);

        ((AppCompatTextView) itemView.findViewById(R.id.view_holder_groupchat_name)).setText(group == null ? null : group.getName());

        // Joined means some item in the user's list has an ID equal to this group's. areEqual is
        // null-safe, so a null item ID matches a null group ID. Any exception while reading the
        // list, such as a null list, counts as not joined.
        boolean isUserJoinedChat = false;
        try {
            int listSize = myGroupChatList.getItems().size();
            if (listSize > 0) {
                for (int i = 0; i < listSize; i++) {
                    CommunityItem item = myGroupChatList.getItems().get(i);
                    if (Intrinsics.areEqual(item == null ? null : item.getId(), group == null ? null : group.getId())) {
                        isUserJoinedChat = true;
                    }
                }
            }
        } catch (Exception e) {
            isUserJoinedChat = false;
        }

        ((AppCompatImageView) itemView.findViewById(R.id.view_holder_groupchat_ticker)).setVisibility(View.GONE);
        ((RelativeLayout) itemView.findViewById(R.id.view_holder_groupchat_join)).setBackgroundResource(R.drawable.background_rounded_pink);

        // The ticker and pink background were reset just above because a recycled row keeps the
        // previous group's state; a joined group shows the ticker and a light blue button only
        // while it is online.
        if (isUserJoinedChat) {
            try {
                boolean onlineStatus;
                if (group == null) {
                    onlineStatus = false;
                } else {
                    onlineStatus = Intrinsics.areEqual(group.isOnline(), true);
                }

                if (onlineStatus) {
                    ((AppCompatImageView) itemView.findViewById(R.id.view_holder_groupchat_ticker)).setVisibility(View.VISIBLE);
                    ((RelativeLayout) itemView.findViewById(R.id.view_holder_groupchat_join)).setBackgroundResource(R.drawable.background_rounded_light_blue);
                } else {
                    ((AppCompatImageView) itemView.findViewById(R.id.view_holder_groupchat_ticker)).setVisibility(View.GONE);
                }
            } catch (Exception e2) {
                ((AppCompatImageView) itemView.findViewById(R.id.view_holder_groupchat_ticker)).setVisibility(View.GONE);
            }

            ((AppCompatTextView) itemView.findViewById(R.id.view_content_action_comment_textview)).
                    setText(context == null ? null : context.getString(R.string.HAIBUNDA_ACTION_BUKA_CHAT));

            ((RelativeLayout) itemView.findViewById(R.id.view_holder_groupchat_join)).setOnClickListener(new GroupChatJoinClickListener(this, group, count, 0));
        } else {
            ((AppCompatTextView) itemView.findViewById(R.id.view_content_action_comment_textview)).
                    setText(context == null ? null : context.getString(R.string.HAIBUNDA_ACTION_JOIN));

            ((RelativeLayout) itemView.findViewById(R.id.view_holder_groupchat_join)).setBackgroundResource(R.drawable.background_rounded_pink);

            ((RelativeLayout) itemView.findViewById(R.id.view_holder_groupchat_join)).setOnClickListener(new GroupChatJoinClickListener(this, group, count, 1));
        }

        ((AppCompatTextView) itemView.findViewById(R.id.view_holder_groupchat_member)).setText("0 member");
        // The label starts at "0 member" and is replaced for each edge whose idGroup equals this
        // group's ID, so with several matching edges the last one wins. A total of 35 sets the
        // label to "35 member" and count.element to 35. A null anywhere in the response chain
        // throws and resets the label to "0 member".
        try {
            int totalMemberSize = totalMember.getData().getStorage().getEdges().size();
            if (totalMemberSize > 0) {
                for (int i = 0; i < totalMemberSize; i++) {
                    Integer category = group == null ? null : group.getId();
                    ModelGroupChatStorageJoined edge = totalMember.getData().getStorage().getEdges().get(i);
                    ModelGroupChatStorageNode node = edge == null ? null : edge.getNode();
                    ModelGroupChatStorageNodeData nodeData = node == null ? null : node.getData();
                    if (Intrinsics.areEqual(category, nodeData == null ? null : nodeData.getIdGroup())) {
                        Number total = nodeData == null ? null : nodeData.getTotalMember();
                        if (total != null) {
                            count.element = total.intValue();
                        }
                        ((AppCompatTextView) itemView.findViewById(R.id.view_holder_groupchat_member))
                                .setText(new StringBuilder().append(nodeData == null ? null : nodeData.getTotalMember())
                                        .append(" member").toString());
                    }
                }
            }
        } catch (Exception e3) {
            ((AppCompatTextView) itemView.findViewById(R.id.view_holder_groupchat_member)).setText("0 member");
        }
    }

}
