/*
 * Shows a popular-list entry as a two-digit rank plus its title and hands taps to a
 * ContentClickListener built from this holder and the item.
 */
package app.collection.holder;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.brinodor.haibundaapps.R;

import app.article.content.ContentClickListener;
import app.feed.content.ModelDataSearchItem;
import app.listener.CollectionPopularListener;

public final class PopularPositionHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public CollectionPopularListener popularCallback;

    public PopularPositionHolder(View itemView, Context context, CollectionPopularListener popularCallback) {
        super(itemView);
        this.popularCallback = popularCallback;
    }

    /**
     * item is used without a null check, so it must be non-null.
     */
    public final void bindPopularPosition(ModelDataSearchItem item, int position) {
        // Values below 10 get a leading zero: position 7 shows "07", 0 shows "00", and 12 shows
        // "12" as is. The number is shown exactly as passed, with no offset added.
        if (position < 10) {
            ((AppCompatTextView) itemView.findViewById(R.id.view_holder_content_popular_position_textview))
                    .setText("0" + position);
        } else {
            ((AppCompatTextView) itemView.findViewById(R.id.view_holder_content_popular_position_textview))
                    .setText(String.valueOf(position));
        }

        ((AppCompatTextView) itemView.findViewById(R.id.view_holder_content_popular_title_textview))
                .setText(item.getTitle());

        itemView.setOnClickListener(new ContentClickListener(this, item));
    }
}
