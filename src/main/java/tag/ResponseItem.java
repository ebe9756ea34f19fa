/*
 * A Gson-mapped tag that holds only its name and can pass between Android components as a
 * Parcelable. The parcel carries tagName as a single string.
 */
package tag;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/** One popular tag of a channel (`tags.items`). */
public final class ResponseItem implements Parcelable {
    public static final Parcelable.Creator<ResponseItem> CREATOR = new Parcelable.Creator<ResponseItem>() {
        @Override
        public ResponseItem createFromParcel(Parcel parcel) {
            // Reads back the one string that writeToParcel writes. A new field must be written and
            // read in the same order in both places.
            return new ResponseItem(parcel.readString());
        }

        @Override
        public ResponseItem[] newArray(int size) {
            return new ResponseItem[size];
        }
    };
    @SerializedName("tagName")
    private String tagName;

    public ResponseItem(String tagName) {
        this.tagName = tagName;
    }

    public final String getTagName() {
        return this.tagName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.tagName);
    }
}
