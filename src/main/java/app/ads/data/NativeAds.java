/*
 * Holds a native ad's attribute block plus CSS and JS strings, read from JSON through the Gson key
 * names and passed between Android components as a Parcelable. writeToParcel and CREATOR must
 * agree on order: first a 0/1 presence int and the nested NativeAdsAttribute, then css, then js.
 * equals, hashCode and toString cover the same three fields, and each of them accepts null.
 */
package app.ads.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAds implements Parcelable {
    @SerializedName("attributes")
    private NativeAdsAttribute attributes;
    @SerializedName("css")
    private String css;
    @SerializedName("js")
    private String js;

    public static final Parcelable.Creator<NativeAds> CREATOR = new Parcelable.Creator<NativeAds>() {
        @Override
        public NativeAds createFromParcel(Parcel parcel) {
            // The leading int is the presence flag written by writeToParcel; 0 means attributes
            // was null and no nested data follows, so the next read is css.
            return new NativeAds(parcel.readInt() == 0 ? null : NativeAdsAttribute.CREATOR.createFromParcel(parcel),
                    parcel.readString(), parcel.readString());
        }

        @Override
        public NativeAds[] newArray(int i3) {
            return new NativeAds[i3];
        }
    };

    public NativeAds(NativeAdsAttribute attributes, String css, String js) {
        this.attributes = attributes;
        this.css = css;
        this.js = js;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NativeAds)) {
            return false;
        }
        NativeAds other = (NativeAds) obj;
        if (!Intrinsics.areEqual(this.attributes, other.attributes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.css, other.css)) {
            return false;
        }
        return Intrinsics.areEqual(this.js, other.js);
    }

    public int hashCode() {
        NativeAdsAttribute attributes = this.attributes;
        int hashCode = (attributes == null ? 0 : attributes.hashCode()) * 31;
        String str = this.css;
        // Combines the three field hashes with multiplier 31, with null counting as 0; for
        // example, null attributes, null css and js "a" give (0*31+0)*31+97 = 97.
        return (hashCode + (str == null ? 0 : str.hashCode())) * 31 + (this.js != null ? this.js.hashCode() : 0);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("NativeAds(attributes=");
        builder.append(this.attributes);
        builder.append(", css=");
        builder.append(this.css);
        builder.append(", js=");
        return StringAppender.appendTerminated(builder, this.js, ')');
    }

    public void writeToParcel(Parcel out, int flags) {
        NativeAdsAttribute attributes = this.attributes;
        // A null attributes is written as a single 0, so the reader skips the nested creator.
        if (attributes == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            attributes.writeToParcel(out, flags);
        }
        out.writeString(this.css);
        out.writeString(this.js);
    }
}
