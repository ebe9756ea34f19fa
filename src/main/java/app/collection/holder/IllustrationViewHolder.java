/*
 * Binds a search-result illustration into a list row by loading its cover image with Picasso and
 * routing row clicks through ClickRouter.
 */
package app.collection.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brinodor.haibundaapps.R;
import com.brinodor.haibundaapps.widget.WidgetForegroundView;

import app.ui.callback.ClickRouter;
import app.feed.content.ModelDataSearchItem;
import app.core.DateFormatter;
import listener.ArticleClickListener;

public final class IllustrationViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_VIEW_TYPE = 0;

    public Context context;
    public ArticleClickListener illustrationListener;

    public IllustrationViewHolder(View itemView, Context context, ArticleClickListener illustrationListener, DateFormatter dateFormatter) {
        super(itemView);
        this.context = context;
        this.illustrationListener = illustrationListener;
    }

    public void bindIllustration(ModelDataSearchItem illustration) {
        WidgetForegroundView imageCover = itemView.findViewById(R.id.view_content_ilustration_imageview);

        String imageCoverUrl = illustration != null ?
                illustration.getImages() != null ?
                        illustration.getImages().getCover() :
                        null :
                null;

        // A missing or blank cover falls back to a fixed non-blank path, because Picasso's load
        // rejects an empty or blank string with IllegalArgumentException.
        if (imageCoverUrl ==null || kotlin.text.StringsKt.isBlank(imageCoverUrl)) {
            imageCoverUrl = "www.com";
        }

        if (imageCover != null) {
            com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.with(context).load(imageCoverUrl);
            // RGB_565 stores two bytes per pixel instead of four and drops alpha, halving bitmap
            // memory for the cover.
            request.config(Bitmap.Config.RGB_565);
            // fit waits until the view is measured and scales the image to its size, and
            // centerCrop then fills that size, cropping the overflow.
            request.fit();
            request.centerCrop();
            request.placeholder(R.color.HAIBUNDA_COLOR_PRIMARY);
            request.into(imageCover, null);
        }

        // A new router is attached on each bind so that clicks carry the illustration currently
        // shown.
        itemView.setOnClickListener(new ClickRouter(illustration, this));
    }

}
