package app.collection.listener;

import android.view.View;

import app.collection.holder.CommunityGridHolder;

/**
 * The "see all" of the my-groups box was tapped: tells the box's listener, as its twin's listener does.
 */
public final class SeeAllClickListener implements View.OnClickListener {
    public final CommunityGridHolder holder;

    public SeeAllClickListener(CommunityGridHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.listener != null) {
            holder.listener.onSeeAllClick();
        }
    }
}
