/*
 * Loads a URL into an ImageView through Picasso, fitted to the view, transformed by
 * CircleTransform, and shown with a placeholder drawable looked up from a resource id.
 */
package app.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Objects;

import app.core.CircleTransform;
import kotlin.text.StringsKt;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

public final class ImageLoader {

    @SuppressLint({"RestrictedApi"})
    public static final void loadImage(ImageView v, String url, Context ctx, int placeId) {
        // A blank URL is replaced by a dummy address so that the placeholder is shown.
        if (url == null || StringsKt.isBlank(url)) {
            url = "www.com";
        }
        // A null Context leaves the placeholder null.
        Drawable drawable = ctx == null ? null : androidx.appcompat.widget.AppCompatDrawableManager.get().getDrawable(ctx, placeId);
        if (v != null) {
            RequestCreator request = Picasso.with(ctx).load(url);
            request.fit();
            Transformation transformation = new CircleTransform();
            // Fails early with IllegalArgumentException if CircleTransform reports a null key,
            // before the request is configured further.
            if (transformation.key() == null) {
                throw new IllegalArgumentException("Transformation key must not be null.");
            }
            request.transform(transformation);
            request.placeholder(drawable);
            // A null ImageView skips the request. A null callback means the load runs
            // asynchronously with no completion notice.
            request.into(v, null);
        }
    }
}
