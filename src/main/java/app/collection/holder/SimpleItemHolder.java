/*
 * Keeps only a click listener for a simple row, stored in a public field that may be null. It
 * binds no data, and the context passed to the constructor is not stored.
 */
package app.collection.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import listener.ArticleClickListener2;

public final class SimpleItemHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;

    @SuppressWarnings("unused")
    public ArticleClickListener2 listener;

    /**
     * Constructor
     *
     * @param itemView View?
     * @param itemContext Context?
     * @param listener ArticleClickListener2?
     */
    public SimpleItemHolder(@NotNull View itemView, @NotNull Context itemContext, @Nullable ArticleClickListener2 listener) {
        super(itemView);

        this.listener = listener;
    }

}
