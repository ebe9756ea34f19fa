/*
 * Holds the optional data object of a community banner response, filled by Gson from the "data"
 * key and passed between Android components as a Parcelable. Equality, hashing and toString all
 * rest on that one field, so two wrappers with equal payloads are interchangeable. Its parcel form
 * is an int presence flag followed, when set, by the payload's own parcel form, which the nested
 * CREATOR reads back.
 */
package app.banner;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint("ParcelCreator")
public final class BannerCommunity implements Parcelable {

    @SerializedName("data")
    private BannerCommunityData data;

    public BannerCommunity(BannerCommunityData data) {
        super();
        this.data = data;
    }

    public final BannerCommunityData getData() {
        return this.data;
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BannerCommunity)) {
            return false;
        } else {
            BannerCommunity that = (BannerCommunity) other;
            if (!Intrinsics.areEqual(this.data, that.data)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        BannerCommunityData value = data;
        // A null payload hashes to 0, which matches equals treating two null payloads as equal.
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public String toString() {
        return new StringBuilder("ModelBannnerCommunity(data=").append(data).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        BannerCommunityData data = this.data;
        // A lone 0 marks null; 1 comes before the payload so the reader knows whether to call the
        // nested creator.
        if (data == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            data.writeToParcel(out, flags);
        }
    }

    private static final class BannerCommunityCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            // Any non-zero flag, not only 1, means a payload follows.
            return new BannerCommunity((in.readInt() == 0) ? null : BannerCommunityData.CREATOR.createFromParcel(in));
        }

        @Override
        public Object[] newArray(int size) {
            return new BannerCommunity[size];
        }
    }

    public static final Parcelable.Creator<BannerCommunity> CREATOR = new BannerCommunityCreator();
}
