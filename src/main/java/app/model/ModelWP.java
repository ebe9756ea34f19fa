/*
 * Wraps the top-level "data" object of a feed response in a ModelDataWP, compares wrappers by that
 * object and passes them through a Parcel as a presence flag plus the nested ModelDataWP layout.
 */
package app.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint({"ParcelCreator"})
public final class ModelWP implements Parcelable {
    @SerializedName(value = "data")
    private final ModelDataWP data;

    public final ModelDataWP getData() {
        return this.data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ModelWP(ModelDataWP data) {
        this.data = data;
    }
    
    public String toString() {
        return "ModelWP(data=" + data + ')';
    }

    public int hashCode() {
        
        ModelDataWP data = this.data;
        // A null data object hashes to 0, consistent with equals, where two null data objects
        // match.
        return data != null?data.hashCode():0;
    }

    public boolean equals(Object other) {
        if(this != other) {
            if(!(other instanceof ModelWP)) {
                return false;
            } else {
                ModelWP that = (ModelWP)other;
                if(!Intrinsics.areEqual(this.data, that.data)) {
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        ModelDataWP data = this.data;
        // 0 alone marks null data; 1 precedes ModelDataWP's own flagged sections.
        if(data == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            data.writeToParcel(out, flags);
        }

    }

    public static final Parcelable.Creator<ModelWP> CREATOR;

    static {
        CREATOR = new Parcelable.Creator<ModelWP>() {
            public ModelWP createFromParcel(Parcel in) {
                Intrinsics.checkNotNullParameter(in, "parcel");
                // Reads the flag written above; 0 gives null data, and any other value hands the
                // rest of the parcel to ModelDataWP's CREATOR.
                return new ModelWP((ModelDataWP) (in.readInt() == 0?null:ModelDataWP.CREATOR.createFromParcel(in)));
            }

            public ModelWP[] newArray(int size) {
                return new ModelWP[size];
            }
        };
    }
}
