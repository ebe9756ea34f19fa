/*
 * Holds an optional ModelGroupChatStorageJoinedNodeList under the JSON key "storage", which leads
 * to the same edges, nodes and node data that ModelDataGroupChatStorage reaches. Its parcel form
 * is a 0/1 presence flag followed, when 1, by the list's bytes, and the creator reads them back in
 * that order.
 */
package app.model.groupchat;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint("ParcelCreator")
public final class ModelGroupChatTotalMemberData implements Parcelable {

    @SerializedName("storage")
    private ModelGroupChatStorageJoinedNodeList storage;

    public ModelGroupChatTotalMemberData(ModelGroupChatStorageJoinedNodeList storage) {
        this.storage = storage;
    }

    public ModelGroupChatStorageJoinedNodeList getStorage() {
        return storage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ModelGroupChatTotalMemberData)) return false;

        ModelGroupChatTotalMemberData that = (ModelGroupChatTotalMemberData) other;

        // Delegates to the list's equals, which in turn compares the edges element by element.
        if (!Intrinsics.areEqual(storage, that.storage)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        ModelGroupChatStorageJoinedNodeList storage = this.storage;
        return storage == null ? 0 : storage.hashCode();
    }

    @Override
    public String toString() {
        return "ModelGroupChatTotalMemberData(storage=" + this.storage + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        ModelGroupChatStorageJoinedNodeList storage = this.storage;
        // A null storage writes only 0. A present storage writes 1 and then its own bytes, which
        // start with the list's own presence flag, so two flags appear in a row.
        if (storage == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            storage.writeToParcel(out, flags);
        }
    }

    public static final Parcelable.Creator<ModelGroupChatTotalMemberData> CREATOR = new Parcelable.Creator<ModelGroupChatTotalMemberData>() {
        @Override
        public ModelGroupChatTotalMemberData createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            // The nested creator continues exactly where this flag ends, so nothing may be read or
            // written between the two.
            return new ModelGroupChatTotalMemberData(in.readInt() == 0 ? null : (ModelGroupChatStorageJoinedNodeList)(ModelGroupChatStorageJoinedNodeList.CREATOR.createFromParcel(in)));
        }

        @Override
        public ModelGroupChatTotalMemberData[] newArray(int size) {
            return new ModelGroupChatTotalMemberData[size];
        }
    };
}
