/*
 * Wraps a row view and keeps a context, a DateFormatter and a BannerVideoListener in public fields
 * for the adapter; it binds nothing itself, and VIEW_TYPE is 0.
 */
package app.collection.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.DateFormatter;
import listener.BannerVideoListener;

public final class DualAdapterHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public Context context;
    public DateFormatter squadCallback;
    public BannerVideoListener childCallback;

    public DualAdapterHolder(View itemView, Context context, DateFormatter squadCallback, BannerVideoListener childCallback) {
        super(itemView);
        this.context = context;
        this.squadCallback = squadCallback;
        this.childCallback = childCallback;
    }
}
