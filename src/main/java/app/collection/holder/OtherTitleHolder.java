/*
 * Shows a search result's title in one TextView and hands taps to a ClickDispatcher built from the
 * item and this holder.
 */
package app.collection.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brinodor.haibundaapps.R;

import app.core.DateFormatter;
import app.feed.content.ModelDataSearchItem;
import listener.ArticleClickListener;
import app.ui.callback.ClickDispatcher;

public final class OtherTitleHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public ArticleClickListener titleCallback;

    /**
     * Only titleCallback is kept; the context and DateFormatter arguments are not stored.
     */
    public OtherTitleHolder(View itemView, Context context, ArticleClickListener titleCallback, DateFormatter decoder) {
        super(itemView);
        this.titleCallback = titleCallback;
    }

    /**
     * A null item or a missing title view still gets a click listener; the text is set to null or
     * simply left unset.
     */
    public final void bindTitle(ModelDataSearchItem item) {
        TextView textView = itemView.findViewById(R.id.view_holder_content_other_title);
        if (textView != null) {
            textView.setText(item == null ? null : item.getTitle());
        }
        itemView.setOnClickListener(new ClickDispatcher(item, this));
    }
}
