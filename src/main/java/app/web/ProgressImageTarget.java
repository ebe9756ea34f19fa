/*
 * Picasso calls onPrepareLoad when a request starts and then either onBitmapLoaded or
 * onBitmapFailed. Picasso keeps only a weak reference to a Target, so the caller must hold this
 * object until the load ends.
 */
package app.web;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.widget.ContentLoadingProgressBar;

import com.brinodor.haibundaapps.widget.WidgetTouchImage;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

// Shows the progress bar while the image loads and hides it once the bitmap arrives.
public final class ProgressImageTarget implements Target {
    public final WidgetTouchImage imageView;
    public final ContentLoadingProgressBar progressBar;

    public ProgressImageTarget(ContentLoadingProgressBar progressBar, WidgetTouchImage imageView) {
        this.progressBar = progressBar;
        this.imageView = imageView;
    }

    @Override
    public void onPrepareLoad(Drawable drawable) {
        this.progressBar.show();
    }

    /**
     * On failure the progress bar stays visible and the image is left unchanged.
     */
    @Override
    public void onBitmapFailed(Drawable drawable) {
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        this.progressBar.hide();
        WidgetTouchImage widgetTouchImage = this.imageView;
        // The progress bar is hidden even when no image view was given.
        if (widgetTouchImage != null) {
            widgetTouchImage.setImageBitmap(bitmap);
        }
    }
}
