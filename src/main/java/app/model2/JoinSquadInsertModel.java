/*
 * Middle wrapper of the join-squad response, holding the object Gson reads from key "insert". It
 * has value equality and Parcel support. Its parcel form is a presence flag followed by the nested
 * JoinSquadResponseInfoModel's own fields, written inline, so reading must go through that class's
 * CREATOR.
 */
package app.model2;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

@SuppressLint("ParcelCreator")
public final class JoinSquadInsertModel implements Parcelable {

    @SerializedName("insert")
    private JoinSquadResponseInfoModel insert;

    public final JoinSquadResponseInfoModel getInsert() {
        return this.insert;
    }

    public JoinSquadInsertModel(JoinSquadResponseInfoModel insert) {
        super();

        this.insert = insert;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof JoinSquadInsertModel)) {
            return false;
        } else {
            JoinSquadInsertModel it = (JoinSquadInsertModel) other;
            // Equality delegates to the nested model's value equality, and two null inserts are
            // equal.
            return Objects.equals(this.insert, it.insert);
        }
    }

    @Override
    public int hashCode() {
        JoinSquadResponseInfoModel insertVal = insert;
        // A null insert hashes to 0; otherwise the nested model's hash is used unchanged.
        return insert == null ? 0 : insertVal.hashCode();
    }

    @Override
    public String toString() {
        return "ModelJoinSquadInsert(insert=" + insert + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JoinSquadResponseInfoModel thisInsert = insert;
        // The flag lets a null insert survive the round trip; writing 0 means no nested bytes
        // follow.
        if(thisInsert == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // The nested object writes straight into this same Parcel with no class name, so the
            // reader must know the type in advance.
            thisInsert.writeToParcel(out, flags);
        }
    }

    /**
     * Reads the flag, and only when it is non-zero hands the same Parcel to
     * JoinSquadResponseInfoModel.CREATOR, consuming the nested fields in the order they were
     * written.
     */
    public static final Creator<JoinSquadInsertModel> CREATOR = new Creator<>() {
        @Override
        public JoinSquadInsertModel createFromParcel(Parcel parcel) {
            return new JoinSquadInsertModel(
                    parcel.readInt() == 0 ? null : JoinSquadResponseInfoModel.CREATOR.createFromParcel(parcel)
            );
        }

        @Override
        public JoinSquadInsertModel[] newArray(int size) {
            return new JoinSquadInsertModel[size];
        }
    };
}
