package ticker;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.brinodor.haibundaapps.R;

import app.collection.holder.GroupChatViewHolder;

/** Starts the animated "live" mark at the start of a group card's ticker once the card is laid out. */
public final class TickerStarter implements Runnable {
    public final GroupChatViewHolder holder;

    public TickerStarter(GroupChatViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        Drawable[] drawables = ((TextView) holder.itemView.findViewById(R.id.tv_ticker_group_chat)).getCompoundDrawables();
        AnimationDrawable ticker = (AnimationDrawable) drawables[0];
        if (ticker != null) {
            ticker.start();
        }
    }
}
