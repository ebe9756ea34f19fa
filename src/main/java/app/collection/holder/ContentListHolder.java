/*
 * Wraps a row view and keeps a context and a ChildContentCallback in public fields for the adapter
 * to use; it binds nothing itself, and VIEW_TYPE is 0.
 */
package app.collection.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.ChildContentCallback;

public final class ContentListHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public Context context;
    public ChildContentCallback childCallback;

    public ContentListHolder(View itemView, Context context, ChildContentCallback childCallback) {
        super(itemView);
        this.context = context;
        this.childCallback = childCallback;
    }
}
