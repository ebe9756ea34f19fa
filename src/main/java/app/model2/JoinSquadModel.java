/*
 * Root of the join-squad response as Gson reads it: "data" holds "insert", which holds
 * "response_Info", which holds status and message. It has value equality and can cross a Parcel.
 * Each level writes a presence flag and then its child inline, so the whole chain flattens into
 * one Parcel stream.
 */
package app.model2;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

@SuppressLint("ParcelCreator")
public final class JoinSquadModel implements Parcelable {

    @SerializedName("data")
    private JoinSquadInsertModel data;

    /**
     * May return null when the JSON has no "data" key or the value is null.
     */
    public final JoinSquadInsertModel getData() {
        return this.data;
    }

    public JoinSquadModel(JoinSquadInsertModel data) {
        super();

        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof JoinSquadModel)) {
            return false;
        } else {
            JoinSquadModel it = (JoinSquadModel) other;
            // Equality cascades down the chain, so two roots are equal when their innermost status
            // and message match, or when both are null at the same level.
            return Objects.equals(this.data, it.data);
        }
    }

    @Override
    public int hashCode() {
        JoinSquadInsertModel dataVal = data;
        return dataVal == null ? 0 : dataVal.hashCode();
    }

    @Override
    public String toString() {
        return "ModelJoinSquad(data=" + data + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JoinSquadInsertModel thisData = data;
        // With a full chain, the stream holds 1, 1, 1, status flag, status, message; a null at any
        // level writes 0 and stops there.
        if(thisData == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            thisData.writeToParcel(out, flags);
        }
    }

    public static final Creator<JoinSquadModel> CREATOR = new Creator<>() {
        @Override
        public JoinSquadModel createFromParcel(Parcel parcel) {
            // Each level reads its flag and then calls the child CREATOR, consuming the stream in
            // the same order writeToParcel produced it.
            return new JoinSquadModel(
                    parcel.readInt() == 0 ? null : JoinSquadInsertModel.CREATOR.createFromParcel(parcel)
            );
        }

        @Override
        public JoinSquadModel[] newArray(int size) {
            return new JoinSquadModel[size];
        }
    };
}
