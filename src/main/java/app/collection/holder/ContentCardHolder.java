/*
 * Binds a search-result card for a ModelDataSearchItem into fixed views and routes taps to an
 * ArticleClickListener. The DateFormatter held in childCallback turns the item's publish timestamp
 * and publish value into the time text.
 */
package app.collection.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brinodor.haibundaapps.R;
import com.squareup.picasso.Picasso;

import app.core.DateFormatter;
import app.feed.content.ModelDataSearchItem;
import listener.ArticleClickListener;

public final class ContentCardHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public Context context;
    public ArticleClickListener titleCallback;
    public DateFormatter childCallback;

    public ContentCardHolder(View itemView, Context context, ArticleClickListener titleCallback, DateFormatter childCallback) {
        super(itemView);
        this.context = context;
        this.titleCallback = titleCallback;
        this.childCallback = childCallback;
    }

    /** Shows a video row: cover, title, age and duration; a tap hands the row to titleCallback. */
    public void setData(final ModelDataSearchItem item) {
        // item must be non-null, since its getters are called without a check.
        String cover = item.getImages() == null ? null : item.getImages().getCover();
        // A null or whitespace-only cover falls back to a placeholder url. fit() and centerCrop()
        // scale the image to the ImageView bounds, and the primary colour shows while it loads.
        Picasso.with(context).load(cover == null || cover.trim().isEmpty() ? "www.com" : cover)
                .config(Bitmap.Config.RGB_565).fit().centerCrop()
                .placeholder(R.color.HAIBUNDA_COLOR_PRIMARY)
                .into((ImageView) itemView.findViewById(R.id.view_content_cover_imageview), null);
        ((TextView) itemView.findViewById(R.id.view_content_title_textview)).setText(item.getTitle());
        ((TextView) itemView.findViewById(R.id.view_content_time_textview)).setText(item.getDate() == null ? null
                : childCallback.timeAgo(item.getDate().getPublishTimestamp(), item.getDate().getPublish()));
        // The duration is split by 60 into two zero-padded fields: 125 gives "02:05", and 3725
        // gives "62:05", as nothing is folded into hours. Locale.US keeps the digits ASCII.
        Integer duration = item.getDuration();
        ((TextView) itemView.findViewById(R.id.view_content_duration_textview)).setText(duration == null ? null
                : String.format(java.util.Locale.US, "%02d:%02d", duration / 60, duration % 60));
        // titleCallback is read when the tap happens, so a null one makes the tap do nothing.
        itemView.setOnClickListener(view -> {
            if (titleCallback != null) titleCallback.onArticleClick(item);
        });
    }
}
