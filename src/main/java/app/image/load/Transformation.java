package app.image.load;

import android.content.Context;

import d2.u_2;

public interface Transformation<T> extends Key {

    /**
     * Returns a resource transformed for the requested output width and height.
     */
    u_2<T> transform(
            Context context, u_2<T> resource, int outWidth, int outHeight);
}
