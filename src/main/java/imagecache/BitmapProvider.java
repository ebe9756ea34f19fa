/*
 * Supplies a resource cache for each Context, and memory or disk bitmap caches for each
 * Bitmap.Config. Any of them may be null, so callers must check.
 */
package imagecache;

import android.content.Context;
import android.graphics.Bitmap;

import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import bitmap.BitmapCache;
import resource.ResourceCache;

@NotThreadSafe
public interface BitmapProvider {

    @Nullable
    ResourceCache getResourceCache(Context context);

    @Nullable
    BitmapCache getMemoryCache(Bitmap.Config config);

    @Nullable
    BitmapCache getDiskCache(Bitmap.Config config);
}
