package app.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Objects;

import app.core.ImageTransformation;
import kotlin.text.StringsKt;
import yc.c0_2;
import yc.r_2;
import yc.u_2;
import yc.v_2;

public final class ImageLoader {

    @SuppressLint({"RestrictedApi"})
    public static final void loadImage(ImageView v, String url, Context ctx, int placeId) {
        // A blank URL is replaced by a dummy address so that the placeholder is shown.
        if (url == null || StringsKt.isBlank(url)) {
            url = "www.com";
        }
        Drawable drawable = ctx == null ? null : androidx.appcompat.widget.k_2.a().b(ctx, placeId);
        if (v != null) {
            v_2 request = r_2.f(ctx).d(url);
            request.c = true;
            c0_2 transformation = new ImageTransformation();
            u_2.b_2 builder = request.b;
            Objects.requireNonNull(builder);
            if (transformation.b() == null) {
                throw new IllegalArgumentException("Transformation key must not be null.");
            }
            if (builder.f == null) {
                builder.f = new ArrayList<>(2);
            }
            builder.f.add(transformation);
            if (request.d != 0) {
                throw new IllegalStateException("Placeholder image already set.");
            }
            request.e = drawable;
            request.c(v, null);
        }
    }
}
