/*
 * Holds a columnist's code and name, which Gson reads from the `code` and `name` keys, and carries
 * them through a Parcel from one screen to another.
 */
package article;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/** The author's `kolumnis` object: the columnist's code and name. */
public final class ArticleColumnist implements Parcelable {
    public static final Parcelable.Creator<ArticleColumnist> CREATOR = new Parcelable.Creator<ArticleColumnist>() {
        @Override
        public ArticleColumnist createFromParcel(Parcel parcel) {
            // Reads code first and name second, the order writeToParcel writes them; swapping the
            // order on either side alone would swap the two values.
            return new ArticleColumnist(parcel.readString(), parcel.readString());
        }

        @Override
        public ArticleColumnist[] newArray(int size) {
            return new ArticleColumnist[size];
        }
    };
    @SerializedName("code")
    private String code;
    @SerializedName("name")
    private String name;

    public ArticleColumnist(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Either value may be null, and writeString and readString carry null through.
        out.writeString(this.code);
        out.writeString(this.name);
    }
}
