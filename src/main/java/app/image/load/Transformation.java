/*
 * Key-identified step turning a Resource into another sized for the requested output width and
 * height.
 */
package app.image.load;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

public interface Transformation<T> extends Key {

    Resource<T> transform(
            Context context, Resource<T> resource, int outWidth, int outHeight);
}
