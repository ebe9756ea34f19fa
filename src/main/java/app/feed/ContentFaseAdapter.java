/*
 * Shows a list of InfoSection entries in a RecyclerView, one row each, inflating
 * holder_content_fase_item for every row and filling it through
 * ContentFaseViewHolder.bindContentFase. The list starts empty and setItems swaps in another one;
 * getItemCount and onBindViewHolder both read whichever list is current.
 */
package app.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brinodor.haibundaapps.R;

import java.util.ArrayList;

import app.collection.InfoSection;
import app.collection.holder.ContentFaseViewHolder;

public final class ContentFaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    /**
     * Handed to every ContentFaseViewHolder at creation; the inflater uses the parent's context
     * instead.
     */
    public Context context;

    public ArrayList<InfoSection> items;

    public ContentFaseAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * Keeps the given list itself and calls no notify method, so the caller must notify the
     * adapter before the new rows show; passing null makes getItemCount throw.
     */
    public final void setItems(ArrayList<InfoSection> itemz) {
        this.items = itemz;
    }

    /**
     * Every position is type 1, so onCreateViewHolder and onBindViewHolder always take their
     * type-1 path, and their other branches do the same work anyway.
     */
    public int getItemViewType(int position) {
        return 1;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemInfo = LayoutInflater.from(parent.getContext()).inflate(
            R.layout.holder_content_fase_item,
            parent,
            false
         );
        return viewType == 1 ? new ContentFaseViewHolder(itemInfo, context) : new ContentFaseViewHolder(itemInfo, context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == 1) {
            ContentFaseViewHolder feedHolder = (holder instanceof ContentFaseViewHolder) ? (ContentFaseViewHolder) holder : null;
            if (feedHolder == null) return;
            InfoSection item = items.get(position);
            feedHolder.bindContentFase(item);
        } else {
            ContentFaseViewHolder feedHolder = (holder instanceof ContentFaseViewHolder) ? (ContentFaseViewHolder) holder : null;
            if (feedHolder == null) return;
            InfoSection item = items.get(position);
            feedHolder.bindContentFase(item);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
