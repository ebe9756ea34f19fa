/*
 * Holds one detail/title pair of strings, filled from the JSON keys "detail" and "title" and
 * passed between Android components as a Parcelable. The parcel form is just the two strings in
 * field order, and CREATOR reads them back in that same order. equals and hashCode use the same
 * two fields and tolerate nulls, so equal items hash alike.
 */
package app.collection;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * A data class.
 */
@SuppressLint("ParcelCreator")
public final class ContentItem implements Parcelable {

    @SerializedName("detail")
    private String detail;

    @SerializedName("title")
    private String title;
    public static final Creator<ContentItem> CREATOR = new Creator<ContentItem>() {
        @Override
        public ContentItem createFromParcel(final Parcel parcel) {
            // Java evaluates arguments left to right, so the first string read becomes detail and
            // the second becomes title, matching the order used by writeToParcel.
            return new ContentItem(parcel.readString(), parcel.readString());
        }

        @Override
        public ContentItem[] newArray(final int size) {
            return new ContentItem[size];
        }
    };

    public ContentItem(String detail, String title) {
        this.detail = detail;
        this.title = title;
    }

    public boolean equals(final Object myValue) {
        if (this == myValue) return true;
        if (!(myValue instanceof ContentItem)) return false;
        final ContentItem myItem = (ContentItem) myValue;
        if (!Intrinsics.areEqual(this.detail, myItem.detail)) return false;
        return Intrinsics.areEqual(this.title, myItem.title);
    }

    public int hashCode() {
        final String myDetail = this.detail;
        // A null field counts as 0. For example, detail null and title "a" gives 0*31 + 97 = 97.
        final int hashCode = ((myDetail == null ? 0 : myDetail.hashCode()) * 31);
        final String myTitle = this.title;
        int myResult = hashCode + (myTitle != null ? myTitle.hashCode() : 0);
        return myResult;
    }

    public int describeContents() {
        return 0;
    }

    public String toString() {
        return new StringBuilder("ModelItems(detail=").append((Object) this.detail).append(", title=").append(this.title).append(')').toString();
    }

    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeString(this.detail);
        parcel.writeString(this.title);
    }

    public String getDetail() {
        return this.detail;
    }

    public String getTitle() {
        return this.title;
    }
}
