/*
 * Holds the list of banner sections, parsed by Gson from the "items" key, and parcels it as a
 * presence flag followed by counted elements. Equality and hashing defer to ArrayList, which
 * compares the ProductItem elements in order using their own equals. Writing uses a helper that
 * starts the list and returns an iterator. Reading fills a list sized from the count, one
 * ProductItem at a time, through a helper that returns the next index.
 */
package app.banner;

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
public final class BannerSectionList implements Parcelable {

    @SerializedName("items")
    private ArrayList<ProductItem> items;

    public BannerSectionList(ArrayList<ProductItem> items) {
        super();
        this.items = items;
    }

    public final ArrayList<ProductItem> getItems() {
        return this.items;
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BannerSectionList)) {
            return false;
        } else {
            BannerSectionList that = (BannerSectionList) other;
            if (!Intrinsics.areEqual(this.items, that.items)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // A null list hashes to 0, while an empty list hashes to 1 under the List hash rule, so
        // the two stay distinct.
        ArrayList list = items;
        return list != null ? list.hashCode() : 0;
    }

    @Override
    public String toString() {
        return new StringBuilder("ModelDataBannerItemsList(items=").append(items).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        ArrayList<ProductItem> items = this.items;
        // A null list is written as a lone 0, so it comes back as null rather than as an empty
        // list.
        if (items == null) {
            out.writeInt(0);
        } else {
            Iterator iterator = ParcelListIterators.beginList(out, 1, items);
            while (iterator.hasNext()) {
                ProductItem productItem = (ProductItem) iterator.next();
                // The loop adds no per-element flag; each ProductItem appends its fields one after
                // another.
                productItem.writeToParcel(out, flags);
            }
        }
    }

    private static final class BannerSectionListCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            ArrayList<ProductItem> items = null;
            if (in.readInt() != 0) {
                // After a non-zero flag, the next int is the element count; a count of 0 gives an
                // empty, non-null list.
                int size = in.readInt();
                items = new ArrayList<ProductItem>(size);
                int index = 0;
                while (index != size) {
                    // The loop ends when the index returned by readItem reaches size.
                    index = ParcelListReader.readItem(ProductItem.CREATOR, in, items, index, 1);
                }
            }
            return new BannerSectionList(items);
        }

        @Override
        public Object[] newArray(int size) {
            return new BannerSectionList[size];
        }
    }

    public static final Parcelable.Creator<BannerSectionList> CREATOR = new BannerSectionListCreator();
}
