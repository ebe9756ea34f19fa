/*
 * Holds one entry of the list that ModelDataSearch carries: text fields, Integer ids and types, a
 * nested ModelDataImages, a nested ModelDataDate and a duration, all filled by Gson from the JSON
 * keys in the annotations. As a Parcelable, writeToParcel emits the sixteen fields in constructor
 * order, putting a 0/1 presence flag before each Integer and each nested object, and CREATOR reads
 * exactly that sequence back. equals, hashCode and toString cover all sixteen fields. The class
 * has no setters, and parentChannelId, subchannelName, author, summary and editor have no getter,
 * so those five are reached only through equals, hashCode, toString and the parcel.
 */
package app.feed.content;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint("ParcelCreator")
public final class ModelDataSearchItem implements Parcelable {

    /**
     * Several JSON keys differ from the field names; the key in the annotation decides what Gson
     * fills, and toString prints the keys as labels.
     */
    @SerializedName("namakanal")
    private String channelName;
    /**
     * The Integer fields are boxed, so a null value is possible, and the parcel encodes it with a
     * flag.
     */
    @SerializedName("parentkanal")
    private Integer parentChannelId;
    @SerializedName("title")
    private String title;
    @SerializedName("url")
    private String url;
    @SerializedName("namasubkanal")
    private String subchannelName;
    @SerializedName("reporter")
    private String reporter;
    @SerializedName("penulis")
    private String author;
    @SerializedName("summary")
    private String summary;
    @SerializedName("editor")
    private String editor;
    @SerializedName("idkanal")
    private Integer channelId;
    @SerializedName("idnews")
    private Integer newsId;
    @SerializedName("typeContent")
    private Integer contentType;
    @SerializedName("typeChannel")
    private Integer channelType;
    /**
     * Nested objects are filled from the JSON sub-objects under "images" and "date"; either may be
     * null and is then parcelled as a lone 0.
     */
    @SerializedName("images")
    private ModelDataImages images;
    @SerializedName("date")
    private ModelDataDate date;
    @SerializedName("duration")
    private Integer duration;

    /**
     * The positional arguments map, in order, to channelName, parentChannelId, title, url,
     * subchannelName, reporter, author, summary, editor, channelId, newsId, contentType,
     * channelType, images, date and duration. CREATOR passes its values in that order, so two
     * arguments of the same type swapped here would silently exchange fields.
     */
    public ModelDataSearchItem(String str, Integer num, String str2, String str3, String str4, String str5, String str6, String str7, String str8, Integer num2, Integer num3, Integer num4, Integer num5, ModelDataImages modelDataImages, ModelDataDate modelDataDate, Integer num6) {
        this.channelName = str;
        this.parentChannelId = num;
        this.title = str2;
        this.url = str3;
        this.subchannelName = str4;
        this.reporter = str5;
        this.author = str6;
        this.summary = str7;
        this.editor = str8;
        this.channelId = num2;
        this.newsId = num3;
        this.contentType = num4;
        this.channelType = num5;
        this.images = modelDataImages;
        this.date = modelDataDate;
        this.duration = num6;
    }

    public final ModelDataDate getDate() {
        return this.date;
    }

    public final Integer getDuration() {
        return this.duration;
    }

    public final Integer getChannelId() {
        return this.channelId;
    }

    public int describeContents() {
        return 0;
    }

    public final Integer getNewsId() {
        return this.newsId;
    }

