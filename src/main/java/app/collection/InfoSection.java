/*
 * Groups a titled list of ContentItem entries, read from the JSON keys "title" and "items" and
 * flattened into a Parcel. writeToParcel writes the title, then a 0 or 1 presence flag, then, for
 * a present list, its size followed by each item's two strings. CREATOR must consume exactly that
 * sequence and hands each element to ContentItem.CREATOR. Any change to the writer therefore has
 * to be mirrored in the reader and in ContentItem.
 */
package app.collection;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * A data model for the info section.
 */
@SuppressLint("ParcelCreator")
public final class InfoSection implements Parcelable {

    /**
     * Titled headings.
     */
    @SerializedName("title")
    private String title;
    @SerializedName("items")
    private ArrayList<ContentItem> items;
    public static final Creator<InfoSection> CREATOR = new Creator<InfoSection>() {
        @Override
        public InfoSection createFromParcel(final Parcel parcel) {
            final String title = parcel.readString();
            ArrayList<ContentItem> items;
            // The list is preceded by a 0 (null) or 1 (present) marker, then its size.
            if (parcel.readInt() == 0) {
                items = null;
            } else {
                // The size written by writeToParcel is also used as the ArrayList capacity. A
                // negative value from a malformed parcel makes the constructor throw
                // IllegalArgumentException.
                final int readInt = parcel.readInt();
                items = new ArrayList<>(readInt);
                for (int index = 0; index != readInt; index++) {
                    items.add(ContentItem.CREATOR.createFromParcel(parcel));
                }
            }
            // An empty list (flag 1, size 0) comes back as an empty list, not null, so both states
            // survive a round trip.
            return new InfoSection(title, items);
        }

        @Override
        public InfoSection[] newArray(final int size) {
            return new InfoSection[size];
        }
    };

    public InfoSection(final String title, final ArrayList<ContentItem> items) {
        this.title = title;
        this.items = items;
    }

    public boolean equals(final Object myValue) {
        if (this == myValue) return true;
        if (!(myValue instanceof InfoSection)) return false;
        final InfoSection mySection = (InfoSection) myValue;
        if (!Intrinsics.areEqual(this.title, mySection.title)) return false;
        // Lists are equal only when they hold equal ContentItem elements in the same order. A null
        // list equals only another null list.
        return Intrinsics.areEqual(this.items, mySection.items);
    }

    public int hashCode() {
        final String myTitle = this.title;
        final int hashCode = ((myTitle == null ? 0 : myTitle.hashCode()) * 31);
        final ArrayList<ContentItem> myItems = this.items;
        int myResult = hashCode + (myItems != null ? myItems.hashCode() : 0);
        return myResult;
    }

    public int describeContents() {
        return 0;
    }

    public String toString() {
        return new StringBuilder("ModelInfo(title=").append((Object) this.title).append(", items=").append(this.items).append(')').toString();
    }

    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeString(this.title);
        final ArrayList<ContentItem> itemsList = this.items;
        if (itemsList == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // The size goes before the elements so the reader knows how many ContentItem records
            // to pull.
            parcel.writeInt(itemsList.size());
            final Iterator<ContentItem> mMy = itemsList.iterator();
            while(true) {
                if (!mMy.hasNext()) break;
                mMy.next().writeToParcel(parcel, flags);
            }
        }
    }

    public ArrayList<ContentItem> getItems() {
        return this.items;
    }

    public String getTitle() {
        return this.title;
    }
}
