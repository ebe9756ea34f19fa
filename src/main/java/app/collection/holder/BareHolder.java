/*
 * RecyclerView holder that just wraps its item view; the context argument is ignored.
 */
package app.collection.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BareHolder extends RecyclerView.ViewHolder {
    public BareHolder(View itemView, Context context) {
        super(itemView);
    }
}
