/*
 * Recycler view holder that fills a phase item's title and detail text views from a ContentItem.
 */
package app.collection.holder;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.collection.ContentItem;

import com.brinodor.haibundaapps.R;

public final class FaseItemHolder extends RecyclerView.ViewHolder {

    public FaseItemHolder(View view, Context itemContext) {
        super(view);
    }

    /**
     * Looks up both views on every call; a null item sets both texts to null, and a missing view
     * throws NullPointerException.
     */
    public final void bind(ContentItem item) {
        AppCompatTextView view_holder_content_fase_item_title = (AppCompatTextView) itemView.findViewById(R.id.view_holder_content_fase_item_title);
        view_holder_content_fase_item_title.setText(item == null ? null : item.getTitle());

        AppCompatTextView view_holder_content_fase_item_desc = (AppCompatTextView) itemView.findViewById(R.id.view_holder_content_fase_item_desc);
        view_holder_content_fase_item_desc.setText(item == null ? null : item.getDetail());

    }
}
