/*
 * Describes one card inside a banner section: text fields, a link, images, a numeric type, an id,
 * an enable value and a trusted flag, each parsed by Gson from the key on its field. All ten
 * fields take part in equals, hashCode, toString and the parcel form, and any of them may be null.
 * Strings go into the parcel through writeString, which records null itself, while the Integer and
 * Boolean fields get an int presence flag first. The creator rebuilds the object by reading the
 * same sequence in the same order, so any change to field order must be made in both places.
 */
package app.banner;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint("ParcelCreator")
public final class CollectionItem implements Parcelable {

    @SerializedName("description")
    private String description;
    @SerializedName("title")
    private String title;
    @SerializedName("ctaText")
    private String ctaText;
    @SerializedName("urlLink")
    private String urlLink;
    @SerializedName("iconImage")
    private String iconImage;
    /**
     * This is kept as a string, not a number or boolean, so its values are compared and parcelled
     * as text.
     */
    @SerializedName("enableItem")
    private String enableItem;
    @SerializedName("headerImage")
    private String headerImage;
    @SerializedName("type")
    private Integer type;
    @SerializedName("id")
    private String id;
    /**
     * This is a nullable Boolean, so null, true and false are three distinct states in equals and
     * in the parcel.
     */
    @SerializedName("trusted")
    private Boolean trusted;

    public CollectionItem(String description, String title, String ctaText, String urlLink,
                          String iconImage, String enableItem, String headerImage,
                          Integer type, String id, Boolean trusted) {
        super();
        this.description = description;
        this.title = title;
        this.ctaText = ctaText;
        this.urlLink = urlLink;
        this.iconImage = iconImage;
        this.enableItem = enableItem;
        this.headerImage = headerImage;
        this.type = type;
        this.id = id;
        this.trusted = trusted;
    }

    public final String getCtaText() {
        return ctaText;
    }

    public final String getDescription() {
        return description;
    }

    public final String getIconImage() {
        return iconImage;
    }

    public int describeContents() {
        return 0;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CollectionItem)) {
            return false;
        } else {
            CollectionItem that = (CollectionItem) other;
            // Fields are compared in declaration order with null-safe equality, and the first
            // mismatch returns false.
            if (!Intrinsics.areEqual(description, that.description)) {
                return false;
            } else if (!Intrinsics.areEqual(title, that.title)) {
                return false;
            } else if (!Intrinsics.areEqual(ctaText, that.ctaText)) {
                return false;
            } else if (!Intrinsics.areEqual(urlLink, that.urlLink)) {
                return false;
            } else if (!Intrinsics.areEqual(iconImage, that.iconImage)) {
                return false;
            } else if (!Intrinsics.areEqual(enableItem, that.enableItem)) {
                return false;
            } else if (!Intrinsics.areEqual(headerImage, that.headerImage)) {
                return false;
            } else if (!Intrinsics.areEqual(type, that.type)) {
                return false;
            } else if (!Intrinsics.areEqual(id, that.id)) {
                return false;
            } else if (!Intrinsics.areEqual(trusted, that.trusted)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final Integer getType() {
        return type;
    }

    public final String getUrlLink() {
        return urlLink;
    }

    @Override
    public int hashCode() {
        String text = description;
        int last = 0;
        // Each field's hash, or 0 for null, is added and the sum multiplied by 31 before the next
        // field; the last field is added without a final multiply. For example, with every field
        // null except trusted set to true, every step stays 0 and the result is Boolean.TRUE's
        // hash, 1231.
        int result = (text != null ? text.hashCode() : 0) * 31;
        text = title;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = ctaText;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = urlLink;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = iconImage;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = enableItem;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = headerImage;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        Integer typeValue = type;
        result = (result + (typeValue != null ? typeValue.hashCode() : 0)) * 31;
        text = id;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        Boolean trustedValue = trusted;
        if (trustedValue != null) {
            last = trustedValue.hashCode();
        }

        return result + last;
    }

    @Override
    public String toString() {
        return new StringBuilder("ModelBannerItems(description=").append(description).append(", title=").append(title).append(", ctaText=").append(ctaText).append(", urlLink=").append(urlLink).append(", iconImage=").append(iconImage).append(", enableItem=").append(enableItem).append(", headerImage=").append(headerImage).append(", type=").append(type).append(", id=").append(id).append(", trusted=").append(trusted).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The seven strings come first, in declaration order. writeString records null strings
        // itself, so they need no flag.
        out.writeString(description);
        out.writeString(title);
        out.writeString(ctaText);
        out.writeString(urlLink);
        out.writeString(iconImage);
        out.writeString(enableItem);
        out.writeString(headerImage);
        Integer type = this.type;
        // The type is written as 0 when absent, or as 1 followed by the value, so a type of 0 is
        // still told apart from null.
        if (type == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(type);
        }
        out.writeString(id);
        Boolean trusted = this.trusted;
        if (trusted == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // After the presence flag, true is stored as 1 and false as 0; the reader turns any
            // non-zero int back into true.
            out.writeInt(trusted ? 1 : 0);
        }
    }

    private static final class CollectionItemCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            // Arguments are evaluated left to right, so the reads follow the write order exactly:
            // seven strings, the type flag and optional value, the id, then the trusted flag and
            // optional value. A flag of 0 skips the value read, which keeps later fields aligned.
            return new CollectionItem(in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString(), in.readString(),
                    (in.readInt() == 0 ? null : in.readInt()), in.readString(),
                    (in.readInt() == 0) ? null : in.readInt() != 0);
        }

        @Override
        public Object[] newArray(int size) {
            return new CollectionItem[size];
        }
    }

    public static final Parcelable.Creator<CollectionItem> CREATOR = new CollectionItemCreator();
}
