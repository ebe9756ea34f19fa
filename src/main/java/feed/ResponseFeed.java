/*
 * Carries a list of tag items from Gson to screens as a Parcelable. A parcel starts with an int
 * that is 0 for a null list. Otherwise createFromParcel reads the count and then each item through
 * ResponseItem.CREATOR, so writeToParcel must write them in that layout.
 */
package feed;

import android.os.Parcel;
import android.os.Parcelable;

import article.ParcelListIterators;
import article.ParcelListReader;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;

import tag.ResponseItem;

/** A channel's popular tags (`tags`). */
public final class ResponseFeed implements Parcelable {
    public static final Parcelable.Creator<ResponseFeed> CREATOR = new Parcelable.Creator<ResponseFeed>() {
        @Override
        public ResponseFeed createFromParcel(Parcel parcel) {
            ArrayList<ResponseItem> items = null;
            // A 0 here means the list was null, and the copy gets null back, not an empty list.
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                items = new ArrayList<>(size);
                // The loop has no body: readItem reads each item and its return value becomes the
                // next index, so the loop ends once it returns size.
                for (int i = 0; i != size; i = ParcelListReader.readItem(ResponseItem.CREATOR, parcel, items, i, 1)) {
                }
            }
            return new ResponseFeed(items);
        }

        @Override
        public ResponseFeed[] newArray(int size) {
            return new ResponseFeed[size];
        }
    };
    @SerializedName("items")
    private ArrayList<ResponseItem> items;

    public ResponseFeed(ArrayList<ResponseItem> items) {
        this.items = items;
    }

    public final ArrayList<ResponseItem> getItems() {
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
        Iterator<ResponseItem> iterator = ParcelListIterators.beginList(out, 1, this.items);
        while (iterator.hasNext()) {
            iterator.next().writeToParcel(out, flags);
        }
    }
}
