/*
 * Gson-mapped wrapper holding one nullable ModelDataContent under the JSON key "data", made
 * Parcelable so it can travel in Android Parcels. writeToParcel writes an int presence flag and
 * then the nested object, and CREATOR reads the same layout back. equals, hashCode and toString
 * all depend on that single field.
 */
package app.feed.content;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint("ParcelCreator")
public final class ModelContent implements Parcelable {

    public static final Creator<ModelContent> CREATOR = new Creator<ModelContent>() {
        @Override
        public ModelContent createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the presence flag written by writeToParcel: 0 gives a null data, and any other
            // value hands the rest of the parcel to ModelDataContent's CREATOR, so both sides must
            // keep this flag-then-payload order.
            return new ModelContent(parcel.readInt() == 0 ? null : ModelDataContent.CREATOR.createFromParcel(parcel));
        }

        @Override
        public ModelContent[] newArray(int size) {
            return new ModelContent[size];
        }
    };

    @SerializedName("data")
    private ModelDataContent data;

    public ModelContent(ModelDataContent data) {
        this.data = data;
    }

    public final ModelDataContent getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ModelContent)) {
            return false;
        }
        ModelContent modelContent = (ModelContent) other;
        if (!Intrinsics.areEqual(data, modelContent.data)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ModelDataContent modelDataContent = data;
        // A null data hashes to 0, which agrees with equals treating two null data fields as
        // equal.
        return modelDataContent == null ? 0 : modelDataContent.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ModelContent(data=");
        sb.append(data);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        ModelDataContent modelDataContent = data;
        // A lone 0 with no payload marks null; the reader relies on it to skip the nested read.
        if (modelDataContent == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            modelDataContent.writeToParcel(out, flags);
        }
    }

}
