package app.ads.data;

import android.os.Parcel;
import android.os.Parcelable;

import qc.b_2;
import qd.i_2;

public final class NativeAdsAttribute implements Parcelable {
    @b_2("image")
    private String image;
    @b_2("headline")
    private String headline;
    @b_2("label")
    private String label;
    @b_2("body")
    private String body;
    @b_2("url")
    private String url;
    @b_2("subjudul")
    private String subtitle;

    public static final Parcelable.Creator<NativeAdsAttribute> CREATOR = new Parcelable.Creator<NativeAdsAttribute>() {
        @Override
        public NativeAdsAttribute createFromParcel(Parcel parcel) {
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

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NativeAdsAttribute)) {
            return false;
        }
        NativeAdsAttribute other = (NativeAdsAttribute) obj;
        if (!i_2.a(this.image, other.image)) {
            return false;
        }
        if (!i_2.a(this.headline, other.headline)) {
            return false;
        }
        if (!i_2.a(this.label, other.label)) {
            return false;
        }
        if (!i_2.a(this.body, other.body)) {
            return false;
        }
        if (!i_2.a(this.url, other.url)) {
            return false;
        }
        return i_2.a(this.subtitle, other.subtitle);
    }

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
        StringBuilder builder = android.support.v4.media.b_2.a("NativeAdsAttribute(image=");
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

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.image);
        out.writeString(this.headline);
        out.writeString(this.label);
        out.writeString(this.body);
        out.writeString(this.url);
        out.writeString(this.subtitle);
    }
}
