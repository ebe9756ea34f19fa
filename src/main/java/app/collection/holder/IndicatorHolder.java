/*
 * Holds the context and a content-fragment listener for an indicator row in public fields. It
 * binds no data and sets no click handler.
 */
package app.collection.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import listener.ContentFragmentListener;

public final class IndicatorHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;

    public Context context;
    public ContentFragmentListener indicatorListener;

    /**
     * Constructor IndicatorHolder
     *
     * @param itemView View?
     * @param context Context?
     * @param interfaceIndicatorSelected ContentFragmentListener
     */
    public IndicatorHolder(@NotNull View itemView, @Nullable Context context, @NotNull ContentFragmentListener interfaceIndicatorSelected) {
        super(itemView);

        this.context            = context;
        this.indicatorListener  = interfaceIndicatorSelected;
    }

}
