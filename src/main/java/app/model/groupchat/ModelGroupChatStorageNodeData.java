/*
 * Carries an optional group id, an optional member count and an optional last-read string, mapped
 * from the JSON keys "id_group", "total_member" and "last_read". The two Integer fields are boxed
 * so a missing JSON value stays null, and each is parcelled as a 0/1 flag plus the int value when
 * present. The string goes through Parcel's own string encoding, which already handles null, so it
 * needs no separate flag.
 */
package app.model.groupchat;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint("ParcelCreator")
public final class ModelGroupChatStorageNodeData implements Parcelable {

    @SerializedName("id_group")
    private Integer idGroup;

    @SerializedName("total_member")
    private Integer totalMember;

    @SerializedName("last_read")
    private String lastRead;

    public ModelGroupChatStorageNodeData(Integer idGroup, Integer totalMember, String lastRead) {
        this.idGroup = idGroup;
        this.totalMember = totalMember;
        this.lastRead = lastRead;
    }

    public Integer getIdGroup() {
        return idGroup;
    }

    public String getLastRead() {
        return lastRead;
    }

    public Integer getTotalMember() {
        return totalMember;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ModelGroupChatStorageNodeData)) return false;

        ModelGroupChatStorageNodeData that = (ModelGroupChatStorageNodeData) other;

        if (!Intrinsics.areEqual(idGroup, that.idGroup)) return false;
        if (!Intrinsics.areEqual(totalMember, that.totalMember)) return false;
        if (!Intrinsics.areEqual(lastRead, that.lastRead)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        Integer idGroup = this.idGroup;
        // Fields fold in declaration order with a factor of 31, and null counts as 0: idGroup 1,
        // totalMember 2 and lastRead null give (1*31 + 2)*31 + 0 = 1023.
        int hashCode =
                (idGroup != null ? idGroup.hashCode() : 0) * 31;
        Integer totalMember = this.totalMember;
        int hashCode2 =
                (hashCode + (totalMember != null ? totalMember.hashCode() : 0)) * 31;
        String lastRead = this.lastRead;
        return hashCode2 + (lastRead != null ? lastRead.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ModelGroupChatStorageNodeData(idGroup=" + this.idGroup + ", total_member=" + this.totalMember + ", lastRead=" + this.lastRead + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        Integer idGroup = this.idGroup;
        if (idGroup == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // The Integer is unboxed here, and the null check above ensures it is not null.
            out.writeInt(idGroup);
        }
        Integer totalMember = this.totalMember;
        if (totalMember == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(totalMember);
        }
        // The string needs no flag because writeString accepts null and readString returns it as
        // null.
        out.writeString(lastRead);
    }

    public static final Parcelable.Creator<ModelGroupChatStorageNodeData> CREATOR = new Parcelable.Creator<ModelGroupChatStorageNodeData>() {
        @Override
        public ModelGroupChatStorageNodeData createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            // Arguments are evaluated left to right, reading flag and value for idGroup, then flag
            // and value for totalMember, then the string, which matches the write order exactly.
            return new ModelGroupChatStorageNodeData(in.readInt() == 0 ? null : Integer.valueOf(in.readInt()), in.readInt() == 0 ? null : Integer.valueOf(in.readInt()), in.readString());
        }

        @Override
        public ModelGroupChatStorageNodeData[] newArray(int size) {
            return new ModelGroupChatStorageNodeData[size];
        }
    };
}
