/*
 * Recycler view holder that keeps the context and a tag listener for its item view; it binds no
 * data itself.
 */
package app.collection.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import listener.TagListener;

public final class ArticleHolder2 extends RecyclerView.ViewHolder {
    /**
     * Constant zero view type shared by every instance.
     */
    public static final int viewType;

    static {
        viewType = 0;
    }

    public Context context;
    public TagListener itemListener;

    public ArticleHolder2(View view, Context context, TagListener tagListener) {
        super(view);
        this.context = context;
        this.itemListener = tagListener;
    }
}
