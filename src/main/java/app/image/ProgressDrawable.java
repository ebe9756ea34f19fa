/*
 * Thread-safe drawable source whose image can be reset, faded in with a progress value, finalized,
 * or moved to a failure or retry state from a throwable.
 */
package app.image;

import android.graphics.drawable.Drawable;

import javax.annotation.concurrent.ThreadSafe;

@ThreadSafe
public interface ProgressDrawable extends DrawableSource {

  void reset();

  void setImageWithFade(Drawable newDrawable, float progress, boolean immediate);

  void setFinalImage(Drawable newDrawable);

  void setProgress(float progress, boolean immediate);

  void setFailure(Throwable throwable);

  void setRetry(Throwable throwable);
}
