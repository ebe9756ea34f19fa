package article;

import android.os.Parcel;

import java.util.Iterator;
import java.util.List;

/** Writes the presence marker and the size of a model's list to a Parcel, then yields the elements to write. */
public final class ParcelListIterators {
    public static <T> Iterator<T> beginList(Parcel out, int marker, List<T> list) {
        out.writeInt(marker);
        out.writeInt(list.size());
        return list.iterator();
    }
}
