/*
 * Fluent builder whose setters each return the builder for chaining; build produces a
 * DrawableListener.
 */
package app.image;

import android.net.Uri;

import javax.annotation.Nullable;

public interface DraweeBuilder {

  DraweeBuilder setUri(Uri uri);

  DraweeBuilder setCallerContext(Object callerContext);

  DraweeBuilder setControllerListener(@Nullable DrawableListener drawableListener);

  DrawableListener build();
}
