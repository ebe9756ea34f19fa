/*
 * Lists CommunityItem groups in a RecyclerView, each row inflated from holder_content_groupchat
 * and bound by GroupChatViewHolder.bindGroupChat. Besides the row's own item, every bind passes
 * the two adapter-wide state objects, so all rows see the same memberState and actionState. The
 * click listener is read when a holder is created, while the state objects are read on each bind,
 * so the listener has to be set before the first rows appear.
 */
package app.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brinodor.haibundaapps.R;

import java.util.ArrayList;

import app.listener.SquadClickView;
import app.collection.holder.GroupChatViewHolder;
import community.CommunityItem;
import app.model.groupchat.ModelGroupChatTotalMember;
import app.model.groupchat.ModelMyGroupChatItemList;

public final class GroupChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;

    public ArrayList<CommunityItem> items;

    /**
     * Shared by all rows and read at bind time; after changing it, rows redraw only once they are
     * rebound.
     */
    public ModelMyGroupChatItemList memberState;

    public ModelGroupChatTotalMember actionState;

    /**
     * Captured by each holder in onCreateViewHolder; holders made before this is set keep the
     * earlier value, possibly null.
     */
    public SquadClickView listener;

    public GroupChatAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }



    @Override
    public int getItemViewType(int position) {
        return 10;
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == 10) {
            GroupChatViewHolder groupChatHolder = (holder instanceof GroupChatViewHolder) ? (GroupChatViewHolder) holder : null;
            if (groupChatHolder == null) return;
            CommunityItem item = items.get(position);
            // The local names are crossed with the fields: memberState goes in as the second
            // argument and actionState as the third; either may be null if never set.
            ModelMyGroupChatItemList officerstate = this.memberState;
            ModelGroupChatTotalMember memberstate = this.actionState;
            groupChatHolder.bindGroupChat(item, officerstate, memberstate);
        } else {
            GroupChatViewHolder groupChatHolder = (holder instanceof GroupChatViewHolder) ? (GroupChatViewHolder) holder : null;
            if (groupChatHolder == null) return;
            CommunityItem item = items.get(position);
            ModelMyGroupChatItemList officerstate = this.memberState;
            ModelGroupChatTotalMember memberstate = this.actionState;
            groupChatHolder.bindGroupChat(item, officerstate, memberstate);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemContent = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.holder_content_groupchat,
                parent,
                false
        );
        return viewType == 10 ? new GroupChatViewHolder(itemContent, context, this.listener) : new GroupChatViewHolder(itemContent, context, this.listener);
    }
}
