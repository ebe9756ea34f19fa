/*
 * Holds the ArrayList of ModelLembarDraretroItem under the "items" key and carries it across a
 * Parcel. The parcel form is a 0/1 presence int, then the item count, then each item's four
 * strings. writeToParcel produces this through ParcelListIterators, and CREATOR consumes it
 * through ParcelListReader. A null list and an empty list stay distinct across the parcel, and
 * equals and hashCode follow ArrayList's ordered, element-wise rules.
 */
package app.draretro.model;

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
public final class ModelLembarDraretroItemList implements Parcelable {
    @SerializedName("items")
    private ArrayList<ModelLembarDraretroItem> items;

    public static final Parcelable.Creator<ModelLembarDraretroItemList> CREATOR = new Parcelable.Creator<ModelLembarDraretroItemList>() {
        @Override
        public ModelLembarDraretroItemList createFromParcel(Parcel parcel) {
            ArrayList<ModelLembarDraretroItem> list;
            if (parcel.readInt() == 0) {
                list = null;
            } else {
                // A size of 0 gives an empty list rather than null, and the loop below does not
                // run.
                int size = parcel.readInt();
                list = new ArrayList<>(size);
                // each call reads one item into the list and returns the advanced index
                for (int i = 0; i != size; i = ParcelListReader.readItem(ModelLembarDraretroItem.CREATOR, parcel, list, i, 1)) {
                }
            }
            return new ModelLembarDraretroItemList(list);
        }

        @Override
        public ModelLembarDraretroItemList[] newArray(int i3) {
            return new ModelLembarDraretroItemList[i3];
        }
    };

    public ModelLembarDraretroItemList(ArrayList<ModelLembarDraretroItem> items) {
        this.items = items;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it also change this object's
     * equals and hashCode results.
     */
    public final ArrayList<ModelLembarDraretroItem> getItems() {
        return this.items;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModelLembarDraretroItemList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.items, ((ModelLembarDraretroItemList) obj).items)) {
            return false;
        }
        return true;
    }

    /**
     * Null items hash to 0 while an empty ArrayList hashes to 1, so the two cases also stay
     * distinct in hash-based collections.
     */
    public int hashCode() {
        ArrayList<ModelLembarDraretroItem> items2 = this.items;
        return items2 == null ? 0 : items2.hashCode();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("ModelLembarDraretroItemList(items=");
        builder.append(this.items);
        builder.append(')');
        return builder.toString();
    }

    public void writeToParcel(Parcel out, int flags) {
        ArrayList<ModelLembarDraretroItem> items2 = this.items;
        if (items2 == null) {
            out.writeInt(0);
        } else {
            // writes the presence flag and the list header, then yields the items to write
            Iterator iterator = ParcelListIterators.beginList(out, 1, items2);
            // Each item writes its four strings back to back, which is the same sequence
            // ModelLembarDraretroItem.CREATOR reads per item.
            while (iterator.hasNext()) {
                ((ModelLembarDraretroItem) iterator.next()).writeToParcel(out, flags);
            }
        }
    }
}
