package article;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** Reads the next element of a list that a model wrote to a Parcel (see ParcelListIterators). */
public final class ParcelListReader {
    public static <T> int readItem(Parcelable.Creator<T> creator, Parcel in, List<? super T> list, int index, int step) {
        list.add(creator.createFromParcel(in));
        return index + step;
    }
}
