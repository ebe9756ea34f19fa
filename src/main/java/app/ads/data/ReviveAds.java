/*
 * Models one ad returned as JSON: id, type, HTML and content strings, click and log URLs, width
 * and height kept as strings, and an optional nested NativeAds block. It travels between Android
 * components as a Parcelable. writeToParcel emits the eight strings in constructor order, followed
 * by a 0/1 presence int and the native block, and CREATOR reads them back in that same order.
 * Getters expose only the HTML, click URL, log URL, width and height; the other fields are
 * reachable only through equals, hashCode, toString and the parcel.
 */
package app.ads.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ReviveAds implements Parcelable {
    @SerializedName("adContent")
    private String adContent;
    @SerializedName("adHeight")
    private String adHeight;
    @SerializedName("adId")
    private String adId;
    @SerializedName("adType")
    private String adType;
    @SerializedName("adWidth")
    private String adWidth;
    @SerializedName("clickUrl")
    private String clickUrl;
    @SerializedName("html")
    private String html;
    @SerializedName("logUrl")
    private String logUrl;
    /**
     * Null when the JSON has no "native" object, in which case the parcel gets a bare 0 flag.
     */
    @SerializedName("native")
    private NativeAds nativeAds;

    public static final Parcelable.Creator<ReviveAds> CREATOR = new Parcelable.Creator<ReviveAds>() {
        @Override
        public ReviveAds createFromParcel(Parcel parcel) {
            // Arguments evaluate left to right, so the eight strings are read before the presence
            // flag. This is the opposite of NativeAds, where the nested block comes first, so the
            // two layouts are not interchangeable.
            return new ReviveAds(parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readInt() == 0 ? null : NativeAds.CREATOR.createFromParcel(parcel));
        }

        @Override
        public ReviveAds[] newArray(int i3) {
            return new ReviveAds[i3];
        }
    };

    public ReviveAds(String adId, String adType, String html, String adContent, String clickUrl, String logUrl, String adWidth, String adHeight, NativeAds nativeAds) {
        this.adId = adId;
        this.adType = adType;
        this.html = html;
        this.adContent = adContent;
        this.clickUrl = clickUrl;
        this.logUrl = logUrl;
        this.adWidth = adWidth;
        this.adHeight = adHeight;
        this.nativeAds = nativeAds;
    }

    /**
     * Width and height are returned as the raw JSON strings; no parsing happens here, so a caller
     * needing a number must parse the value and cope with null.
     */
    public final String getAdHeight() {
        return this.adHeight;
    }

    public final String getAdWidth() {
        return this.adWidth;
    }

    public final String getClickUrl() {
        return this.clickUrl;
    }

    public int describeContents() {
        return 0;
    }

    public final String getHtml() {
        return this.html;
    }

    /**
     * Compares all nine fields null-safely in constructor order, stopping at the first mismatch;
     * the nested NativeAds is compared with its own equals, which also covers its attributes.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReviveAds)) {
            return false;
        }
        ReviveAds other = (ReviveAds) obj;
        if (!Intrinsics.areEqual(this.adId, other.adId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adType, other.adType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.html, other.html)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adContent, other.adContent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clickUrl, other.clickUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logUrl, other.logUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adWidth, other.adWidth)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adHeight, other.adHeight)) {
            return false;
        }
        return Intrinsics.areEqual(this.nativeAds, other.nativeAds);
    }

    public final String getLogUrl() {
        return this.logUrl;
    }

    /**
     * Folds the eight string hashes and then the NativeAds hash with multiplier 31, with null
     * counting as 0, so an instance with every field null hashes to 0.
     */
    public int hashCode() {
        String str = this.adId;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.adType;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.html;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.adContent;
        int hashCode4 = (hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.clickUrl;
        int hashCode5 = (hashCode4 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.logUrl;
        int hashCode6 = (hashCode5 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.adWidth;
        int hashCode7 = (hashCode6 + (str7 == null ? 0 : str7.hashCode())) * 31;
        String str8 = this.adHeight;
        return (hashCode7 + (str8 == null ? 0 : str8.hashCode())) * 31 + (this.nativeAds != null ? this.nativeAds.hashCode() : 0);
    }

    /**
     * The native block prints through NativeAds.toString, which in turn prints its attributes, so
     * the whole tree appears on one line.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("ReviveAds(adId=");
        builder.append((Object) this.adId);
        builder.append(", adType=");
        builder.append((Object) this.adType);
        builder.append(", html=");
        builder.append((Object) this.html);
        builder.append(", adContent=");
        builder.append((Object) this.adContent);
        builder.append(", clickUrl=");
        builder.append((Object) this.clickUrl);
        builder.append(", logUrl=");
        builder.append((Object) this.logUrl);
        builder.append(", adWidth=");
        builder.append((Object) this.adWidth);
        builder.append(", adHeight=");
        builder.append((Object) this.adHeight);
        builder.append(", native=");
        builder.append(this.nativeAds);
        builder.append(')');
        return builder.toString();
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.adId);
        out.writeString(this.adType);
        out.writeString(this.html);
        out.writeString(this.adContent);
        out.writeString(this.clickUrl);
        out.writeString(this.logUrl);
        out.writeString(this.adWidth);
        out.writeString(this.adHeight);
        // The flag must come before the nested data because CREATOR reads it first to decide
        // whether NativeAds.CREATOR should run.
        NativeAds ads = this.nativeAds;
        if (ads == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            ads.writeToParcel(out, flags);
        }
    }
}
