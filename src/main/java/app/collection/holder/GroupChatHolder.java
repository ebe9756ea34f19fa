/*
 * Binds one community group row: photo, name, online marker, ticker icon, join button colour and
 * member count. bindGroupChat first resets the ticker and the join background to defaults, then
 * overrides them from the item's isOnline and isTicker flags. Finally it scans totalMemberList for
 * the edge whose idGroup equals the item id. The member count found there is both shown as text
 * and written into an IntRef that the join button's ActionClickListener already holds.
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

import app.article.content.ActionClickListener;
import app.listener.SquadClickView;
import community.CommunityItem;
import app.model.groupchat.ModelGroupChatTotalMember;
import app.ui.callback.ScrollToTopRunnable;
import app.web.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class GroupChatHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public Context context;
    public SquadClickView groupChatListener;

    public GroupChatHolder(View itemView, Context context, SquadClickView groupChatListener) {
        super(itemView);
        this.context = context;
        this.groupChatListener = groupChatListener;
    }

    public final void bindGroupChat(CommunityItem item, ModelGroupChatTotalMember totalMemberList) {

        // post queues the runnable on the ticker view, so it runs after this bind returns rather
        // than during it.
        itemView.findViewById(R.id.tv_ticker_my_squad).post(new ScrollToTopRunnable(this));

        // Created per bind and handed to the join listener before the member scan, so the listener
        // holds the same object the scan later writes into. It stays 0 if no edge matches or the
        // scan throws.
        Ref.IntRef totalmember = new Ref.IntRef();

        // The hidden ticker and pink join background set in this block are defaults, so a recycled
        // row keeps nothing of the previous group; the checks below may override them.
        ImageLoader.loadImage((AppCompatImageView) itemView.findViewById(R.id.view_holder_groupchat_photo), item == null ? null : item.getImageUrl(), context, R.drawable.sp_widget_placeholder_circle);
        ((AppCompatTextView) itemView.findViewById(R.id.view_holder_groupchat_name)).setText(item == null ? null : item.getName());
        ((RelativeLayout) itemView.findViewById(R.id.view_holder_groupchat_join)).setOnClickListener(new ActionClickListener( this, item, totalmember));
        ((AppCompatImageView) itemView.findViewById(R.id.view_holder_groupchat_ticker)).setVisibility(View.GONE);
        ((RelativeLayout) itemView.findViewById(R.id.view_holder_groupchat_join)).setBackgroundResource(R.drawable.background_rounded_pink);

        // Only Boolean.TRUE shows the online layout; false or null hides it.
        if (item != null && item.isOnline() != null && item.isOnline()) {
            ((LinearLayout) itemView.findViewById(R.id.layout_online_my_squad)).setVisibility(View.VISIBLE);
        } else {
            ((LinearLayout) itemView.findViewById(R.id.layout_online_my_squad)).setVisibility(View.GONE);
        }

        // A null isTicker leaves the ticker hidden by the default above.
        if (item != null && item.isTicker() != null) {
            if (item.isTicker()) {
                ((AppCompatImageView) itemView.findViewById(R.id.view_holder_groupchat_ticker)).setVisibility(View.VISIBLE);
            } else {
                ((AppCompatImageView) itemView.findViewById(R.id.view_holder_groupchat_ticker)).setVisibility(View.GONE);
            }
        }

        // areEqual is null-safe, so a null isOnline gives pink; the catch also falls back to pink.
        try {
            if (item != null && Intrinsics.areEqual(item.isOnline(), Boolean.TRUE)) {
                ((RelativeLayout) itemView.findViewById(R.id.view_holder_groupchat_join)).setBackgroundResource(R.drawable.background_rounded_light_blue);
            } else {
                ((RelativeLayout) itemView.findViewById(R.id.view_holder_groupchat_join)).setBackgroundResource(R.drawable.background_rounded_pink);
            }
        } catch (Exception e) {
            ((RelativeLayout) itemView.findViewById(R.id.view_holder_groupchat_join)).setBackgroundResource(R.drawable.background_rounded_pink);
        }

        try {

            // Each edge's node data carries an idGroup and a totalMember; the chain yields null at
            // the first missing link.
            Integer size = (totalMemberList == null || totalMemberList.getData() == null || totalMemberList.getData().getStorage() == null || totalMemberList.getData().getStorage().getEdges() == null) ? null : totalMemberList.getData().getStorage().getEdges().size();
            // a missing member list fails here and shows "0 member"
            int count = size;
            ((AppCompatTextView) itemView.findViewById(R.id.view_holder_groupchat_member)).setText("0 member");
            // The text is reset to "0 member" first and changes only on a matching edge; if
            // several edges match, the last one wins. Example: with three edges, where the second
            // has an idGroup equal to the item id and a totalMember of 12, the row shows "12
            // member" and totalmember holds 12.
            for (int i = 0; i < count; i++) {
                if (Intrinsics.areEqual(item == null ? null : item.getId(), ((totalMemberList.getData() == null || (totalMemberList.getData().getStorage() == null || (totalMemberList.getData().getStorage().getEdges() == null || (totalMemberList.getData().getStorage().getEdges().get(i) == null || (totalMemberList.getData().getStorage().getEdges().get(i).getNode() == null || (totalMemberList.getData().getStorage().getEdges().get(i).getNode().getData() == null)))))) ? null : totalMemberList.getData().getStorage().getEdges().get(i).getNode().getData().getIdGroup()))) {
                    // totalmember is written only when the matched edge has a totalMember;
                    // otherwise it keeps an earlier match's value or 0.
                    if (!(totalMemberList.getData() == null || (totalMemberList.getData().getStorage() == null || (totalMemberList.getData().getStorage().getEdges() == null || (totalMemberList.getData().getStorage().getEdges().get(i) == null || (totalMemberList.getData().getStorage().getEdges().get(i).getNode() == null || (totalMemberList.getData().getStorage().getEdges().get(i).getNode().getData() == null || (totalMemberList.getData().getStorage().getEdges().get(i).getNode().getData().getTotalMember() == null)))))))) {
                        totalmember.element = totalMemberList.getData().getStorage().getEdges().get(i).getNode().getData().getTotalMember().intValue();
                    }
                    ((AppCompatTextView) itemView.findViewById(R.id.view_holder_groupchat_member)).setText(((totalMemberList.getData() == null || (totalMemberList.getData().getStorage() == null || (totalMemberList.getData().getStorage().getEdges() == null || (totalMemberList.getData().getStorage().getEdges().get(i) == null || (totalMemberList.getData().getStorage().getEdges().get(i).getNode() == null || (totalMemberList.getData().getStorage().getEdges().get(i).getNode().getData() == null)))))) ? null : totalMemberList.getData().getStorage().getEdges().get(i).getNode().getData().getTotalMember()) + " member");
                }
            }

        } catch (Exception e) {
            ((AppCompatTextView) itemView.findViewById(R.id.view_holder_groupchat_member)).setText("0 member");
        }
    }
}
