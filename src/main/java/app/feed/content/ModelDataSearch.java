/*
 * Wraps an optional list of items parsed from the JSON "items" key and carries it as a Parcelable.
 * For a null list writeToParcel writes a single 0; otherwise it hands the list to
 * ParcelListIterators and writes each item in turn. CREATOR reads a flag, then a count and that
 * many items through ParcelListReader, so it rebuilds either null or a list of that size.
 */
package app.feed.content;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import article.ParcelListIterators;
import article.ParcelListReader;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint("ParcelCreator")
public final class ModelDataSearch implements Parcelable {

    @SerializedName("items")
    private ArrayList<ModelDataSearchItem> items;

    public ModelDataSearch(ArrayList<ModelDataSearchItem> arrayList) {
        this.items = arrayList;
    }

    public final ArrayList<ModelDataSearchItem> getItems() {
        return this.items;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModelDataSearch)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.items, ((ModelDataSearch) obj).items)) {
            return false;
        }
        return true;
    }

    /**
     * A null list hashes to 0, and equals also treats two null lists as equal.
     */
    public int hashCode() {
        ArrayList<ModelDataSearchItem> arrayList = this.items;
        if (arrayList != null) {
            return arrayList.hashCode();
        }
        return 0;
    }

    public String toString() {
        StringBuilder a = new StringBuilder("ModelDataSearch(items=");
        a.append(this.items);
        a.append(")");
        return a.toString();
    }

    /**
     * A null list writes only a 0, which the reader turns back into null and not into an empty
     * list, so a non-null empty list still goes through beginList.
     */
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        ArrayList<ModelDataSearchItem> arrayList = this.items;
        if (arrayList == null) {
            parcel.writeInt(0);
            return;
        }
        // writes the presence marker and the list header, then yields the items to write
        Iterator a = ParcelListIterators.beginList(parcel, 1, arrayList);
        while (a.hasNext()) {
            ((ModelDataSearchItem) a.next()).writeToParcel(parcel, i);
        }
    }

    public static final Creator<ModelDataSearch> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            ArrayList<ModelDataSearchItem> arrayList;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Any non-zero flag must be followed by the item count, which sets both the initial
            // capacity and the loop target.
            if (parcel.readInt() == 0) {
                arrayList = null;
            } else {
                int readInt = parcel.readInt();
                arrayList = new ArrayList<>(readInt);
                int i = 0;
                while (i != readInt) {
                    // The loop moves on only by the index that readItem returns; with a count of 3
                    // it keeps calling readItem until that index equals 3.
                    i = ParcelListReader.readItem(ModelDataSearchItem.CREATOR, parcel, arrayList, i, 1);
                }
            }
            return new ModelDataSearch(arrayList);
        }

        @Override
        public Object[] newArray(int i) {
            return new ModelDataSearch[i];
        }
    };
}
