/*
 * Thread-safe contract for anything able to supply a Drawable.
 */
package app.image;

import android.graphics.drawable.Drawable;

import javax.annotation.concurrent.ThreadSafe;

@ThreadSafe
public interface DrawableSource {

    Drawable getDrawable();
}
