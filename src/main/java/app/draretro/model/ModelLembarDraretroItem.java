/*
 * Describes one entry of the item list: a title, an age category read from the "kategoriUsia" key,
 * and PNG and PDF paths. It is a Parcelable whose parcel form is four strings in constructor order
 * (title, age category, PNG path, PDF path). There are no presence flags, because Parcel carries
 * null strings itself. equals, hashCode and toString follow the same field order, and toString
 * labels fields with their JSON key names rather than the Java field names.
 */
package app.draretro.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import app.ads.data.StringAppender;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint("ParcelCreator")
public final class ModelLembarDraretroItem implements Parcelable {
    @SerializedName("kategoriUsia")
    private String ageCategory;
    @SerializedName("pdf")
    private String pdfPath;
    @SerializedName("png")
    private String pngPath;
    @SerializedName("title")
    private String title;

    public static final Parcelable.Creator<ModelLembarDraretroItem> CREATOR = new Parcelable.Creator<ModelLembarDraretroItem>() {
        @Override
        public ModelLembarDraretroItem createFromParcel(Parcel parcel) {
            // Reads must stay in this order; swapping two writeString calls in writeToParcel would
            // silently swap fields such as the PNG and PDF paths rather than fail.
            return new ModelLembarDraretroItem(parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString());
        }

        @Override
        public ModelLembarDraretroItem[] newArray(int i3) {
            return new ModelLembarDraretroItem[i3];
        }
    };

    public ModelLembarDraretroItem(String title, String ageCategory, String pngPath, String pdfPath) {
        this.title = title;
        this.ageCategory = ageCategory;
        this.pngPath = pngPath;
        this.pdfPath = pdfPath;
    }

    public final String getAgeCategory() {
        return this.ageCategory;
    }

    public final String getPdfPath() {
        return this.pdfPath;
    }

    public final String getPngPath() {
        return this.pngPath;
    }

    public int describeContents() {
        return 0;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * ModelLembarDraretroItemList equality relies on this method, so two lists match only when
     * each position holds items equal in all four fields.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModelLembarDraretroItem)) {
            return false;
        }
        ModelLembarDraretroItem other = (ModelLembarDraretroItem) obj;
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ageCategory, other.ageCategory)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pngPath, other.pngPath)) {
            return false;
        }
        return Intrinsics.areEqual(this.pdfPath, other.pdfPath);
    }

    /**
     * Uses the same multiply-by-31 fold as the other models; an item with only title "a" set
     * hashes to 97 times 31 cubed, which is 2889727.
     */
    public int hashCode() {
        String str = this.title;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.ageCategory;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.pngPath;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.pdfPath;
        return hashCode3 + (str4 != null ? str4.hashCode() : 0);
    }

    /**
     * The labels kategoriUsia, png and pdf are the JSON keys, so the output follows the server
     * format rather than the field names.
     */
    public String toString() {

        StringBuilder builder = new StringBuilder("ModelLembarDraretroItem(title=");
        builder.append((Object) this.title);
        builder.append(", kategoriUsia=");
        builder.append((Object) this.ageCategory);
        builder.append(", png=");
        builder.append((Object) this.pngPath);
        builder.append(", pdf=");
        return StringAppender.appendTerminated(builder, this.pdfPath, ')');
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.title);
        out.writeString(this.ageCategory);
        out.writeString(this.pngPath);
        out.writeString(this.pdfPath);
    }
}
