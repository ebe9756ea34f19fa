/*
 * Shows one photo thumbnail, loads its cover through Picasso and marks it as selected or not. The
 * constructor puts a click router, built from the adapter callback and this holder, on the whole
 * row, so clicks are wired once per holder. bindPhoto and setHighlighted change only the image
 * view and can be called again on the same holder.
 */
package app.collection.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brinodor.haibundaapps.R;
import com.brinodor.haibundaapps.widget.WidgetForegroundView;

import org.jetbrains.annotations.NotNull;

import app.feed.content.ModelDataImages;
import app.ui.callback.ClickRouter;
import listener.AdapterCallback;
import androidx.core.content.ContextCompat;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import kotlin.text.StringsKt;

public final class PhotoThumbnailHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;

    public Context context;

    public void bindPhoto(ModelDataImages images) {
        ImageView imageView = (WidgetForegroundView) itemView.findViewById(R.id.view_photo_thumbnail_imageview);

        // Foto
        String coverImages = images == null ? null : images.getCover();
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
    }

    /**
     * Constructor PhotoThumbnailHolder
     *
     * @param itemView View
     * @param context Context
     * @param listener AdapterCallback
     */
    public PhotoThumbnailHolder(@NotNull View itemView, @NotNull Context context, @NotNull AdapterCallback listener) {
        super(itemView);

        // init
        this.context    = context;

        // event listener
        itemView.setOnClickListener(new ClickRouter(listener, this));
    }

    public void setHighlighted(boolean isHighlighted) {
        ImageView imageView = (WidgetForegroundView) itemView.findViewById(R.id.view_photo_thumbnail_imageview);
        
        // Highlighting clears the colour filter. Otherwise the overlay colour is drawn over the
        // image using SRC_OVER.
        if (isHighlighted) {
            if (imageView != null)
                imageView.clearColorFilter();
        } else if (imageView != null) {
            imageView.setColorFilter(ContextCompat.getColor(context, R.color.HAIBUNDA_COLOR_BACKGROUND_OVERLAY), PorterDuff.Mode.SRC_OVER);
        }

        // Show border
        WidgetForegroundView foregroundView = (WidgetForegroundView)itemView.findViewById(R.id.view_photo_thumbnail_imageview);
        if (foregroundView != null)
            foregroundView.setForegroundResource(isHighlighted ? R.drawable.sp_widget_thumbnail_border : 0);
    }

}
