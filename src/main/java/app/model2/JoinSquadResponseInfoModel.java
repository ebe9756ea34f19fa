/*
 * Third level of the join-squad response, holding the status/message model that Gson reads from
 * the exact key "response_Info". It has value equality and Parcel support. It writes a presence
 * flag and then the nested JoinSquadDataModel fields inline, and reads them back through
 * JoinSquadDataModel.CREATOR.
 */
package app.model2;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

@SuppressLint("ParcelCreator")
public final class JoinSquadResponseInfoModel implements Parcelable {

    /**
     * Gson matches this key case-sensitively, so "response_info" in the JSON would leave the field
     * null.
     */
    @SerializedName("response_Info")
    private JoinSquadDataModel responseInfo;

    public final JoinSquadDataModel getResponseInfo() {
        return this.responseInfo;
    }

    public JoinSquadResponseInfoModel(JoinSquadDataModel responseInfo) {
        super();

        this.responseInfo = responseInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof JoinSquadResponseInfoModel)) {
            return false;
        } else {
            JoinSquadResponseInfoModel it = (JoinSquadResponseInfoModel) other;
            // Delegates to JoinSquadDataModel.equals, which compares status and message
            // null-safely.
            return Objects.equals(this.responseInfo, it.responseInfo);
        }
    }

    @Override
    public int hashCode() {
        JoinSquadDataModel responseInfoVal = responseInfo;
        // A null field hashes to 0; otherwise the inner model's 31 * status + message hash is
        // used.
        return responseInfo == null ? 0 : responseInfoVal.hashCode();
    }

    @Override
    public String toString() {
        return "ModelJoinSquadResponseInfo(response_info=" + responseInfo + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JoinSquadDataModel thisData = responseInfo;
        // For status 2 and message "x" this writes 1, then 1, 2, "x"; for a null field it writes
        // only 0.
        if(thisData == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            thisData.writeToParcel(out, flags);
        }
    }

    public static final Parcelable.Creator<JoinSquadResponseInfoModel> CREATOR = new Parcelable.Creator<>() {
        @Override
        public JoinSquadResponseInfoModel createFromParcel(Parcel parcel) {
            // The flag is consumed first; only when it is non-zero does the inner CREATOR read the
            // status flag, status and message that follow.
            return new JoinSquadResponseInfoModel((
                    parcel.readInt() == 0 ? null : JoinSquadDataModel.CREATOR.createFromParcel(parcel))
            );
        }

        @Override
        public JoinSquadResponseInfoModel[] newArray(int size) {
            return new JoinSquadResponseInfoModel[size];
        }
    };
}
