/*
 * Shows community group chats as a two-column grid inside one row of the collection list, and
 * passes taps on them up to an outer listener. The constructor sets up the inner RecyclerView with
 * a grid manager, a spacing decoration and a MySquadAdapter whose listener is this holder. Adapter
 * events therefore arrive in openGroupChat and openGroupRules, which relay them through
 * onCommunityLongClick or onCommunityClick to the listener given at construction.
 */
package app.collection.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinodor.haibundaapps.R;

import listener.CollectionGroupChatView;
import app.listener.SquadClickView;
import app.collection.listener.SeeAllClickListener;
import community.CommunityItem;
import app.feed.MySquadAdapter;
import app.web.GridSpacingItemDecoration;

/**
 *
 * Keterangan : ViewHolder digunakan untuk menampilkan grid komunitas grup chat di RecyclerView Collection
 **/
public final class CommunityGridHolder extends RecyclerView.ViewHolder implements CollectionGroupChatView, SquadClickView {

    public static final int DEFAULT_VALUE = 0;
    public Context context;
    public CollectionGroupChatView listener;
    public final int spanCount = 2;
    public MySquadAdapter adapter;

    /**
     * Method public constructor digunakan menginisialisasi kelas
     *
     * @param itemView View
     * @param context  Context
     * @param listener CollectionGroupChatView
     */
    public CommunityGridHolder(final View itemView, final Context context, final CollectionGroupChatView listener) {
        super(itemView);
        this.context = context;
        this.listener = listener;

        // Two columns, matching the span count passed to GridSpacingItemDecoration below.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        ((RecyclerView) itemView.findViewById(R.id.view_collection_groupchat_community_recyclerview)).setLayoutManager(layoutManager);

        // Converts 8 dp to pixels and truncates the result: a density of 2.0 gives 16 px and 1.5
        // gives 12 px.
        int spacingInDp = (int) (8 * context.getResources().getDisplayMetrics().density);
        ((RecyclerView) itemView.findViewById(R.id.view_collection_groupchat_community_recyclerview)).addItemDecoration(new GridSpacingItemDecoration(2, spacingInDp, true, 0));
        ((RecyclerView) itemView.findViewById(R.id.view_collection_groupchat_community_recyclerview)).setHasFixedSize(true);

        this.adapter = new MySquadAdapter(context);
        // The adapter reports item events to this holder, which is why the class implements
        // SquadClickView.
        adapter.listener = this;
        ((RecyclerView) itemView.findViewById(R.id.view_collection_groupchat_community_recyclerview)).setAdapter(adapter);

        TextView textViewButton = itemView.findViewById(R.id.view_holder_collection_haibunda_squad_seall);
        if (textViewButton != null) {
            // The see-all view is optional in the layout; if it is absent, no click listener is
            // set.
            textViewButton.setOnClickListener(new SeeAllClickListener(this));
        }
    }

    @Override
    public void onCommunityClick(final CommunityItem item, final int position) {
        // A null listener drops the event without error.
        if (listener != null) {
            listener.onCommunityClick(item, position);
        }
    }

    @Override
    public void onCommunityLongClick(final CommunityItem feedGroupChat, final int position) {
        if (listener != null) {
            listener.onCommunityLongClick(feedGroupChat, position);
        }
    }

    @Override
    public void onSeeAllClick() {

    }

    @Override
    public void openGroupChat(CommunityItem item, int totalMember) {
        // An open-group-chat event is relayed as a long click, with totalMember passed as the
        // position argument.
        onCommunityLongClick(item, totalMember);
    }

    @Override
    public void openGroupRules(CommunityItem item, int totalMember) {
        // An open-rules event is relayed as a plain click, again with totalMember passed as the
        // position.
        onCommunityClick(item, totalMember);
    }

    @Override
    public void onGroupsEmpty() {
    }
}
