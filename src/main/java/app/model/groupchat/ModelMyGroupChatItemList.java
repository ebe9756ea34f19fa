/*
 * Holds an optional list of CommunityItem entries under the JSON key "items" and moves it through
 * a Parcel. Writing a null list emits only a 0 flag. Otherwise the list helper writes the header
 * and each item appends its own parcel bytes in order. The creator reads the flag, then the size,
 * then that many items through CommunityItem.CREATOR, so the layout has to stay the same on both
 * sides.
 */
package app.model.groupchat;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import article.ParcelListIterators;
import article.ParcelListReader;
import community.CommunityItem;

@SuppressLint("ParcelCreator")
public final class ModelMyGroupChatItemList implements Parcelable {

    @SerializedName("items")
    private ArrayList<CommunityItem> items;

    public ModelMyGroupChatItemList(ArrayList<CommunityItem> items) {
        this.items = items;
    }

    public ArrayList<CommunityItem> getItems() {
        return items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ModelMyGroupChatItemList)) return false;

        ModelMyGroupChatItemList that = (ModelMyGroupChatItemList) other;

        // Equality follows ArrayList rules, meaning the same size and equal items in the same
        // order; a null list only equals another null list.
        if (!Intrinsics.areEqual(items, that.items)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        ArrayList<CommunityItem> items = this.items;
        // This uses ArrayList's order-sensitive hash, so reordering the items changes the hash
        // just as it changes equality.
        return items == null ? 0 : items.hashCode();
    }

    @Override
    public String toString() {
        return "ModelMyGroupChatItemList(items=" + this.items + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        ArrayList<CommunityItem> items = this.items;
        if (items == null) {
            out.writeInt(0);
        } else {
            // writes the presence flag and the list size, then iterates the items
            Iterator iterator = ParcelListIterators.beginList(out, 1, items);
            while (iterator.hasNext()) {
                CommunityItem item = (CommunityItem) iterator.next();
                item.writeToParcel(out, flags);
            }
        }
    }

    public static final Parcelable.Creator<ModelMyGroupChatItemList> CREATOR = new Parcelable.Creator<ModelMyGroupChatItemList>() {
        @Override
        public ModelMyGroupChatItemList createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            ArrayList<CommunityItem> items = null;
            if (in.readInt() != 0) {
                int size = in.readInt();
                // A size of 0 skips the loop and gives an empty list, distinct from the null list
                // produced when the flag is 0.
                items = new ArrayList<CommunityItem>(size);
                // each step reads one item into the list and returns the next index
                for (int index = 0; index != size; index = ParcelListReader.readItem(CommunityItem.CREATOR, in, items, index, 1)) {
                }
            }
            return new ModelMyGroupChatItemList(items);
        }

        @Override
        public ModelMyGroupChatItemList[] newArray(int size) {
            return new ModelMyGroupChatItemList[size];
        }
    };
}
