/*
 * Carries the display fields of a native ad (image, headline, label, body, url, and a subtitle
 * read from the "subjudul" JSON key) as a Parcelable value object. The parcel form is six strings
 * in constructor order, written by writeToParcel and read back by CREATOR. Adding or reordering a
 * field therefore means changing both methods and the constructor together. equals compares all
 * six fields null-safely, and hashCode folds them in the same order, which keeps the two
 * consistent.
 */
package app.ads.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdsAttribute implements Parcelable {
    @SerializedName("image")
    private String image;
    @SerializedName("headline")
    private String headline;
    @SerializedName("label")
    private String label;
    @SerializedName("body")
    private String body;
    @SerializedName("url")
    private String url;
    /**
     * Gson maps the "subjudul" key onto this field, and toString also labels it subjudul.
     */
    @SerializedName("subjudul")
    private String subtitle;

    public static final Parcelable.Creator<NativeAdsAttribute> CREATOR = new Parcelable.Creator<NativeAdsAttribute>() {
        @Override
        public NativeAdsAttribute createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the six reads land in constructor order
            // (image, headline, label, body, url, subtitle), matching writeToParcel.
            return new NativeAdsAttribute(parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public NativeAdsAttribute[] newArray(int i3) {
            return new NativeAdsAttribute[i3];
        }
    };

    public NativeAdsAttribute(String image, String headline, String label, String body, String url, String subtitle) {
        this.image = image;
        this.headline = headline;
        this.label = label;
        this.body = body;
        this.url = url;
        this.subtitle = subtitle;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Two instances are equal only when every field matches; Intrinsics.areEqual treats two nulls
     * as equal and null against non-null as unequal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NativeAdsAttribute)) {
            return false;
        }
        NativeAdsAttribute other = (NativeAdsAttribute) obj;
        if (!Intrinsics.areEqual(this.image, other.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.headline, other.headline)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, other.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.body, other.body)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, other.url)) {
            return false;
        }
        return Intrinsics.areEqual(this.subtitle, other.subtitle);
    }

    /**
     * Each step multiplies the running value by 31 before adding the next field's hash, with null
     * counting as 0. With only image "a" set, the result is 97 multiplied by 31 five times, which
     * wraps on int overflow.
     */
    public int hashCode() {
        String str = this.image;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.headline;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.label;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.body;
        int hashCode4 = (hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.url;
        int hashCode5 = (hashCode4 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.subtitle;
        return hashCode5 + (str6 != null ? str6.hashCode() : 0);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("NativeAdsAttribute(image=");
        builder.append((Object) this.image);
        builder.append(", headline=");
        builder.append((Object) this.headline);
        builder.append(", label=");
        builder.append((Object) this.label);
        builder.append(", body=");
        builder.append((Object) this.body);
        builder.append(", url=");
        builder.append((Object) this.url);
        builder.append(", subjudul=");
        return StringAppender.appendTerminated(builder, this.subtitle, ')');
    }

    /**
     * There are no presence flags here: a null string goes through Parcel.writeString and comes
     * back as null from readString.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.image);
        out.writeString(this.headline);
        out.writeString(this.label);
        out.writeString(this.body);
        out.writeString(this.url);
        out.writeString(this.subtitle);
    }
}