    /**
     * Returns false at the first field that differs; images and date are compared through their
     * own equals, and null matches only null.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModelDataSearchItem)) {
            return false;
        }
        ModelDataSearchItem modelDataSearchItem = (ModelDataSearchItem) obj;
        if (!Intrinsics.areEqual(this.channelName, modelDataSearchItem.channelName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parentChannelId, modelDataSearchItem.parentChannelId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, modelDataSearchItem.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, modelDataSearchItem.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subchannelName, modelDataSearchItem.subchannelName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reporter, modelDataSearchItem.reporter)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.author, modelDataSearchItem.author)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.summary, modelDataSearchItem.summary)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.editor, modelDataSearchItem.editor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelId, modelDataSearchItem.channelId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.newsId, modelDataSearchItem.newsId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentType, modelDataSearchItem.contentType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelType, modelDataSearchItem.channelType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.images, modelDataSearchItem.images)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, modelDataSearchItem.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.duration, modelDataSearchItem.duration)) {
            return false;
        }
        return true;
    }

    public final ModelDataImages getImages() {
        return this.images;
    }

    public final String getChannelName() {
        return this.channelName;
    }

    public final String getReporter() {
        return this.reporter;
    }

    /**
     * Uses the same multiply-by-31 fold over all sixteen fields in declaration order, with null
     * counting as 0. If duration is 5 and every other field is null, each earlier term is 0 and
     * the result is 5.
     */
    public int hashCode() {
        String str = this.channelName;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        Integer num = this.parentChannelId;
        int hashCode2 = (hashCode + (num != null ? num.hashCode() : 0)) * 31;
        String str2 = this.title;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.url;
        int hashCode4 = (hashCode3 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.subchannelName;
        int hashCode5 = (hashCode4 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.reporter;
        int hashCode6 = (hashCode5 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.author;
        int hashCode7 = (hashCode6 + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = this.summary;
        int hashCode8 = (hashCode7 + (str7 != null ? str7.hashCode() : 0)) * 31;
        String str8 = this.editor;
        int hashCode9 = (hashCode8 + (str8 != null ? str8.hashCode() : 0)) * 31;
        Integer num2 = this.channelId;
        int hashCode10 = (hashCode9 + (num2 != null ? num2.hashCode() : 0)) * 31;
        Integer num3 = this.newsId;
        int hashCode11 = (hashCode10 + (num3 != null ? num3.hashCode() : 0)) * 31;
        Integer num4 = this.contentType;
        int hashCode12 = (hashCode11 + (num4 != null ? num4.hashCode() : 0)) * 31;
        Integer num5 = this.channelType;
        int hashCode13 = (hashCode12 + (num5 != null ? num5.hashCode() : 0)) * 31;
        ModelDataImages modelDataImages = this.images;
        int hashCode14 = (hashCode13 + (modelDataImages != null ? modelDataImages.hashCode() : 0)) * 31;
        ModelDataDate modelDataDate = this.date;
        int hashCode15 = (hashCode14 + (modelDataDate != null ? modelDataDate.hashCode() : 0)) * 31;
        Integer num6 = this.duration;
        if (num6 != null) {
            i = num6.hashCode();
        }
        return hashCode15 + i;
    }

    public final String getTitle() {
        return this.title;
    }

    public final Integer getChannelType() {
        return this.channelType;
    }

    public final Integer getContentType() {
        return this.contentType;
    }

    public final String getUrl() {
        return this.url;
    }

    /**
     * Nested images and date print through their own toString.
     */
    public String toString() {
        StringBuilder a = new StringBuilder("ModelDataSearchItem(namakanal=");
        a.append(this.channelName);
        a.append(", parentkanal=");
        a.append(this.parentChannelId);
        a.append(", title=");
        a.append(this.title);
        a.append(", url=");
        a.append(this.url);
        a.append(", namasubkanal=");
        a.append(this.subchannelName);
        a.append(", reporter=");
        a.append(this.reporter);
        a.append(", penulis=");
        a.append(this.author);
        a.append(", summary=");
        a.append(this.summary);
        a.append(", editor=");
        a.append(this.editor);
        a.append(", idkanal=");
        a.append(this.channelId);
        a.append(", idnews=");
        a.append(this.newsId);
        a.append(", typeContent=");
        a.append(this.contentType);
        a.append(", typeChannel=");
        a.append(this.channelType);
        a.append(", images=");
        a.append(this.images);
        a.append(", date=");
        a.append(this.date);
        a.append(", duration=");
        a.append(this.duration);
        a.append(")");
        return a.toString();
    }

    /**
     * Strings go straight to writeString, because Parcel carries null strings itself. Each Integer
     * is written as a flag and then its value: a parentChannelId of 42 writes 1 and then 42, while
     * null writes only 0, so a present value takes two ints and an absent one takes one.
     */
    public void writeToParcel(Parcel parcel, int i) {
        Parcel parcel2 = parcel;
        Intrinsics.checkNotNullParameter(parcel2, "out");
        parcel2.writeString(this.channelName);
        Integer num6 = this.parentChannelId;
        if (num6 == null) {
            parcel2.writeInt(0);
        } else {
            parcel2.writeInt(1);
            // The Integer is unboxed only in this non-null branch, so the null check must stay in
            // front of it.
            parcel2.writeInt(num6);
        }
        parcel2.writeString(this.title);
        parcel2.writeString(this.url);
        parcel2.writeString(this.subchannelName);
        parcel2.writeString(this.reporter);
        parcel2.writeString(this.author);
        parcel2.writeString(this.summary);
        parcel2.writeString(this.editor);
        Integer num7 = this.channelId;
        if (num7 == null) {
            parcel2.writeInt(0);
        } else {
            parcel2.writeInt(1);
            parcel2.writeInt(num7);
        }
        Integer num8 = this.newsId;
        if (num8 == null) {
            parcel2.writeInt(0);
        } else {
            parcel2.writeInt(1);
            parcel2.writeInt(num8);
        }
        Integer num9 = this.contentType;
        if (num9 == null) {
            parcel2.writeInt(0);
        } else {
            parcel2.writeInt(1);
            parcel2.writeInt(num9);
        }
        Integer num10 = this.channelType;
        if (num10 == null) {
            parcel2.writeInt(0);
        } else {
            parcel2.writeInt(1);
            parcel2.writeInt(num10);
        }
        // After a 1 flag the nested object writes its own fields inline, and the reader calls the
        // matching CREATOR at that same position. A change to the nested layout therefore shifts
        // everything written after it.
        ModelDataImages modelDataImages2 = this.images;
        if (modelDataImages2 == null) {
            parcel2.writeInt(0);
        } else {
            parcel2.writeInt(1);
            modelDataImages2.writeToParcel(parcel2, i);
        }
        ModelDataDate modelDataDate2 = this.date;
        if (modelDataDate2 == null) {
            parcel2.writeInt(0);
        } else {
            parcel2.writeInt(1);
            modelDataDate2.writeToParcel(parcel2, i);
        }
        // Duration is written last and must be the last value the reader takes.
        Integer num11 = this.duration;
        if (num11 == null) {
            parcel2.writeInt(0);
        } else {
            parcel2.writeInt(1);
            parcel2.writeInt(num11);
        }
    }

    public static final Creator<ModelDataSearchItem> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Integer num;
            Integer num2;
            Integer num3;
            Integer num4;
            Integer num5;
            Integer num6;
            ModelDataImages modelDataImages;
            Parcel parcel2 = parcel;
            // Each readInt() == 0 test consumes the presence flag before the value read, mirroring
            // the writer; leaving out either read would shift every later field.
            Intrinsics.checkNotNullParameter(parcel2, "parcel");
            String readString = parcel.readString();
            if (parcel.readInt() == 0) {
                num = null;
            } else {
                num = Integer.valueOf(parcel.readInt());
            }
            String readString2 = parcel.readString();
            String readString3 = parcel.readString();
            String readString4 = parcel.readString();
            String readString5 = parcel.readString();
            String readString6 = parcel.readString();
            String readString7 = parcel.readString();
            String readString8 = parcel.readString();
            if (parcel.readInt() == 0) {
                num2 = null;
            } else {
                num2 = Integer.valueOf(parcel.readInt());
            }
            if (parcel.readInt() == 0) {
                num3 = null;
            } else {
                num3 = Integer.valueOf(parcel.readInt());
            }
            if (parcel.readInt() == 0) {
                num4 = null;
            } else {
                num4 = Integer.valueOf(parcel.readInt());
            }
            if (parcel.readInt() == 0) {
                num5 = null;
            } else {
                num5 = Integer.valueOf(parcel.readInt());
            }
            if (parcel.readInt() == 0) {
                modelDataImages = null;
            } else {
                // The nested object is rebuilt right here, from the ints and strings that follow
                // the flag.
                modelDataImages = ModelDataImages.CREATOR.createFromParcel(parcel2);
            }
            // The same flag-then-object rule as images, written as one expression.
            ModelDataDate modelDataDate = parcel.readInt() == 0 ? null : ModelDataDate.CREATOR.createFromParcel(parcel2);
            if (parcel.readInt() == 0) {
                num6 = null;
            } else {
                num6 = Integer.valueOf(parcel.readInt());
            }
            // The values are passed in the same order as the constructor parameters, and that
            // order matches the order in which they were read.
            return new ModelDataSearchItem(readString, num, readString2, readString3, readString4, readString5, readString6, readString7, readString8, num2, num3, num4, num5, modelDataImages, modelDataDate, num6);
        }

        @Override
        public Object[] newArray(int i) {
            // Returns a typed array of the requested length for the Parcelable machinery.
            return new ModelDataSearchItem[i];
        }
    };
}
