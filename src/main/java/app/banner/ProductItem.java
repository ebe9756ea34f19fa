/*
 * Describes one banner section: an optional list of CollectionItem cards under the "data" key,
 * plus a layout, an enable value, an id, a name, a link, day and night image addresses and a
 * position. All nine fields take part in equals, hashCode, toString and the parcel form, so two
 * sections are equal only when their card lists match element by element. The parcel writes the
 * card list first, as a presence flag, a count and the cards, then the remaining fields in
 * declaration order, with a presence flag before each Integer. The creator reads the same
 * sequence, so the writer and the reader must change together.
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
public final class ProductItem implements Parcelable {

    /**
     * A null list and an empty list are different in equals, in hashCode and in the parcel form.
     */
    @SerializedName("data")
    private ArrayList<CollectionItem> items;
    @SerializedName("layoutType")
    private String layoutType;
    /**
     * This is a nullable Integer, so absence is parcelled with a flag rather than as 0.
     */
    @SerializedName("enableSection")
    private Integer enableSection;
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("url")
    private String url;
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("imageUrlNight")
    private String imageUrlNight;
    @SerializedName("position")
    private Integer position;

    public ProductItem(ArrayList<CollectionItem> items, String layoutType, Integer enableSection,
                       String id, String name, String url, String imageUrl, String imageUrlNight,
                       Integer position) {
        super();
        this.items = items;
        this.layoutType = layoutType;
        this.enableSection = enableSection;
        this.id = id;
        this.name = name;
        this.url = url;
        this.imageUrl = imageUrl;
        this.imageUrlNight = imageUrlNight;
        this.position = position;
    }

    public final ArrayList<CollectionItem> getItems() {
        return items;
    }

    public final String getLayoutType() {
        return layoutType;
    }

    public final String getName() {
        return name;
    }

    public final String getId() {
        return id;
    }

    public int describeContents() {
        return 0;
    }

    public final Integer getPosition() {
        return position;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ProductItem)) {
            return false;
        } else {
            ProductItem that = (ProductItem) other;
            // Comparing the lists delegates to ArrayList.equals, which checks the size and then
            // each CollectionItem in order.
            if (!Intrinsics.areEqual(items, that.items)) {
                return false;
            } else if (!Intrinsics.areEqual(layoutType, that.layoutType)) {
                return false;
            } else if (!Intrinsics.areEqual(enableSection, that.enableSection)) {
                return false;
            } else if (!Intrinsics.areEqual(id, that.id)) {
                return false;
            } else if (!Intrinsics.areEqual(name, that.name)) {
                return false;
            } else if (!Intrinsics.areEqual(url, that.url)) {
                return false;
            } else if (!Intrinsics.areEqual(imageUrl, that.imageUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(imageUrlNight, that.imageUrlNight)) {
                return false;
            } else if (!Intrinsics.areEqual(position, that.position)) {
                return false;
            } else {
                return true;
            }

        }
    }

    public final String getUrl() {
        return url;
    }

    @Override
    public int hashCode() {
        ArrayList<CollectionItem> list = items;
        int last = 0;
        // This uses the same scheme as the other models: add each field's hash, or 0 for null,
        // then multiply by 31, with position added last and not multiplied. If only position is
        // set, say to 3, every earlier step stays 0 and the result is 3; if only the list is set,
        // its hash is multiplied by 31 eight times.
        int result = (list != null ? list.hashCode() : 0) * 31;
        String text = layoutType;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        Integer section = enableSection;
        result = (result + (section != null ? section.hashCode() : 0)) * 31;
        text = id;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        String otherText = name;
        result = (result + (otherText != null ? otherText.hashCode() : 0)) * 31;
        text = url;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        otherText = imageUrl;
        result = (result + (otherText != null ? otherText.hashCode() : 0)) * 31;
        String nightUrl = imageUrlNight;
        result = (result + (nightUrl != null ? nightUrl.hashCode() : 0)) * 31;
        Integer positionValue = position;
        if (positionValue != null) {
            last = positionValue.hashCode();
        }

        return result + last;
    }

    @Override
    public String toString() {
        return new StringBuilder("ModelDataBannerItems(data=").append(items).append(", layoutType=").append(layoutType).append(", enableSection=").append(enableSection).append(", id=").append(id).append(", name=").append(name).append(", url=").append(url).append(", imageUrl=").append(imageUrl).append(", imageUrlNight=").append(imageUrlNight).append(", position=").append(position).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        ArrayList<CollectionItem> items = this.items;
        if (items == null) {
            out.writeInt(0);
        } else {
            // After the presence flag, the list's layout must match what the creator expects: a
            // count followed by that many cards.
            Iterator iterator = ParcelListIterators.beginList(out, 1, items);
            while (iterator.hasNext()) {
                CollectionItem collectionItem = (CollectionItem) iterator.next();
                collectionItem.writeToParcel(out, flags);
            }
        }

        // The remaining fields follow the list in declaration order; strings are written directly
        // because writeString handles null.
        out.writeString(layoutType);
        Integer number = enableSection;
        // enableSection and position each become 0 for null, or 1 followed by the value.
        if (number == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(number);
        }

        out.writeString(id);
        out.writeString(name);
        out.writeString(url);
        out.writeString(imageUrl);
        out.writeString(imageUrlNight);
        number = position;
        if (number == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(number);
        }

    }

    private static final class ProductItemCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            // Despite its name, size holds the list's presence flag; 0 leaves items null and goes
            // straight to the scalar fields.
            int size = in.readInt();
            ArrayList<CollectionItem> items = null;
            if (size != 0) {
                int index = 0;
                // The second int is the element count, used both as the list's initial capacity
                // and as the loop's end point.
                int count = in.readInt();
                ArrayList<CollectionItem> list = new ArrayList<>(count);

                while (index != count) {
                    // Each call reads one CollectionItem into list; the loop ends when the
                    // returned index equals count, so a count of 0 yields an empty list.
                    index = ParcelListReader.readItem(CollectionItem.CREATOR, in, list, index, 1);
                }
                items = list;
            }

            // Arguments are read left to right in write order: layoutType, the enableSection flag
            // and value, five strings, then the position flag and value.
            return new ProductItem(items, in.readString(), (in.readInt() == 0) ? null : in.readInt(),
                    in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), (in.readInt() != 0) ? in.readInt() : null);

        }

        @Override
        public Object[] newArray(int size) {
            return new ProductItem[size];
        }
    }

    public static final Parcelable.Creator<ProductItem> CREATOR = new ProductItemCreator();
}
