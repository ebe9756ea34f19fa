/*
 * Bundles the three parts of an article response: the news detail item, search data and an
 * infographic, any of which may be null. It carries them through Parcels. newsDetail goes through
 * writeParcelable and readParcelable. search and infographic are each written inline after a 0/1
 * presence int and rebuilt straight from their own CREATORs, so createFromParcel must read in
 * exactly the order writeToParcel writes. equals, hashCode and toString cover all three fields.
 */
package article;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import app.feed.content.ModelDataSearch;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint("ParcelCreator")
public final class ArticleData implements Parcelable {
    public static final android.os.Parcelable.Creator<ArticleData> CREATOR = new android.os.Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public ArticleData createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the reads follow parcel order:
            // newsDetail, then search's flag and body, then infographic's flag and body. A 0 flag
            // gives null and reads no body; any other value makes the matching CREATOR read one.
            return new ArticleData((ArticleItem) parcel.readParcelable(ArticleData.class.getClassLoader()), (ModelDataSearch) (parcel.readInt() == 0 ? null : ModelDataSearch.CREATOR.createFromParcel(parcel)), (ArticleInfographic) (parcel.readInt() == 0 ? null : ArticleInfographic.CREATOR.createFromParcel(parcel)));
        }

        @Override // android.os.Parcelable.Creator
        public ArticleData[] newArray(int size) {
            return new ArticleData[size];
        }
    };
    @SerializedName("infografis")
    private ArticleInfographic infographic;
    @SerializedName("search")
    private ModelDataSearch search;
    @SerializedName("newsdetail")
    private ArticleItem newsDetail;

    public ArticleData(ArticleItem articleItem, ModelDataSearch modelDataSearch, ArticleInfographic articleInfographic) {
        this.newsDetail = articleItem;
        this.search = modelDataSearch;
        this.infographic = articleInfographic;
    }

    public final ArticleInfographic getInfographic() {
        return this.infographic;
    }

    public final ArticleItem getNewsDetail() {
        return this.newsDetail;
    }

    public final ModelDataSearch getSearch() {
        return this.search;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArticleData)) {
            return false;
        }
        ArticleData articleData = (ArticleData) obj;
        return Intrinsics.areEqual(this.newsDetail, articleData.newsDetail) && Intrinsics.areEqual(this.search, articleData.search) && Intrinsics.areEqual(this.infographic, articleData.infographic);
    }

    @Override
    public int hashCode() {
        ArticleItem articleItem = this.newsDetail;
        // Uses a 31-multiplier fold with null as 0. If newsDetail hashes to 2 and the others are
        // null: 2 * 31 = 62, then (62 + 0) * 31 = 1922, and the result is 1922 + 0 = 1922.
        int hashCode = (articleItem == null ? 0 : articleItem.hashCode()) * 31;
        ModelDataSearch modelDataSearch = this.search;
        int hashCode2 = (hashCode + (modelDataSearch == null ? 0 : modelDataSearch.hashCode())) * 31;
        ArticleInfographic articleInfographic = this.infographic;
        return hashCode2 + (articleInfographic != null ? articleInfographic.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ModelArticleData(newsdetail=");
        sb.append(this.newsDetail);
        sb.append(", search=");
        sb.append(this.search);
        sb.append(", infografis=");
        sb.append(this.infographic);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeParcelable encodes a null newsDetail itself, so unlike the next two fields it needs
        // no presence flag here.
        parcel.writeParcelable(this.newsDetail, flags);
        if (this.search == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // The body is written inline with no class name, which is why createFromParcel calls
            // ModelDataSearch.CREATOR directly.
            this.search.writeToParcel(parcel, flags);
        }
        if (this.infographic == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            this.infographic.writeToParcel(parcel, flags);
        }
    }
}
