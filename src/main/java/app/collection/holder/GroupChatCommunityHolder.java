/*
 * Shows community groups in a two-column grid and passes clicks on them to the listener given to
 * the constructor. The constructor wires the grid's layout manager, spacing, fixed size and a
 * GroupChatAdapter whose listener is this holder. When the see-all view exists, it also attaches a
 * click handler built around this holder. Adapter callbacks arrive here and are forwarded: plain
 * and long clicks pass through unchanged, while opening a chat or its rules is mapped onto the
 * long-click and click callbacks.
 */
package app.collection.holder;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinodor.haibundaapps.R;

import app.feed.GroupChatAdapter;
import community.CommunityItem;
import app.web.GridSpacingItemDecoration;
import app.ui.callback.PerluTahuSeeAllListener;
import listener.CollectionGroupChatView;
import app.listener.SquadClickView;

/**
 * GroupChatCommunityHolder
 * This is the view holder used by grupchat community.
 */

public final class GroupChatCommunityHolder extends RecyclerView.ViewHolder
        implements CollectionGroupChatView, SquadClickView {

    public static final int VIEW_TYPE = 0;

    public final int spanCount = 2;
    public Context context;
    public GroupChatAdapter adapter;
    public CollectionGroupChatView listener;

    /**
     * Constructor GroupChatCommunityHolder
     *
     * @param itemView View?
     * @param context Context?
     * @param listener CollectionGroupChatView
     */
    public GroupChatCommunityHolder(View itemView, Context context, CollectionGroupChatView listener) {
        super(itemView);

        this.context = context;
        this.listener = listener;
        // The grid gets two columns from spanCount, and the spacing decoration passes the same 2
        // as a literal. The lookups below are not null-checked, so the layout must contain this
        // RecyclerView. The 8 is multiplied by screen density to turn dp into pixels, e.g. 8 × 2.0
        // = 16 px, and the int cast truncates, so 8 × 1.33 gives 10.
        GridLayoutManager layoutManager = new GridLayoutManager(this.context, spanCount);

        // init :: RecyclerView
        ((RecyclerView)itemView.findViewById(R.id.view_collection_groupchat_community_recyclerview))
                .setLayoutManager(layoutManager);
        ((RecyclerView)this.itemView.findViewById(R.id.view_collection_groupchat_community_recyclerview))
                .addItemDecoration(new GridSpacingItemDecoration(2,
                        (int)(8 * this.context
                                .getResources().getDisplayMetrics().density), true, 0));
        ((RecyclerView)this.itemView.findViewById(R.id.view_collection_groupchat_community_recyclerview))
                .setHasFixedSize(true);

        adapter = new GroupChatAdapter(this.context);
        adapter.listener = this;
        ((RecyclerView)itemView.findViewById(R.id.view_collection_groupchat_community_recyclerview))
                .setAdapter(adapter);

        AppCompatTextView seeUpComment = (AppCompatTextView)itemView.findViewById(
                R.id.view_holder_collection_haibunda_squad_seall);

        if(seeUpComment != null){
            seeUpComment.setOnClickListener(new PerluTahuSeeAllListener(this));
        }

    }

    @Override
    public void onCommunityClick(CommunityItem item, int position) {
        if(listener != null)
            listener.onCommunityClick(item,position);
    }

    @Override
    public void onCommunityLongClick(CommunityItem item, int position) {
        if(listener != null)
            listener.onCommunityLongClick(item,position);
    }

    /**
     * Both onSeeAllClick and onGroupsEmpty have empty bodies, so neither event reaches the outer
     * listener.
     */
    @Override
    public void onSeeAllClick() {
    }

    @Override
    public void openGroupChat(CommunityItem item, int totalMember) {
        // An open-chat request becomes a long click and an open-rules request becomes a plain
        // click, with totalMember passed on in the position argument.
        onCommunityLongClick(item, totalMember);
    }

    @Override
    public void openGroupRules(CommunityItem item, int totalMember) {
        onCommunityClick(item, totalMember);
    }

    @Override
    public void onGroupsEmpty() {
    }
}
