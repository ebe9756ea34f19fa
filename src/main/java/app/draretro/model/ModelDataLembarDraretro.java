/*
 * The middle layer of the nested JSON tree, holding the object under the "lembarDraretro" key as a
 * ModelLembarDraretroItemList. ModelLembarDraretro wraps this class under "data", so JSON shaped
 * as data, then lembarDraretro, then items reaches the item list through getData twice and then
 * getItems. The parcel form is a 0/1 presence int followed by the list's own parcel data.
 */
package app.draretro.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint("ParcelCreator")
public final class ModelDataLembarDraretro implements Parcelable {
    @SerializedName("lembarDraretro")
    private ModelLembarDraretroItemList data;

    public static final Parcelable.Creator<ModelDataLembarDraretro> CREATOR = new Parcelable.Creator<ModelDataLembarDraretro>() {
        @Override
        public ModelDataLembarDraretro createFromParcel(Parcel parcel) {
            // A 0 flag yields an instance with null data, so callers of getData must handle null.
            return new ModelDataLembarDraretro(parcel.readInt() == 0 ? null : ModelLembarDraretroItemList.CREATOR.createFromParcel(parcel));
        }

        @Override
        public ModelDataLembarDraretro[] newArray(int i3) {
            return new ModelDataLembarDraretro[i3];
        }
    };

    public ModelDataLembarDraretro(ModelLembarDraretroItemList data) {
        this.data = data;
    }

    public final ModelLembarDraretroItemList getData() {
        return this.data;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModelDataLembarDraretro)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, ((ModelDataLembarDraretro) obj).data)) {
            return false;
        }
        return true;
    }

    /**
     * Delegates to the list wrapper's hash; null data hashes to 0.
     */
    public int hashCode() {
        ModelLembarDraretroItemList data2 = this.data;
        return data2 == null ? 0 : data2.hashCode();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("ModelDataLembarDraretro(data=");
        builder.append(this.data);
        builder.append(')');
        return builder.toString();
    }

    public void writeToParcel(Parcel out, int flags) {
        ModelLembarDraretroItemList data2 = this.data;
        // A null list writes only the 0 flag, which is what CREATOR reads before deciding whether
        // nested data follows.
        if (data2 == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            data2.writeToParcel(out, flags);
        }
    }
}
