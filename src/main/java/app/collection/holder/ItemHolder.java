/*
 * Wraps a single RecyclerView item view for an adapter, handing the view to the base ViewHolder.
 */
package app.collection.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemHolder extends RecyclerView.ViewHolder {
    public ItemHolder(View itemView, Context itemContext) {
        super(itemView);
    }
}
