/*
 * Recycler view holder that keeps a context and a FaseDataSource and creates its own
 * DateFormatter, stored in the field named analytics.
 */
package app.collection.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.collection.listener.FaseDataSource;
import app.core.DateFormatter;

public final class CollectionHolder extends RecyclerView.ViewHolder {
    public Context context;
    /**
     * FaseClickListener reads this on each phase tap and sends nothing when it is null.
     */
    public FaseDataSource listener;
    public DateFormatter analytics;

    public CollectionHolder(View view, Context context, FaseDataSource listener) {
        super(view);
        this.context = context;
        this.listener = listener;
        analytics = new DateFormatter();
    }
}
