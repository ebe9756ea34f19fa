/*
 * Holds an article's publishing date and day name, both as text, which Gson reads from the `date`
 * and `name` keys and which pass between screens in a Parcel.
 */
package article;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/** The article's `dateset` object: its publishing date and the day's name. */
public final class ArticleDateSet implements Parcelable {
    public static final Parcelable.Creator<ArticleDateSet> CREATOR = new Parcelable.Creator<ArticleDateSet>() {
        @Override
        public ArticleDateSet createFromParcel(Parcel parcel) {
            // The first string read is the date and the second is the name, matching the write
            // order below.
            return new ArticleDateSet(parcel.readString(), parcel.readString());
        }

        @Override
        public ArticleDateSet[] newArray(int size) {
            return new ArticleDateSet[size];
        }
    };
    @SerializedName("date")
    private String date;
    @SerializedName("name")
    private String name;

    public ArticleDateSet(String date, String name) {
        this.date = date;
        this.name = name;
    }

    public final String getDate() {
        return this.date;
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
        // The date goes first, so changing this order means changing createFromParcel as well.
        out.writeString(this.date);
        out.writeString(this.name);
    }
}
