/*
 * Wraps an optional ModelGroupChatTotalMemberData under the JSON key "data", one level above the
 * ModelGroupChatStorageJoinedNodeList that this data holds. The parcel form is a 0/1 presence flag
 * followed, when 1, by the data's own bytes, and the creator reads them back in that order.
 * Equality and hashing rest on the single data field.
 */
package app.model.groupchat;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint("ParcelCreator")
public final class ModelGroupChatTotalMember implements Parcelable {

    @SerializedName("data")
    private ModelGroupChatTotalMemberData data;

    public ModelGroupChatTotalMember(ModelGroupChatTotalMemberData data) {
        this.data = data;
    }

    public ModelGroupChatTotalMemberData getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ModelGroupChatTotalMember)) return false;

        ModelGroupChatTotalMember that = (ModelGroupChatTotalMember) other;

        // Two instances are equal when both data fields are null, or when they are equal by their
        // own equals.
        if (!Intrinsics.areEqual(data, that.data)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        ModelGroupChatTotalMemberData data = this.data;
        return data == null ? 0 : data.hashCode();
    }

    @Override
    public String toString() {
        return "ModelGroupChatTotalMember(data=" + this.data + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        ModelGroupChatTotalMemberData data = this.data;
        // A missing payload is sent as a lone 0, so the creator knows not to read any further
        // bytes for this object.
        if (data == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            data.writeToParcel(out, flags);
        }
    }

    public static final Parcelable.Creator<ModelGroupChatTotalMember> CREATOR = new Parcelable.Creator<ModelGroupChatTotalMember>() {
        @Override
        public ModelGroupChatTotalMember createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            // Reading 0 gives a wrapper with null data; any other value hands the parcel on to the
            // data creator at the current position.
            return new ModelGroupChatTotalMember(in.readInt() == 0 ? null : (ModelGroupChatTotalMemberData)(ModelGroupChatTotalMemberData.CREATOR.createFromParcel(in)));
        }

        @Override
        public ModelGroupChatTotalMember[] newArray(int size) {
            return new ModelGroupChatTotalMember[size];
        }
    };
}
