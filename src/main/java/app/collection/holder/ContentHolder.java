/*
 * Binds a search result item into a content card: a title that is hidden when empty, a
 * Picasso-loaded cover in a foreground-capable image view, and a relative publish time. It then
 * sets a row click listener built from the item and this holder. The context, recommendation
 * listener and date formatter come from the constructor and are used on every bind. A null item
 * clears the text and hides the title.
 */
package app.collection.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.brinodor.haibundaapps.R;
import com.brinodor.haibundaapps.widget.WidgetForegroundView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.article.content.ContentClickListener;
import app.feed.content.ModelDataSearchItem;
import listener.RecommendationClickListener;
import app.core.DateFormatter;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import kotlin.text.StringsKt;

public final class ContentHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;

    public Context context;
    public RecommendationClickListener listener;
    public DateFormatter dateFormatter;

    public void bind(final ModelDataSearchItem contents) {
        TextView textView = null;

        textView = (AppCompatTextView)itemView.findViewById(R.id.view_content_title_textview);
        if (textView != null) {
            CharSequence charSequence = contents == null ? null : contents.getTitle();

            // Visibility is decided from the untrimmed title, while the text set below is trimmed.
            // A title of "  " therefore has length 2, stays visible and shows an empty string.
            textView.setVisibility(charSequence == null || charSequence.length() == 0 ? View.GONE : View.VISIBLE);
        }

        // COVER/IMAGE
        WidgetForegroundView imageView = (WidgetForegroundView)itemView.findViewById(R.id.view_content_cover_imageview);
        String coverImages = (contents == null || contents.getImages() == null) ? null : contents.getImages().getCover();
        coverImages = coverImages == null || StringsKt.isBlank(coverImages) ? "www.com" : coverImages;

        if (imageView != null) {
            // Load cover as RGB_565 with the primary color as placeholder
            RequestCreator request = Picasso.with(context).load(coverImages);
            request.config(Bitmap.Config.RGB_565);
            request.fit();
            request.centerCrop();
            request.placeholder(R.color.HAIBUNDA_COLOR_PRIMARY);
            request.into(imageView, null);
        }

        // TITLE
        textView = (AppCompatTextView)itemView.findViewById(R.id.view_content_title_textview);
        if (textView != null)
            textView.setText(
                    contents == null || contents.getTitle() == null ? null : StringsKt.trim(contents.getTitle()).toString());

        // TIME
        textView = (AppCompatTextView)itemView.findViewById(R.id.view_content_time_textview);
        // This lookup is used without a null check, so the layout must contain the time view. A
        // null formatter clears the text.
        textView.setText(
                dateFormatter == null ? null : dateFormatter.timeAgo(
                        contents == null || contents.getDate() == null ? null : contents.getDate().getPublishTimestamp(),
                        contents == null || contents.getDate() == null ? null : contents.getDate().getPublish()));

        // Recom Item Click Listener
        itemView.setOnClickListener(new ContentClickListener(contents, this));
    }

    public ContentHolder(@NotNull View itemView, @Nullable Context context, @Nullable RecommendationClickListener listener, DateFormatter dateFormatter) {
        super(itemView);

        this.context         = context;
        this.listener        = listener;
        this.dateFormatter   = dateFormatter;
    }

}
