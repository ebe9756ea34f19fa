/*
 * Lists ContentItem entries in a RecyclerView, each row inflated from
 * holder_content_fase_item_info and filled by FaseItemHolder.bind. There is no setter, so callers
 * fill or replace the public items list and then notify the adapter; getItemCount and
 * onBindViewHolder read the list held at that moment.
 */
package app.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brinodor.haibundaapps.R;

import java.util.ArrayList;

import app.collection.ContentItem;
import app.collection.holder.FaseItemHolder;

public final class FaseInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    public Context context;

    public ArrayList<ContentItem> items;

    /**
     * The context must be non-null; it is passed unchanged to every FaseItemHolder.
     */
    public FaseInfoAdapter(@NonNull Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }
    
    /**
     * One view type for all rows, so the ternary in onCreateViewHolder and the if/else in
     * onBindViewHolder pick identical paths.
     */
    public int getItemViewType(int position) {
        return 1;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemInfo = LayoutInflater.from(parent.getContext()).inflate(
            R.layout.holder_content_fase_item_info,
            parent,
            false
        );
        return viewType == 1 ? new FaseItemHolder(itemInfo,context) : new FaseItemHolder(itemInfo, context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == 1) {
            FaseItemHolder feedHolder = (holder instanceof FaseItemHolder) ? (FaseItemHolder) holder : null;
            if (feedHolder == null) return;
            // position stays below items.size() only while the list is changed together with a
            // notify call on the adapter.
            ContentItem item = items.get(position);
            feedHolder.bind(item);
        } else {
            FaseItemHolder feedHolder = (holder instanceof FaseItemHolder) ? (FaseItemHolder) holder : null;
            if (feedHolder == null) return;
            ContentItem item = items.get(position);
            feedHolder.bind(item);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
