/*
 * Binds one search result item into an article row: the channel name, an HTML-rendered title, a
 * relative publish date and a Picasso-loaded cover, then sets a row click listener built from the
 * item and this holder. The context, listener and date formatter are set once in the constructor
 * and read on every bind. Each view lookup here is null-checked, and a null item clears the text
 * fields instead of failing.
 */
package app.collection.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.brinodor.haibundaapps.R;

import org.jetbrains.annotations.NotNull;

import app.article.content.DispatchingClickListener;
import app.feed.content.ModelDataSearchItem;
import listener.ArticleClickListener;
import app.core.DateFormatter;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import kotlin.text.StringsKt;

public final class ArticleHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;

    public Context context;
    public ArticleClickListener listener;
    public DateFormatter dateFormatter;

    public void bind(final ModelDataSearchItem item) {
        // CHANNEL NAME
        TextView textView = (AppCompatTextView) itemView.findViewById(R.id.view_holder_article_subtitle);
        if (textView != null)
            textView.setText(item == null ? null : item.getChannelName());

        // TITLE
        try {
            textView = (AppCompatTextView) itemView.findViewById(R.id.view_holder_article_title);
            if (textView != null)
                textView.setText(item == null || item.getTitle() == null ? null : Html.fromHtml(item.getTitle()));
        } catch (Exception ex) {}

        // PUBLISH DATE
        textView = (AppCompatTextView)itemView.findViewById(R.id.view_holder_article_date);
        // Without a formatter the date text is cleared. Otherwise timeAgo receives both the
        // publish timestamp and the publish value, and each is null when the item or its date is
        // missing.
        if (textView != null)
            textView.setText(dateFormatter == null ? null : dateFormatter.timeAgo(
                    item == null || item.getDate() == null ? null : item.getDate().getPublishTimestamp(),
                    item == null || item.getDate() == null ? null : item.getDate().getPublish()));

        // FOTO
        AppCompatImageView imageView = (AppCompatImageView)itemView.findViewById(R.id.view_holder_article_image);
        String coverImages = (item == null || item.getImages() == null) ? null : item.getImages().getCover();
        coverImages = coverImages == null || StringsKt.isBlank(coverImages) ? "www.com" : coverImages;

        if (imageView != null) {
            // Load cover as RGB_565 with the primary color as placeholder
            RequestCreator request = Picasso.with(context).load(coverImages);
            // RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4 and drops alpha. fit waits
            // for the view to be measured and scales the image to it, and centerCrop trims the
            // overflow.
            request.config(Bitmap.Config.RGB_565);
            request.fit();
            request.centerCrop();
            request.placeholder(R.color.HAIBUNDA_COLOR_PRIMARY);
            request.into(imageView, null);
        }

        // Recom Item Click Listener
        itemView.setOnClickListener(new DispatchingClickListener(item, this));
    }

    public ArticleHolder(@NotNull View itemView, Context context, ArticleClickListener listener, DateFormatter dateFormatter) {
        super(itemView);

        this.context = context;
        this.listener = listener;
        this.dateFormatter = dateFormatter;
    }

}
