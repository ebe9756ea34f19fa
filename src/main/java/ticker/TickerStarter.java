package ticker;

import android.view.View;

import com.brinodor.haibundaapps.R;

import app.collection.holder.GroupChatViewHolder;

/** Starts the group card's ticker text scrolling once the card is laid out (a marquee runs while selected). */
public final class TickerStarter implements Runnable {
    public final GroupChatViewHolder holder;

    public TickerStarter(GroupChatViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        View ticker = holder.itemView.findViewById(R.id.tv_ticker_group_chat);
        ticker.setSelected(true);
    }
}
