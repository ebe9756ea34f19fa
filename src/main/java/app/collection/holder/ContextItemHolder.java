/*
 * Wraps an item view and stores the passed context in a public field, with no binding logic and a
 * VIEW_TYPE of 0.
 */
package app.collection.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ContextItemHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public Context context;

    public ContextItemHolder(View itemView, Context itemContext) {
        super(itemView);

        this.context = itemContext;
    }
}
