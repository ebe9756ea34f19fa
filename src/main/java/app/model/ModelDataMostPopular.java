/*
 * Holds the "items" list of search items that Gson fills for the most popular section, with value
 * equality on that list and Parcelable support. writeToParcel and CREATOR share one layout: a
 * presence flag, then the item count, then each item written by ModelDataSearchItem itself.
 */
package app.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import app.feed.content.ModelDataSearchItem;

@SuppressLint({"ParcelCreator"})
public final class ModelDataMostPopular implements Parcelable {
    @SerializedName("items")
    private final ArrayList<ModelDataSearchItem> items;

    
    public final ArrayList<ModelDataSearchItem> getItems() {
        return this.items;
    }
    @Override
    public int describeContents() {
        // Returns 0, flagging no file descriptors in the parcel contents.
        return 0;
    }

    public ModelDataMostPopular(ArrayList<ModelDataSearchItem> items) {
        this.items = items;
    }
    
    public String toString() {
        return "ModelDataMostPopular(items=" + items + ')';
    }

    public int hashCode() {
        ArrayList<ModelDataSearchItem> items = this.items;
        // A null list hashes to 0, consistent with equals, where two null lists are equal.
        return items != null?items.hashCode():0;
    }

    public boolean equals(Object other) {
        if(this != other) {
            if(!(other instanceof ModelDataMostPopular)) {
                return false;
            } else {
                ModelDataMostPopular that = (ModelDataMostPopular)other;
                if(!Intrinsics.areEqual(this.items, that.items)) {
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        ArrayList items = this.items;
        // The layout for two items is 1, 2, item one, item two; a null list writes only 0.
        if(items == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(items.size());
            Iterator iterator = items.iterator();

            while(iterator.hasNext()) {
                ModelDataSearchItem item = (ModelDataSearchItem)iterator.next();
                item.writeToParcel(out, flags);
            }

        }
    }

    public static final Parcelable.Creator<ModelDataMostPopular> CREATOR;

    static {
        CREATOR = new Parcelable.Creator<ModelDataMostPopular>() {
            public ModelDataMostPopular createFromParcel(Parcel in) {
                Intrinsics.checkNotNullParameter(in, "parcel");
                ArrayList list;
                // Reads in the order writeToParcel wrote: flag 0 restores null, and any other flag
                // makes the count drive the loop.
                if(in.readInt() == 0) {
                    list = null;
                } else {
                    int count = in.readInt();

                    // A count of 0 yields an empty list rather than null, keeping the distinction
                    // the flag made.
                    for(list = new ArrayList(count); count != 0; --count) {
                        list.add(ModelDataSearchItem.CREATOR.createFromParcel(in));
                    }
                }

                return new ModelDataMostPopular(list);
            }

            public ModelDataMostPopular[] newArray(int size) {
                return new ModelDataMostPopular[size];
            }
        };
    }
}
