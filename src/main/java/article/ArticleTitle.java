/*
 * Holds an article's subtitle, title and url from JSON and passes them through Parcels in the
 * fixed order subtitle, title, url, which the Parcel constructor and writeToParcel must share.
 */
package article;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * No equals or hashCode is defined here, so instances compare by identity. Only title has a
 * getter.
 */
public final class ArticleTitle implements Parcelable {
    public static final Parcelable.Creator<ArticleTitle> CREATOR = new Parcelable.Creator<ArticleTitle>() {
        @Override // android.os.Parcelable.Creator
        public ArticleTitle createFromParcel(Parcel parcel) {
            return new ArticleTitle(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public ArticleTitle[] newArray(int size) {
            return new ArticleTitle[size];
        }
    };
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("title")
    private String title;
    @SerializedName("url")
    private String url;

    /**
     * A string written as null reads back as null.
     */
    public ArticleTitle(Parcel parcel) {
        this.subtitle = parcel.readString();
        this.title = parcel.readString();
        this.url = parcel.readString();
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.subtitle);
        parcel.writeString(this.title);
        parcel.writeString(this.url);
    }

    public final String getTitle() {
        return this.title;
    }
}
