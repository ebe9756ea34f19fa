/*
 * Holds a detail/title string pair read from the JSON keys "detail" and "title". It has the same
 * shape and parcel layout as ContentItem but is a separate type, so instances of the two never
 * compare equal. It is parceled as the two strings in field order, which CREATOR reads back in
 * that order. equals and hashCode use both fields and tolerate nulls.
 */
package app.collection;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * A data model.
 */
@SuppressLint("ParcelCreator")
public final class SummaryItem implements Parcelable {

    @SerializedName("detail")
    private String detail;

    @SerializedName("title")
    private String title;
    public static final Creator<SummaryItem> CREATOR = new Creator<SummaryItem>() {
        @Override
        public SummaryItem createFromParcel(final Parcel parcel) {
            // The first string read is passed as detail and the second as title, mirroring
            // writeToParcel.
            return new SummaryItem(parcel.readString(), parcel.readString());
        }

        @Override
        public SummaryItem[] newArray(final int size) {
            return new SummaryItem[size];
        }
    };

    /**
     * The first argument becomes detail and the second becomes title, whatever the parameter names
     * suggest.
     */
    public SummaryItem(final String description, final String myTitle) {
        this.detail = description;
        this.title = myTitle;
    }

    public boolean equals(final Object myValue) {
        if (this == myValue) return true;
        if (!(myValue instanceof SummaryItem)) return false;
        final SummaryItem myItem = (SummaryItem) myValue;
        if (!Intrinsics.areEqual(this.detail, myItem.detail)) return false;
        return Intrinsics.areEqual(this.title, myItem.title);
    }

    public int hashCode() {
        final String text = this.detail;
        // A null field adds 0. For example, detail "a" with title null gives 97*31 = 3007.
        final int hashCode = ((text == null ? 0 : text.hashCode()) * 31);
        final String detail = this.title;
        int myResult = hashCode + (detail != null ? detail.hashCode() : 0);
        return myResult;
    }

    public int describeContents() {
        return 0;
    }

    public String toString() {
        return new StringBuilder("ModelSummary(detail=").append((Object) this.detail).append(", title=").append(this.title).append(')').toString();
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
