/*
 * Holds an article's channel, parent and subchannel ids and names plus its own id, filled from
 * JSON and passed through Parcels. Every constructor ends up running ArticleId(String, int). That
 * constructor sets all eight strings to "" and does not use its arguments, so a new instance
 * starts with empty strings rather than nulls. equals, hashCode and toString rely only on the
 * public ignored field. No constructor sets it and writeToParcel does not write it, so it is null
 * after any Parcel round trip.
 */
package article;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ArticleId implements Parcelable {
    /**
     * CREATOR uses the nested creator class. Its constructor body is empty, so the null marker
     * argument has no effect.
     */
    public static final ArticleIdCreator CREATOR = new ArticleIdCreator(null);
    @SerializedName("idkanal")
    private String channelId;
    @SerializedName("namakanal")
    private String channelName;
    @SerializedName("idberita")
    private String articleId;
    @SerializedName("idparent")
    private String parentId;
    @SerializedName("namaparent")
    private String parentName;
    @SerializedName("idparentmaster")
    private String parentMasterId;
    @SerializedName("idsubkanal")
    private String subchannelId;
    @SerializedName("namasubkanal")
    private String subchannelName;

    // Only this value takes part in equals, hashCode and toString
    public String ignored = null;

    public ArticleId() {
        // Delegates only to pick up the empty-string defaults. The null and 1 passed along are not
        // used there.
        this(null, 1);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public static final class ArticleIdCreator implements
            Parcelable.Creator<ArticleId> {
        public ArticleIdCreator(DefaultConstructorMarker marker) {
        }

        @Override // android.os.Parcelable.Creator
        public ArticleId createFromParcel(Parcel parcel) {
            return new ArticleId(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public ArticleId[] newArray(int size) {
            return new ArticleId[size];
        }
    }

    /**
     * Starts from the empty defaults and then overwrites each field from the parcel, so a field
     * written as null becomes null again rather than staying "". The read order (channelId,
     * parentId, parentName, articleId, channelName, parentMasterId, subchannelName, subchannelId)
     * differs from the field declaration order and must mirror writeToParcel exactly.
     */
    public ArticleId(Parcel parcel) {
        this(null, 1);
        this.channelId = parcel.readString();
        this.parentId = parcel.readString();
        this.parentName = parcel.readString();
        this.articleId = parcel.readString();
        this.channelName = parcel.readString();
        this.parentMasterId = parcel.readString();
        this.subchannelName = parcel.readString();
        this.subchannelId = parcel.readString();
    }

    public final String getChannelId() {
        return this.channelId;
    }

    public final String getChannelName() {
        return this.channelName;
    }

    public final String getParentId() {
        return this.parentId;
    }

    public final String getArticleId() {
        return this.articleId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArticleId)) {
            return false;
        }
        return Intrinsics.areEqual(this.ignored, ((ArticleId) obj).ignored);
    }

    public final String getParentMasterId() {
        return this.parentMasterId;
    }

    public final String getSubchannelId() {
        return this.subchannelId;
    }

    @Override
    public int hashCode() {
        // A null ignored hashes to 0. This agrees with equals, where two null values are equal.
        String str = this.ignored;
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("ModelArticleId(ignored=").append(this.ignored).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This order defines the wire format that the Parcel constructor reads back. The ignored
        // field is not part of it.
        parcel.writeString(this.channelId);
        parcel.writeString(this.parentId);
        parcel.writeString(this.parentName);
        parcel.writeString(this.articleId);
        parcel.writeString(this.channelName);
        parcel.writeString(this.parentMasterId);
        parcel.writeString(this.subchannelName);
        parcel.writeString(this.subchannelId);
    }

    /**
     * Neither str nor mask is read. Every field becomes "", so the getters return empty strings
     * until something replaces them.
     */
    public ArticleId(String str, int mask) {
        this.channelId = "";
        this.parentId = "";
        this.parentName = "";
        this.articleId = "";
        this.channelName = "";
        this.parentMasterId = "";
        this.subchannelName = "";
        this.subchannelId = "";
    }
}
