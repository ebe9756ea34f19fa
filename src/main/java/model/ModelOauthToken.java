/*
 * Token data that Gson parses from the keys accessToken, expired and newSessionId, carried between
 * components as a Parcelable. The nullable expiry is written as an int presence marker, followed
 * by a long only when present, and the creator reads the same sequence back. Only the token and
 * the session id have getters; equality and hashing cover all three fields.
 */
package model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint("ParcelCreator")
public final class ModelOauthToken implements Parcelable {
    @SerializedName(value = "accessToken")
    private String accessToken;
    @SerializedName(value = "expired")
    private Long expired;
    @SerializedName(value = "newSessionId")
    private String newSessionId;
    public static final Parcelable.Creator<ModelOauthToken> CREATOR = new ModelOauthTokenCreator();

    public static final class ModelOauthTokenCreator implements Parcelable.Creator<ModelOauthToken> {
        @Override
        public ModelOauthToken createFromParcel(Parcel in) {
            String accessToken = in.readString();

            Long expired;
            // A 0 marker means no expiry was written; otherwise a long follows. Example: marker 1
            // followed by 1700 gives expired 1700, while a 0 gives null and the next read is the
            // session id.
            if (in.readInt() == 0) {
                expired = null;
            } else {
                expired = Long.valueOf(in.readLong());
            }

            // The session id string is read here, after the expiry, because writeToParcel writes
            // it last.
            ModelOauthToken token = new ModelOauthToken(accessToken,
                    expired,
                    in.readString());
            return token;
        }

        @Override
        public ModelOauthToken[] newArray(int size) {
            return new ModelOauthToken[size];
        }
    }

    public ModelOauthToken(String accesstoken, Long expired, String newSessionId) {
        super();
        this.accessToken = accesstoken;
        this.expired = expired;
        this.newSessionId = newSessionId;
    }

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final String getNewSessionId() {
        return this.newSessionId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof ModelOauthToken)) return false;
        ModelOauthToken token = (ModelOauthToken) other;
        if(!Intrinsics.areEqual(this.accessToken, token.accessToken)) return false;
        if(!Intrinsics.areEqual(this.expired, token.expired)) return false;
        if(!Intrinsics.areEqual(this.newSessionId, token.newSessionId)) return false;
        return true;
    }

    /**
     * Starts at 0 and computes (tokenHash * 31 + expiredHash) * 31 + sessionHash, with nulls
     * counting as 0. Example: a null token, expiry 2 and a null session give 0, 2, 62, then 62.
     */
    @Override
    public int hashCode() {
        String accessToken = this.accessToken;

        int result = 0;
        result = result + (accessToken != null ? accessToken.hashCode() : 0);
        result = result * 31;

        Long expired = this.expired;
        result = result + (expired != null ? expired.hashCode() : 0);
        result = result * 31;

        String newSessionId = this.newSessionId;
        result = result + (newSessionId != null ? newSessionId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ModelOauthToken(acesstoken=" + this.accessToken + ", expired=" + this.expired + ", newSessionId=" + this.newSessionId + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.accessToken);
        Long expired = this.expired;

        // The long is written only after a 1 marker, so a reader must check the marker before
        // reading a long, or the session id string will be misread.
        if (expired == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeLong(expired.longValue());
        }

        out.writeString(this.newSessionId);
    }
}
