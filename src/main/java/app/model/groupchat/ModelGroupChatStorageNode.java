/*
 * Wraps an optional ModelGroupChatStorageNodeData under the JSON key "data", sitting between a
 * ModelGroupChatStorageJoined entry and that entry's details. Its parcel form is a 0/1 presence
 * flag followed, when 1, by the payload's own bytes, and the creator reads them back in that
 * order. Equality, hashing and toString all depend on that single field.
 */
package app.model.groupchat;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint("ParcelCreator")
public final class ModelGroupChatStorageNode implements Parcelable {

    @SerializedName("data")
    private ModelGroupChatStorageNodeData data;

    public ModelGroupChatStorageNode(ModelGroupChatStorageNodeData data) {
        this.data = data;
    }

    public ModelGroupChatStorageNodeData getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ModelGroupChatStorageNode)) return false;

        ModelGroupChatStorageNode that = (ModelGroupChatStorageNode) other;

        // The comparison is null-safe, so two nodes with null data are equal.
        if (!Intrinsics.areEqual(data, that.data)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        ModelGroupChatStorageNodeData data = this.data;
        return data == null ? 0 : data.hashCode();
    }

    @Override
    public String toString() {
        return "ModelGroupChatStorageNode(data=" + this.data + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        ModelGroupChatStorageNodeData data = this.data;
        // The flag is written even when data exists, since createFromParcel reads one int before
        // deciding whether to call the payload creator.
        if (data == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            data.writeToParcel(out, flags);
        }
    }

    public static final Parcelable.Creator<ModelGroupChatStorageNode> CREATOR = new Parcelable.Creator<ModelGroupChatStorageNode>() {
        @Override
        public ModelGroupChatStorageNode createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            // A 0 flag yields a node with null data instead of an exception.
            return new ModelGroupChatStorageNode(in.readInt() == 0 ? null : (ModelGroupChatStorageNodeData)(ModelGroupChatStorageNodeData.CREATOR.createFromParcel(in)));
        }

        @Override
        public ModelGroupChatStorageNode[] newArray(int size) {
            return new ModelGroupChatStorageNode[size];
        }
    };
}
