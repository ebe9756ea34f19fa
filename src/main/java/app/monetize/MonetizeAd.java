/*
 * Pairs an ad source with a type string, mapped from JSON keys by Gson and carried in a Parcel as
 * two strings, source first. MonetizePosition writes and reads one of these inline inside its own
 * parcel data, with no presence marker.
 */
package app.monetize;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import app.ads.data.StringAppender;

@SuppressLint("ParcelCreator")
public final class MonetizeAd implements Parcelable {
    public static final Parcelable.Creator<MonetizeAd> CREATOR = new Parcelable.Creator<MonetizeAd>() {
        @Override
        public MonetizeAd createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the first string read becomes source and
            // the second becomes type, matching writeToParcel.
            return new MonetizeAd(parcel.readString(), parcel.readString());
        }

        @Override
        public MonetizeAd[] newArray(int i) {
            return new MonetizeAd[i];
        }
    };
    @SerializedName("source")
    private String source;
    @SerializedName("type")
    private String type;

    public MonetizeAd(String source, String type) {
        this.source = source;
        this.type = type;
    }

    public final String getSource() {
        return this.source;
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
        if (!(obj instanceof MonetizeAd)) {
            return false;
        }
        MonetizeAd monetizeAd = (MonetizeAd) obj;
        if (!Intrinsics.areEqual(this.source, monetizeAd.source)) {
            return false;
        }
        return Intrinsics.areEqual(this.type, monetizeAd.type);
    }

    @Override
    public int hashCode() {
        String source = this.source;
        int typeHash = 0;
        // Source hash times 31 plus type hash, with 0 for null; source "a" (97) with a null type
        // gives 97 * 31 = 3007.
        int hash = (source == null ? 0 : source.hashCode()) * 31;
        String type = this.type;
        if (type != null) {
            typeHash = type.hashCode();
        }
        return hash + typeHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ModelMonetizeAd(source=");
        builder.append((Object) this.source);
        builder.append(", type=");
        // The type value and ')' are handed to StringAppender, and its result is returned as the
        // full text.
        return StringAppender.appendTerminated(builder, this.type, ')');
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.source);
        out.writeString(this.type);
    }
}
