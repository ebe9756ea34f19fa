/*
 * Holds an article's video fields (the hlsCombine string, a program id, a duration and embed
 * text), all nullable, for Gson mapping and Parcel transfer. writeToParcel writes the two strings
 * directly and each Integer as a presence int followed by its value. CREATOR reads that same
 * sequence back into the four-argument constructor, whose parameter order matches it. equals and
 * hashCode cover all four fields.
 */
package article;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint("ParcelCreator")
public final class ArticleVideo implements Parcelable {
    public static final android.os.Parcelable.Creator<ArticleVideo> CREATOR = new android.os.Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public ArticleVideo createFromParcel(Parcel parcel) {
            // Arguments are evaluated left to right, so each flag is read before its value. For
            // example, a parcel holding [hls, 0, 1, 90, embed] gives programId null and duration
            // 90. With programId absent, no value follows its flag.
            return new ArticleVideo(parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public ArticleVideo[] newArray(int size) {
            return new ArticleVideo[size];
        }
    };
    @SerializedName("duration")
    private Integer duration;
    @SerializedName("hlscombine")
    private String hlsCombine;
    @SerializedName("programId")
    private Integer programId;
    @SerializedName("videoEmbed")
    private String videoEmbed;

    public final String getHlsCombine() {
        return this.hlsCombine;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public ArticleVideo(String hlsCombine, Integer programId, Integer duration, String videoEmbed) {
        this.hlsCombine = hlsCombine;
        this.programId = programId;
        this.duration = duration;
        this.videoEmbed = videoEmbed;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArticleVideo)) {
            return false;
        }
        ArticleVideo articleVideo = (ArticleVideo) obj;
        return Intrinsics.areEqual(this.hlsCombine, articleVideo.hlsCombine) && Intrinsics.areEqual(this.programId, articleVideo.programId) && Intrinsics.areEqual(this.duration, articleVideo.duration) && Intrinsics.areEqual(this.videoEmbed, articleVideo.videoEmbed);
    }

    @Override
    public int hashCode() {
        String hlsCombine = this.hlsCombine;
        int videoEmbedHash = 0;
        // Uses a 31-multiplier fold with null as 0. If only programId is set, to 5: hashCode = 0,
        // hashCode2 = (0 + 5) * 31 = 155, hashCode3 = (155 + 0) * 31 = 4805, and the result is
        // 4805 + 0 = 4805.
        int hashCode = (hlsCombine == null ? 0 : hlsCombine.hashCode()) * 31;
        Integer programId = this.programId;
        int hashCode2 = (hashCode + (programId == null ? 0 : programId.hashCode())) * 31;
        Integer num = this.duration;
        int hashCode3 = (hashCode2 + (num == null ? 0 : num.hashCode())) * 31;
        String videoEmbed = this.videoEmbed;
        if (videoEmbed != null) {
            videoEmbedHash = videoEmbed.hashCode();
        }
        // int overflow in the fold wraps silently.
        return hashCode3 + videoEmbedHash;
    }

    @Override
    public String toString() {
        // Labels follow the JSON key names, and null fields print as "null".
        StringBuilder sb = new StringBuilder("ModelArticleVideo(hlscombine=");
        sb.append(this.hlsCombine);
        sb.append(", programId=");
        sb.append(this.programId);
        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(", videoEmbed=");
        return sb.append(this.videoEmbed).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.hlsCombine);
        // Each nullable number is preceded by a 0/1 presence marker
        if (this.programId == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(this.programId.intValue());
        }
        if (this.duration == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(this.duration.intValue());
        }
        // videoEmbed is the last value written, and CREATOR reads it last.
        parcel.writeString(this.videoEmbed);
    }
}
