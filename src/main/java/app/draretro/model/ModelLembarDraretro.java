/*
 * The outermost wrapper of the JSON response, holding the object under the "data" key as a
 * ModelDataLembarDraretro. Like the inner layers, it is a Parcelable whose parcel form is a 0/1
 * presence int followed by the nested object's parcel data. Its equals, hashCode and toString all
 * delegate to that single field.
 */
package app.draretro.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint("ParcelCreator")
public final class ModelLembarDraretro implements Parcelable {
    @SerializedName("data")
    private ModelDataLembarDraretro data;

    public static final Parcelable.Creator<ModelLembarDraretro> CREATOR = new Parcelable.Creator<ModelLembarDraretro>() {
        @Override
        public ModelLembarDraretro createFromParcel(Parcel parcel) {
            // Reading stays aligned only because ModelDataLembarDraretro.CREATOR consumes exactly
            // what its writeToParcel produced, including its own presence flag.
            return new ModelLembarDraretro(parcel.readInt() == 0 ? null : ModelDataLembarDraretro.CREATOR.createFromParcel(parcel));
        }

        @Override
        public ModelLembarDraretro[] newArray(int i3) {
            return new ModelLembarDraretro[i3];
        }
    };

    public ModelLembarDraretro(ModelDataLembarDraretro data) {
        this.data = data;
    }

    public final ModelDataLembarDraretro getData() {
        return this.data;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Equality is structural down the whole tree and ends in an element-by-element comparison of
     * the item list.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModelLembarDraretro)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, ((ModelLembarDraretro) obj).data)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        ModelDataLembarDraretro data2 = this.data;
        return data2 == null ? 0 : data2.hashCode();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("ModelLembarDraretro(data=");
        builder.append(this.data);
        builder.append(')');
        return builder.toString();
    }

    public void writeToParcel(Parcel out, int flags) {
        // The nested layers each write their own flag after this one, so reading a full tree back
        // consumes three 1 flags and then the item count.
        ModelDataLembarDraretro data2 = this.data;
        if (data2 == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            data2.writeToParcel(out, flags);
        }
    }
}
