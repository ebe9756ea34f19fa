/*
 * Innermost part of the join-squad response: a nullable status code and a message, filled by Gson
 * from keys "status" and "message". It supports value equality and hashing, and it can be written
 * to a Parcel and read back with CREATOR, which is how the wrapping models nest it.
 */
package app.model2;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

@SuppressLint("ParcelCreator")
public final class JoinSquadDataModel implements Parcelable {

    @SerializedName("status")
    private Integer status;
    @SerializedName("message")
    private String message;

    public final Integer getStatus() {
        return this.status;
    }

    public JoinSquadDataModel(Integer status, String message) {
        super();

        this.status = status;
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof JoinSquadDataModel)) {
            return false;
        } else {
            JoinSquadDataModel it = (JoinSquadDataModel) other;
            // Both fields are compared null-safely, so two instances with null status and equal
            // messages are equal.
            if (!Objects.equals(this.status, it.status)) {
                return false;
            } else {
                return Objects.equals(this.message, it.message);
            }
        }
    }

    @Override
    public int hashCode() {
        // Computes 31 * hash(status) + hash(message), with null counting as 0; for example, status
        // 1 and a null message give 31.
        int result = status == null ? 0 : status.hashCode();
        result *= 31;
        String messageVal = message;
        return result + (messageVal == null ? 0 : messageVal.hashCode());
    }

    @Override
    public String toString() {
        return "ModelJoinSquadData(status=" + status + ", message=" + message + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Integer thisStatus = status;
        // Parcel layout is a presence flag (0 or 1), then the status int only when present, then
        // the message string. For example, status 5 with "ok" writes 1, 5, "ok", and a null status
        // writes 0, "ok".
        out.writeInt(thisStatus == null ? 0 : 1);
        if(thisStatus != null) {
            out.writeInt(thisStatus);
        }
        out.writeString(message);
    }

    public static final Creator<JoinSquadDataModel> CREATOR = new Creator<>() {
        @Override
        public JoinSquadDataModel createFromParcel(Parcel parcel) {
            // The operands run left to right: the first readInt reads the flag, and the second
            // runs only when the flag is non-zero, matching writeToParcel's order.
            return new JoinSquadDataModel(
                    parcel.readInt() == 0 ? null : parcel.readInt(),
                    parcel.readString()
            );
        }

        @Override
        public JoinSquadDataModel[] newArray(int size) {
            return new JoinSquadDataModel[size];
        }
    };
}
