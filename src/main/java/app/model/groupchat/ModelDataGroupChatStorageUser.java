/*
 * Pairs an optional ModelDataGroupChatStorage (JSON key "user_Storage") with an optional
 * ModelGroupChatStorageJoinedNodeList (JSON key "storage") for Gson mapping and Parcel transfer.
 * Each field is written as an int presence flag plus, when present, its own parcel bytes,
 * userStorage first and storage second. The creator reads them back in that same order. Equality
 * and hashing take both fields into account.
 */
package app.model.groupchat;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint("ParcelCreator")
public final class ModelDataGroupChatStorageUser implements Parcelable {

    @SerializedName("user_Storage")
    private ModelDataGroupChatStorage userStorage;

    @SerializedName("storage")
    private ModelGroupChatStorageJoinedNodeList storage;

    public ModelDataGroupChatStorageUser(ModelDataGroupChatStorage userStorage, ModelGroupChatStorageJoinedNodeList storage) {
        this.userStorage = userStorage;
        this.storage = storage;
    }

    public ModelDataGroupChatStorage getUserStorage() {
        return userStorage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ModelDataGroupChatStorageUser)) return false;

        ModelDataGroupChatStorageUser that = (ModelDataGroupChatStorageUser) other;

        // Both fields are compared null-safely, and the first mismatch ends the check.
        if (!Intrinsics.areEqual(userStorage, that.userStorage)) return false;
        if (!Intrinsics.areEqual(storage, that.storage)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        ModelDataGroupChatStorage userStorage = this.userStorage;
        // Fields are combined with a factor of 31 and null counts as 0: if userStorage hashes to 5
        // and storage to 7, the result is 5*31 + 7 = 162.
        int hashCode =
                (userStorage == null ? 0 : userStorage.hashCode()) * 31;
        ModelGroupChatStorageJoinedNodeList storage = this.storage;
        return hashCode + (storage != null ? storage.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ModelDataGroupChatStorageUser(userStorage=" + this.userStorage + ", storage=" + this.storage + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order here, userStorage then storage, is the read order in createFromParcel;
        // swapping one side without the other would feed each creator the wrong bytes.
        ModelDataGroupChatStorage userStorage = this.userStorage;
        if (userStorage == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            userStorage.writeToParcel(out, flags);
        }
        ModelGroupChatStorageJoinedNodeList storage = this.storage;
        if (storage == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            storage.writeToParcel(out, flags);
        }
    }

    public static final Parcelable.Creator<ModelDataGroupChatStorageUser> CREATOR = new Parcelable.Creator<ModelDataGroupChatStorageUser>() {
        @Override
        public ModelDataGroupChatStorageUser createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            // Java evaluates constructor arguments left to right, so the first flag and body are
            // consumed before the second readInt, which keeps the reads aligned with
            // writeToParcel.
            return new ModelDataGroupChatStorageUser(in.readInt() == 0 ? null : (ModelDataGroupChatStorage)(ModelDataGroupChatStorage.CREATOR.createFromParcel(in)), in.readInt() == 0 ? null : (ModelGroupChatStorageJoinedNodeList)(ModelGroupChatStorageJoinedNodeList.CREATOR.createFromParcel(in)));
        }

        @Override
        public ModelDataGroupChatStorageUser[] newArray(int size) {
            return new ModelDataGroupChatStorageUser[size];
        }
    };
}
