package app.web;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.widget.ContentLoadingProgressBar;

import com.brinodor.haibundaapps.widget.WidgetTouchImage;

import yc.a0_2;
import yc.r_2;

// Shows the progress bar while the image loads and hides it once the bitmap arrives.
public final class ProgressImageTarget implements a0_2 {
    public final WidgetTouchImage imageView;
    public final ContentLoadingProgressBar progressBar;

    public ProgressImageTarget(ContentLoadingProgressBar progressBar, WidgetTouchImage imageView) {
        this.progressBar = progressBar;
        this.imageView = imageView;
    }

    @Override
    public void c(Drawable drawable) {
        this.progressBar.show();
    }

    @Override
    public void a(Drawable drawable) {
    }

    @Override
    public void b(Bitmap bitmap, r_2.d_2 loadedFrom) {
        this.progressBar.hide();
        WidgetTouchImage widgetTouchImage = this.imageView;
        if (widgetTouchImage != null) {
            widgetTouchImage.setImageBitmap(bitmap);
        }
    }
}
