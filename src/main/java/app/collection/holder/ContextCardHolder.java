/*
 * Wraps a card view and keeps the given context in a public field; it binds nothing, and VIEW_TYPE
 * is 0.
 */
package app.collection.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ContextCardHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public Context context;

    public ContextCardHolder(View itemView, Context itemContext) {
        super(itemView);

        this.context = itemContext;
    }
}
