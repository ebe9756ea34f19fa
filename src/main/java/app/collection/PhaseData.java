/*
 * Wraps a single optional StaticContent read from the JSON key "staticContent". In the parcel it
 * writes an int flag, 0 for null and 1 for present, followed by the StaticContent's own lists when
 * present. CREATOR reads the flag and only then delegates to StaticContent.CREATOR.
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
public final class PhaseData implements Parcelable {

    @SerializedName("staticContent")
    private StaticContent staticContent;
    public static final Creator<PhaseData> CREATOR = new Creator<PhaseData>() {
        @Override
        public PhaseData createFromParcel(final Parcel parcel) {
            // A leading 0 marks a null value, anything else a present one.
            return new PhaseData(parcel.readInt() == 0 ? null : StaticContent.CREATOR.createFromParcel(parcel));
        }

        @Override
        public PhaseData[] newArray(final int size) {
            return new PhaseData[size];
        }
    };

    public PhaseData(final StaticContent staticContent) {
        this.staticContent = staticContent;
    }

    public boolean equals(final Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PhaseData)) return false;
        final PhaseData data = (PhaseData) obj;
        // Two instances are equal when both hold null or both hold equal StaticContent values.
        // hashCode returns 0 for null to stay consistent with this.
        return Intrinsics.areEqual(this.staticContent, data.staticContent);
    }

    public int hashCode() {
        final StaticContent content = this.staticContent;
        final int result = (content == null ? 0 : content.hashCode());
        return result;
    }

    public int describeContents() {
        return 0;
    }

    public String toString() {
        return new StringBuilder("ModelFaseData(staticContent=").append(this.staticContent).append(')').toString();
    }

    public void writeToParcel(final Parcel parcel, final int flags) {
        final StaticContent content = this.staticContent;
        if (content == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // Nothing follows the nested content, so the record ends exactly where StaticContent's
            // last list ends.
            content.writeToParcel(parcel, flags);
        }
    }

    /**
     * Returns null when the object was built with null or was read from a parcel whose flag was 0.
     */
    public StaticContent getStaticContent() {
        return this.staticContent;
    }
}
