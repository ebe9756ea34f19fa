/*
 * Holds a width and a height as strings, mapped from JSON by Gson and parceled as two strings,
 * width first. MonetizePosition keeps a list of these and parcels each one through writeToParcel
 * and CREATOR.
 */
package app.monetize;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import app.ads.data.StringAppender;

@SuppressLint("ParcelCreator")
public final class MonetizeSize implements Parcelable {
    public static final Parcelable.Creator<MonetizeSize> CREATOR = new Parcelable.Creator<MonetizeSize>() {
        @Override
        public MonetizeSize createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so the first string becomes width and the
            // second becomes height, matching writeToParcel.
            return new MonetizeSize(parcel.readString(), parcel.readString());
        }

        @Override
        public MonetizeSize[] newArray(int i) {
            return new MonetizeSize[i];
        }
    };
    @SerializedName("width")
    private String width;
    @SerializedName("height")
    private String height;

    public MonetizeSize(String width, String height) {
        this.width = width;
        this.height = height;
    }

    public final String getHeight() {
        return this.height;
    }

    public final String getWidth() {
        return this.width;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MonetizeSize)) {
            return false;
        }
        MonetizeSize monetizeSize = (MonetizeSize) obj;
        // Sizes are compared as strings, so "50" and "050" count as different, while two nulls
        // match.
        if (!Intrinsics.areEqual(this.width, monetizeSize.width)) {
            return false;
        }
        return Intrinsics.areEqual(this.height, monetizeSize.height);
    }

    @Override
    public int hashCode() {
        String width = this.width;
        int heightHash = 0;
        // Width hash times 31 plus height hash, with null counting as 0: width "1" (49) and height
        // "2" (50) give 49 * 31 + 50 = 1569.
        int hash = (width == null ? 0 : width.hashCode()) * 31;
        String height = this.height;
        if (height != null) {
            heightHash = height.hashCode();
        }
        return hash + heightHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ModelMonetizeSize(width=");
        builder.append((Object) this.width);
        builder.append(", height=");
        return StringAppender.appendTerminated(builder, this.height, ')');
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.width);
        out.writeString(this.height);
    }
}
