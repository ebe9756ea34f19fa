/*
 * Holds four date strings from JSON, created and publish each paired with a timestamp string, and
 * carries them in Android Parcels. writeToParcel writes the four Strings in field order, and
 * CREATOR passes four readString results to the constructor in that same order, relying on
 * left-to-right argument evaluation. Parcel's writeString handles null, so no presence flags are
 * needed.
 */
package app.feed.content;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint("ParcelCreator")
public final class ModelDataDate implements Parcelable {
    public static final Creator<ModelDataDate> CREATOR = new Creator<ModelDataDate>() {
        @Override
        public ModelDataDate createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The reads must follow writeToParcel's order: createdTimestamp, publishTimestamp,
            // created, publish. Since all four are Strings, swapping two would silently exchange
            // their values.
            return new ModelDataDate(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public ModelDataDate[] newArray(int size) {
            return new ModelDataDate[size];
        }
    };

    @SerializedName("createdTimestamp")
    private String createdTimestamp;
    @SerializedName("publishTimestamp")
    private String publishTimestamp;
    @SerializedName("created")
    private String created;
    @SerializedName("publish")
    private String publish;

    public ModelDataDate(
            String createdTimestamp,
            String publishTimestamp,
            String created,
            String publish) {

        this.createdTimestamp = createdTimestamp;
        this.publishTimestamp = publishTimestamp;
        this.created = created;
        this.publish = publish;
    }

    /**
     * Only publish and its timestamp have getters; the created values are reachable only through
     * equals, hashCode, toString and the parcel.
     */
    public final String getPublish() {
        return publish;
    }

    public final String getPublishTimestamp() {
        return publishTimestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Null-safe comparison of all four strings in field order.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ModelDataDate)) {
            return false;
        }
        ModelDataDate modelDataDate = (ModelDataDate) other;
        if (!Intrinsics.areEqual(createdTimestamp, modelDataDate.createdTimestamp)) {
            return false;
        }
        if (!Intrinsics.areEqual(publishTimestamp, modelDataDate.publishTimestamp)) {
            return false;
        }
        if (!Intrinsics.areEqual(created, modelDataDate.created)) {
            return false;
        }
        if (!Intrinsics.areEqual(publish, modelDataDate.publish)) {
            return false;
        }
        return true;
    }

    /**
     * A 31-multiplier fold in field order, with null contributing 0. For example, with only
     * publish set to "a", every earlier step stays 0 and the result is "a".hashCode() = 97.
     */
    @Override
    public int hashCode() {
        String str = createdTimestamp;
        int result = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = publishTimestamp;
        int result2 = (result + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = created;
        int result3 = (result2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = publish;
        return result3 + (str4 != null ? str4.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ModelDataDate(createdTimestamp=");
        sb.append(createdTimestamp);
        sb.append(", publishTimestamp=");
        sb.append(publishTimestamp);
        sb.append(", created=");
        sb.append(created);
        sb.append(", publish=");
        sb.append(publish);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(createdTimestamp);
        out.writeString(publishTimestamp);
        out.writeString(created);
        out.writeString(publish);
    }

}
