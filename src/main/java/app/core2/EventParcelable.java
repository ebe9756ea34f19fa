/*
 * A Parcelable that can also take EventData through dispatchEvent.
 */
package app.core2;

import android.os.Parcelable;

public interface EventParcelable extends Parcelable {
    public void dispatchEvent(EventData event);
}
