/*
 * Wraps the list of CommunityItem group chats so that Gson can read it under "items" and screens
 * can pass it as a Parcelable. In the parcel, an int of 0 marks a null list. A list is followed by
 * its count and then each item as CommunityItem writes itself, and createFromParcel reads them
 * back in that order.
 */
package groupchat;

import android.os.Parcel;
import android.os.Parcelable;

import article.ParcelListIterators;
import article.ParcelListReader;

import com.google.gson.annotations.SerializedName;

import community.CommunityItem;

import java.util.ArrayList;
import java.util.Iterator;

/** The community's group chats (`groupChat`), as the feed and the community screen list them. */
public final class GroupChatListResult implements Parcelable {
    public static final Parcelable.Creator<GroupChatListResult> CREATOR = new Parcelable.Creator<GroupChatListResult>() {
        @Override
        public GroupChatListResult createFromParcel(Parcel parcel) {
            ArrayList<CommunityItem> items = null;
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                // Sized to the count read just before, so adding the items needs no regrowth.
                items = new ArrayList<>(size);
                for (int i = 0; i != size; i = ParcelListReader.readItem(CommunityItem.CREATOR, parcel, items, i, 1)) {
                }
            }
            return new GroupChatListResult(items);
        }

        @Override
        public GroupChatListResult[] newArray(int size) {
            return new GroupChatListResult[size];
        }
    };
    @SerializedName("items")
    private ArrayList<CommunityItem> items;

    public GroupChatListResult(ArrayList<CommunityItem> items) {
        this.items = items;
    }

    public final ArrayList<CommunityItem> getItems() {
        return this.items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        if (this.items == null) {
            out.writeInt(0);
            return;
        }
        Iterator<CommunityItem> iterator = ParcelListIterators.beginList(out, 1, this.items);
        // Each item writes its own six fields, which CommunityItem.CREATOR reads back inside
        // readItem.
        while (iterator.hasNext()) {
            iterator.next().writeToParcel(out, flags);
        }
    }
}
