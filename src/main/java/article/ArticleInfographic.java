/*
 * Wraps the infographic items that Gson reads from `items`. It writes them to a Parcel as a
 * presence flag, a count and then each item, and the creator reads them back in that same order; a
 * null list stays null.
 */
package article;

import android.os.Parcel;
import android.os.Parcelable;

import app.feed.content.ModelDataSearchItem;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;

/** The article's `infografis` list: the infographics shown beside it. */
public final class ArticleInfographic implements Parcelable {
    public static final Parcelable.Creator<ArticleInfographic> CREATOR = new Parcelable.Creator<ArticleInfographic>() {
        @Override
        public ArticleInfographic createFromParcel(Parcel parcel) {
            ArrayList<ModelDataSearchItem> items = null;
            // A 0 flag means the list was null, and otherwise the count follows. For three items
            // the parcel holds 1, then 3, then the three items.
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                items = new ArrayList<>(size);
                // Each readItem call appends one item and returns the index plus one, so the loop
                // stops after exactly size items.
                for (int i = 0; i != size; i = ParcelListReader.readItem(ModelDataSearchItem.CREATOR, parcel, items, i, 1)) {
                }
            }
            return new ArticleInfographic(items);
        }

        @Override
        public ArticleInfographic[] newArray(int size) {
            return new ArticleInfographic[size];
        }
    };
    @SerializedName("items")
    private ArrayList<ModelDataSearchItem> items;

    public ArticleInfographic(ArrayList<ModelDataSearchItem> items) {
        this.items = items;
    }

    public final ArrayList<ModelDataSearchItem> getItems() {
        return this.items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only the 0 flag is written, so the reader leaves items null.
        if (this.items == null) {
            out.writeInt(0);
            return;
        }
        Iterator<ModelDataSearchItem> iterator = ParcelListIterators.beginList(out, 1, this.items);
        while (iterator.hasNext()) {
            iterator.next().writeToParcel(out, flags);
        }
    }
}
