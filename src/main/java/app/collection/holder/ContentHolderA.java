/*
 * Recycler view holder that stores its context and a collection item listener; it binds no data
 * itself.
 */
package app.collection.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.CollectionItemListener;

public final class ContentHolderA extends RecyclerView.ViewHolder {
    /**
     * Constant zero view type shared by every instance of this holder.
     */
    public static final int viewType;

    static {
        viewType = 0;
    }

    public Context context;
    public CollectionItemListener listener;

    public ContentHolderA(View view, Context context, CollectionItemListener itemClickListener) {
        super(view);
        this.context = context;
        this.listener = itemClickListener;
    }
}
