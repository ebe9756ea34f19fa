/*
 * Top-level wrapper that holds an article response's data object, which may be null, for Gson
 * mapping and Parcel transfer. Writing stores a presence int and then ArticleData's fields inline.
 * createFromParcel reverses this by calling ArticleData.CREATOR directly rather than
 * readParcelable. equals, hashCode and toString all delegate to data.
 */
package article;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint("ParcelCreator")
public final class ArticleModel implements Parcelable {
    public static final Parcelable.Creator<ArticleModel> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public ArticleModel createFromParcel(Parcel parcel) {
            // A 0 flag gives null data and reads nothing more. Any other value hands the rest of
            // the parcel to ArticleData's creator, which must consume exactly what
            // data.writeToParcel wrote.
            return new ArticleModel(parcel.readInt() == 0 ? null : ArticleData.CREATOR.createFromParcel(parcel));
        }

        @Override // android.os.Parcelable.Creator
        public ArticleModel[] newArray(int size) {
            return new ArticleModel[size];
        }
    };
    @SerializedName("data")
    private ArticleData data;

    public ArticleModel(ArticleData articleData) {
        this.data = articleData;
    }

    public final ArticleData getData() {
        return this.data;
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
        if (!(obj instanceof ArticleModel)) {
            return false;
        }
        return Intrinsics.areEqual(data, ((ArticleModel) obj).data);
    }

    @Override
    public int hashCode() {
        ArticleData articleData = data;
        if (articleData == null) {
            // Null data hashes to 0, which agrees with equals treating two null data fields as
            // equal.
            return 0;
        }
        return articleData.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ModelArticle(data=");
        sb.append(data);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A leading 0/1 marks whether the data is present
        if (data == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        // Calls writeToParcel directly, so no class name is recorded and the reader must already
        // know the type.
        data.writeToParcel(parcel, flags);
    }
}
