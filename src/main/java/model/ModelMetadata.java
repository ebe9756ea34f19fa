/*
 * Paging metadata that Gson parses from the keys total, limit, page, total_page and last_date, and
 * that Android components pass around as a Parcelable. Four ints and one string go through the
 * Parcel in a fixed order, which writeToParcel and ModelMetadataCreator must share. Equality and
 * hashing cover all five fields.
 */
package model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint("ParcelCreator")
public final class ModelMetadata implements Parcelable {
    /**
     * SerializedName ties each private field to its JSON key, so renaming a field does not change
     * parsing.
     */
    @SerializedName(value = "total")
    private int total;
    @SerializedName(value = "limit")
    private int limit;
    @SerializedName(value = "page")
    private int page;
    @SerializedName(value = "total_page")
    private int totalPage;
    @SerializedName(value = "last_date")
    private String lastDate;
    public static final Parcelable.Creator<ModelMetadata> CREATOR = new ModelMetadataCreator();

    public static final class ModelMetadataCreator implements Parcelable.Creator<ModelMetadata> {
        @Override
        public ModelMetadata createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the four reads fill total, limit, page
            // and totalPage in the order writeToParcel wrote them, and the string is read last.
            return new ModelMetadata(in.readInt(),
                    in.readInt(),
                    in.readInt(),
                    in.readInt(),
                    in.readString());
        }

        @Override
        public ModelMetadata[] newArray(int size) {
            return new ModelMetadata[size];
        }
    }

    /**
     * There are no checks: zero or negative counts and a null date are stored as given.
     */
    public ModelMetadata(int total, int limit, int page, int totalPage, String lastdate) {
        super();
        this.total = total;
        this.limit = limit;
        this.page = page;
        this.totalPage = totalPage;
        this.lastDate = lastdate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) return true;

        if(!(other instanceof ModelMetadata)) {
            return false;
        } else {
            ModelMetadata modelMetadata = (ModelMetadata) other;
            if(this.total != modelMetadata.total) {
                return false;
            }

            if(this.limit != modelMetadata.limit) {
                return false;
            }

            if(this.page != modelMetadata.page) {
                return false;
            }

            if(this.totalPage != modelMetadata.totalPage) {
                return false;
            }

            if(!Intrinsics.areEqual(this.lastDate, modelMetadata.lastDate)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Computes (((total * 31 + limit) * 31 + page) * 31 + totalPage) * 31 + the lastDate hash,
     * where a null date adds 0. Example: total 10, limit 5, page 1 and totalPage 2 with a null
     * date give 315, 9766, 302748, then 9385188.
     */
    @Override
    public int hashCode() {
        int result = this.total;
        int unionTotal = result * 31;
        int limit = this.limit;
        unionTotal += limit;
        unionTotal = unionTotal * 31;
        int page = this.page;
        unionTotal += page;
        unionTotal = unionTotal * 31;
        int totalPage = this.totalPage;
        unionTotal += totalPage;
        unionTotal = unionTotal * 31;
        // result is reused here to hold the lastDate hash, because total has already been folded
        // into unionTotal.
        result = this.lastDate != null ? this.lastDate.hashCode() : 0;

        return unionTotal + result;
    }

    @Override
    public String toString() {
        return "ModelMetadata(total=" + this.total + ", limit=" + this.limit + ", page=" + this.page + ", totalPage=" + this.totalPage + ", lastdate=" + this.lastDate + ")";
    }

    /**
     * The order must match createFromParcel. Inserting or moving a write shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.total);
        out.writeInt(this.limit);
        out.writeInt(this.page);
        out.writeInt(this.totalPage);
        out.writeString(this.lastDate);
    }
}
