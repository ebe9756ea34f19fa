/*
 * Shows phase tabs from tabs, styling the tab at selectedPosition with the selected layout and a
 * PageListenerHolder and every other tab with the unselected layout and a TopicListenerHolder.
 * Both kinds bind alike: the tab's page title goes into the text view and a ClickHandler carrying
 * the holder, item and position becomes the click listener. Because the view type depends on
 * selectedPosition, a new selection only shows on rows that are rebound, so callers must notify
 * the adapter after changing it.
 */
package app.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.FaseItemListener;
import com.brinodor.haibundaapps.R;

import java.util.ArrayList;

import app.collection.PhaseContent;
import app.collection.holder.ClickHandler;
import app.collection.holder.PageListenerHolder;
import app.collection.holder.TopicListenerHolder;

public final class CollectionTypeFaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public FaseItemListener listener;
    public ArrayList<PhaseContent> tabs;
    /**
     * Defaults to 0, so the first tab starts out selected.
     */
    public int selectedPosition;

    public CollectionTypeFaseAdapter(Context context) {
        this.context = context;
        this.tabs = new ArrayList<PhaseContent>();
    }

    /**
     * Stores the caller's list itself, not a copy, and does not notify the adapter; callers must
     * do so afterwards.
     */
    public final void setItems(ArrayList<PhaseContent> tabs) {
        this.tabs = tabs;
    }

    @Override
    public int getItemCount() {
        int tabCount = this.tabs.size();
        return tabCount;
    }

    @Override
    public int getItemViewType(int position) {
        // With selectedPosition 2 and four tabs, the types come out 2, 2, 1, 2.
        return position == this.selectedPosition ? 1 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Type 1 is the selected tab; every other value gets the unselected layout and holder.
        if (viewType == 1) {
            View itemChatBot = inflater.inflate(R.layout.holder_tab_fase, parent, false);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemChatBot, "itemChatBot");
            // The holder gets the listener value current at creation.
            holder = new PageListenerHolder(itemChatBot, this.context, this.listener);
        } else {
            View itemChatUser = inflater.inflate(R.layout.holder_tab_fase_unselected, parent, false);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemChatUser, "itemChatBot");
            holder = new TopicListenerHolder(itemChatUser, this.context, this.listener);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder.getItemViewType() == 1) {
            if (!(holder instanceof PageListenerHolder)) {
                holder = null;
            }

            PageListenerHolder pageHolder = (PageListenerHolder) holder;
            if (pageHolder != null) {
                PhaseContent item = this.tabs.get(position);
                AppCompatTextView titleView = (AppCompatTextView) pageHolder.itemView.findViewById(R.id.view_holder_fase_text);
                String title;
                // A null entry gives a null title, which leaves the text empty; the click handler
                // still receives the null item.
                if (item == null) {
                    title = null;
                } else {
                    title = item.getPageTitle();
                }

                titleView.setText((CharSequence) title);
                // Rebinding replaces the previous click handler, so the position it carries is
                // always that of the latest bind.
                pageHolder.itemView.setOnClickListener(new ClickHandler(pageHolder, item, position));
            }
        } else {
            // A holder of another class is nulled so the cast gives null and binding is skipped.
            if (!(holder instanceof TopicListenerHolder)) {
                holder = null;
            }

            TopicListenerHolder topicHolder = (TopicListenerHolder) holder;
            if (topicHolder != null) {
                PhaseContent item = this.tabs.get(position);
                AppCompatTextView titleView = (AppCompatTextView) topicHolder.itemView.findViewById(R.id.view_holder_fase_text);
                String title;
                if (item == null) {
                    title = null;
                } else {
                    title = item.getPageTitle();
                }

                titleView.setText((CharSequence) title);
                topicHolder.itemView.setOnClickListener(new ClickHandler(topicHolder, item, position));
            }
        }

    }
}
