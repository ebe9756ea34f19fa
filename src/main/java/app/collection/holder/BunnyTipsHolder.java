/*
 * Binds a search result item to a card showing a title and a story image. bind sets the title
 * text, loads the image with Picasso into the image view and installs a ClickDispatcher holding
 * the item and this holder as the click handler. A null item is tolerated: the title becomes null
 * and the image gets the fallback URL.
 */
package app.collection.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import listener.ArticleClickListener;
import app.core.DateFormatter;
import app.feed.content.ModelDataImages;
import app.feed.content.ModelDataSearchItem;
import app.ui.callback.ClickDispatcher;

import com.brinodor.haibundaapps.R;
import com.brinodor.haibundaapps.widget.WidgetForegroundView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import kotlin.text.StringsKt;

public final class BunnyTipsHolder extends RecyclerView.ViewHolder {
    public static final int viewType;

    static {
        viewType = 0;
    }

    public Context context;
    public ArticleClickListener listener;

    public final void bind(ModelDataSearchItem item) {
        ModelDataImages images;
        AppCompatTextView textView = (AppCompatTextView) this.itemView.findViewById(R.id.view_holder_content_bunda_perlu_tahu_title);
        if (textView != null) {
            // A null item sets the text to null instead of throwing.
            textView.setText(item == null ? null : item.getTitle());
        }

        WidgetForegroundView view_holder_content_bunda_perlu_tahu_image = this.itemView.findViewById(R.id.view_holder_content_bunda_perlu_tahu_image);
        String urlMedium = (item == null || (images = item.getImages()) == null)
                ? null
                : images.getStory();
        Context context = this.context;
        // A null or blank story URL is swapped for a fixed non-blank string, so Picasso always
        // receives a non-empty path.
        if (urlMedium == null || StringsKt.isBlank(urlMedium)) {
            urlMedium = "www.com";
        }

        if (view_holder_content_bunda_perlu_tahu_image != null) {
            RequestCreator request = Picasso.with(context).load(urlMedium);
            // RGB_565 stores two bytes per pixel, half of ARGB_8888, which cuts bitmap memory; fit
            // and centerCrop then size the image to the target view.
            Bitmap.Config rgb565 = Bitmap.Config.RGB_565;
            request.config(rgb565);
            request.fit();
            request.centerCrop();
            request.placeholder(R.color.HAIBUNDA_COLOR_PRIMARY);
            request.into(view_holder_content_bunda_perlu_tahu_image, null);
        }

        this.itemView.setOnClickListener(new ClickDispatcher(item, this));
    }

    public BunnyTipsHolder(View view, Context context, ArticleClickListener listener, DateFormatter dateFormatter) {
        super(view);
        this.context = context;
        this.listener = listener;
    }
}
