/*
 * Holds one optional ModelGroupChatStorageNode under the JSON key "node" and is the element type
 * of the edges list in ModelGroupChatStorageJoinedNodeList. It parcels the node as a 0/1 presence
 * flag followed by the node's own bytes, and the creator rebuilds it from the same layout.
 * Equality and hashing depend only on the node.
 */
package app.model.groupchat;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint("ParcelCreator")
public final class ModelGroupChatStorageJoined implements Parcelable {

    @SerializedName("node")
    private ModelGroupChatStorageNode node;

    public ModelGroupChatStorageJoined(ModelGroupChatStorageNode node) {
        this.node = node;
    }

    public ModelGroupChatStorageNode getNode() {
        return node;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ModelGroupChatStorageJoined)) return false;

        ModelGroupChatStorageJoined that = (ModelGroupChatStorageJoined) other;

        if (!Intrinsics.areEqual(node, that.node)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        ModelGroupChatStorageNode node = this.node;
        // A null node hashes to 0, so all entries without a node share one hash and compare equal
        // to each other.
        return node == null ? 0 : node.hashCode();
    }

    @Override
    public String toString() {
        return "ModelGroupChatStorageJoined(node=" + this.node + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        ModelGroupChatStorageNode node = this.node;
        // Writing a lone 0 for a missing node is what lets createFromParcel skip the node creator
        // when it reads 0.
        if (node == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            node.writeToParcel(out, flags);
        }
    }

    public static final Parcelable.Creator<ModelGroupChatStorageJoined> CREATOR = new Parcelable.Creator<ModelGroupChatStorageJoined>() {
        @Override
        public ModelGroupChatStorageJoined createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            return new ModelGroupChatStorageJoined(in.readInt() == 0 ? null : (ModelGroupChatStorageNode)(ModelGroupChatStorageNode.CREATOR.createFromParcel(in)));
        }

        @Override
        public ModelGroupChatStorageJoined[] newArray(int size) {
            // Parcel uses this to build typed arrays; every slot starts as null.
            return new ModelGroupChatStorageJoined[size];
        }
    };
}
