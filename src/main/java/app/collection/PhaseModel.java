/*
 * Top-level wrapper holding an optional PhaseData under the JSON key "data", which in turn reaches
 * StaticContent and the PhaseContent lists. Its parcel form is a 0/1 presence flag followed, when
 * 1, by the PhaseData record. CREATOR mirrors this by checking the flag before calling
 * PhaseData.CREATOR.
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
public final class PhaseModel implements Parcelable {

    @SerializedName("data")
    private PhaseData data;
    public static final Creator<PhaseModel> CREATOR = new Creator<PhaseModel>() {
        @Override
        public PhaseModel createFromParcel(final Parcel parcel) {
            // A leading 0 marks a null value, anything else a present one.
            return new PhaseModel(parcel.readInt() == 0 ? null : PhaseData.CREATOR.createFromParcel(parcel));
        }

        @Override
        public PhaseModel[] newArray(final int size) {
            return new PhaseModel[size];
        }
    };

    public PhaseModel(final PhaseData myCustomData) {
        this.data = myCustomData;
    }

    public boolean equals(final Object myValue) {
        if (this == myValue) return true;
        if (!(myValue instanceof PhaseModel)) return false;
        final PhaseModel myModel = (PhaseModel) myValue;
        // Equality and the hash depend only on the wrapped data, so two wrappers around equal
        // trees compare equal. Null data hashes to 0.
        return Intrinsics.areEqual(data, myModel.data);
    }

    public int hashCode() {
        final PhaseData myCustomData = this.data;
        final int myResult = (myCustomData == null ? 0 : myCustomData.hashCode());
        return myResult;
    }

    public int describeContents() {
        return 0;
    }

    public String toString() {
        return new StringBuilder("ModelFase(data=").append(data).append(')').toString();
    }

    public void writeToParcel(final Parcel parcel, final int flags) {
        final PhaseData data = this.data;
        if (data == null) {
            // When data is null, only this single int is written, and CREATOR then returns a model
            // whose data is null.
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            data.writeToParcel(parcel, flags);
        }
    }

    public PhaseData getData() {
        return this.data;
    }
}
