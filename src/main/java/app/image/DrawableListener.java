/*
 * Thread-safe callback contract that receives a drawable source, which may be null.
 */
package app.image;

import javax.annotation.Nullable;
import javax.annotation.concurrent.ThreadSafe;

@ThreadSafe
public interface DrawableListener {

  void setDrawable(@Nullable DrawableSource drawable);
}
