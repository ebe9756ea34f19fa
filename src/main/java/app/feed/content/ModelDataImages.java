/*
 * Holds five possibly-null strings read from JSON by Gson through their SerializedName keys, and
 * passes them between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel use one fixed field order, so a parcel written by one is read back
 * field for field by the other. equals, hashCode and toString cover all five fields, and
 * copy$default builds a changed copy from a bit mask. Only description and title have setters.
 */
package app.feed.content;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint("ParcelCreator")
public final class ModelDataImages implements Parcelable {

    /**
     * Each annotation value is the JSON key Gson fills this field from, so renaming a field keeps
     * parsing intact, while changing a key changes what is read.
     */
    @SerializedName("caption")
    private String caption;
    @SerializedName("story")
    private String story;
    @SerializedName("cover")
    private String cover;
    @SerializedName("description")
    private String description;
    @SerializedName("title")
    private String title;

    public ModelDataImages(String caption, String story, String cover, String description, String title) {
        this.caption = caption;
        this.story = story;
        this.cover = cover;
        this.description = description;
        this.title = title;
    }

    public final String getCaption() {
        return this.caption;
    }

    public final String getCover() {
        return this.cover;
    }

    public int describeContents() {
        return 0;
    }

    public final String getDescription() {
        return this.description;
    }

    /**
     * Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so distinct
     * instances holding the same strings compare equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModelDataImages)) {
            return false;
        }
        ModelDataImages modelDataImages = (ModelDataImages) obj;
        if (!Intrinsics.areEqual(this.caption, modelDataImages.caption)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.story, modelDataImages.story)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cover, modelDataImages.cover)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, modelDataImages.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, modelDataImages.title)) {
            return false;
        }
        return true;
    }

    public final String getStory() {
        return this.story;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setDescription(String str) {
        this.description = str;
    }

    /**
     * Folds the fields in declaration order as (((c*31+s)*31+v)*31+d)*31+t, counting null as 0,
     * which keeps it consistent with equals; with every field null the result is 0.
     */
    public int hashCode() {
        String str = this.caption;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.story;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.cover;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.description;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.title;
        return hashCode4 + (str5 != null ? str5.hashCode() : 0);
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    public String toString() {
        StringBuilder a = new StringBuilder("ModelDataImages(caption=");
        a.append(this.caption);
        a.append(", story=");
        a.append(this.story);
        a.append(", cover=");
        a.append(this.cover);
        a.append(", description=");
        a.append(this.description);
        a.append(", title=");
        a.append(this.title);
        a.append(")");
        return a.toString();
    }

    /**
     * CREATOR reads the strings back in this same order, so adding or reordering a field needs the
     * same change in both places.
     */
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.caption);
        parcel.writeString(this.story);
        parcel.writeString(this.cover);
        parcel.writeString(this.description);
        parcel.writeString(this.title);
    }

    /**
     * Bits 1, 2, 4, 8 and 16 stand for caption, story, cover, description and title, and a set bit
     * takes the existing value; mask 24 uses the supplied caption, story and cover but keeps
     * description and title.
     */
    public static ModelDataImages copy$default(ModelDataImages modelDataImages, String str, String str2, String str3, String str4, String str5, int i) {
        // caption, story and cover keep the supplied value when their mask bit is not set
        str = (i & 1) != 0 ? modelDataImages.caption : str;
        str2 = (i & 2) != 0 ? modelDataImages.story : str2;
        str3 = (i & 4) != 0 ? modelDataImages.cover : str3;
        if ((i & 8) != 0) {
            str4 = modelDataImages.description;
        }
        if ((i & 16) != 0) {
            str5 = modelDataImages.title;
        }
        return new ModelDataImages(str, str2, str3, str4, str5);
    }

    /**
     * Reads five strings in the writeToParcel order and passes them to the constructor in that
     * same order.
     */
    public static final Creator<ModelDataImages> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new ModelDataImages(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public Object[] newArray(int i) {
            return new ModelDataImages[i];
        }
    };
}
