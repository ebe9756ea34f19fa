/*
 * Parcelable creator that rebuilds ParcelPayload objects from a Parcel and makes ParcelPayload
 * arrays of the requested size.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    @Override
    public Object[] newArray(int size) {
        return new ParcelPayload[size];
    }
    @Override
    public Object createFromParcel(android.os.Parcel in) {
        return new ParcelPayload(in);
    }
}
