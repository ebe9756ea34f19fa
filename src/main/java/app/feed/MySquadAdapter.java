/*
 * Lists CommunityItem groups in a RecyclerView, each row inflated from holder_content_mysquad and
 * bound through GroupChatHolder.bindGroupChat with the item and the adapter-wide actionState.
 * Every position is type 10, so both branches of onCreateViewHolder and onBindViewHolder do the
 * same work.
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
import app.collection.holder.GroupChatHolder;
import community.CommunityItem;
import app.model.groupchat.ModelGroupChatTotalMember;

public final class MySquadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;

    public ArrayList<CommunityItem> items;

    /**
     * One value shared by all rows and read on each bind; it may be null if never set, and a
     * change shows only after rows are rebound.
     */
    public ModelGroupChatTotalMember actionState;

    /**
     * Read in onCreateViewHolder and kept by each holder, so it must be set before the first rows
     * are created.
     */
    public SquadClickView listener;

    public MySquadAdapter(Context context) {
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
            GroupChatHolder groupChatHolder = (holder instanceof GroupChatHolder) ? (GroupChatHolder) holder : null;
            if (groupChatHolder == null) return;
            // position stays below items.size() only while the list is changed together with a
            // notify call.
            CommunityItem item = items.get(position);
            ModelGroupChatTotalMember memberstate = this.actionState;
            groupChatHolder.bindGroupChat(item, memberstate);
        } else {
            GroupChatHolder groupChatHolder = (holder instanceof GroupChatHolder) ? (GroupChatHolder) holder : null;
            if (groupChatHolder == null) return;
            CommunityItem item = items.get(position);
            ModelGroupChatTotalMember memberstate = this.actionState;
            groupChatHolder.bindGroupChat(item, memberstate);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemContent = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.holder_content_mysquad,
                parent,
                false
        );
        return viewType == 10 ? new GroupChatHolder(itemContent, context, this.listener) : new GroupChatHolder(itemContent, context, this.listener);
    }
}
