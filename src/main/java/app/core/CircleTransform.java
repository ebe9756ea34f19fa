/*
 * Crops a Picasso image to its centred square and draws it as a circle over a filled disc 2 pixels
 * larger in radius, which leaves a thin ring around the image.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public final class CircleTransform implements Transformation {

    public CircleTransform() {
        super();
    }

    @Override
    public Bitmap transform(Bitmap source) {
        // A 300x200 source gives size 200, x 50 and y 0, so the middle 200x200 is kept. Then r is
        // 100 and the image circle has radius 98.
        int size = Math.min(source.getWidth(), source.getHeight());

        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
        // Picasso expects the input to be recycled when a different bitmap is returned.
        // createBitmap can hand back the source itself when nothing is cropped, so the source is
        // recycled only when a copy was made.
        if (squaredBitmap != source)
            source.recycle();

        Bitmap bitmap = Bitmap.createBitmap(size, size, source.getConfig());
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(squaredBitmap,
                Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        float r = (float) size / 2.0f;

        Paint paint2 = new Paint();
        paint2.setColor(-3355444);
        paint2.setAntiAlias(true);

        canvas.drawCircle(r, r, r, paint2);

        canvas.drawCircle(r, r, r - 2, paint);

        squaredBitmap.recycle();

        return bitmap;
    }

    @Override
    public String key() {
        // Picasso folds this constant into its cache key, so every CircleTransform result is
        // cached under the same transformation name.
        return "CIRCLE";
    }
}
