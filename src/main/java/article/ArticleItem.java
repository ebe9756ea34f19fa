/*
 * Models one article's detail (ids, titles, authors, dates, video, body fields, live flags, image
 * lists and story lists) as read from JSON, and moves the whole object through Parcels. The String
 * constructor sets ignored and starts the four lists empty. The Parcel constructor chains to it
 * with the first string read, then fills the remaining fields in writeToParcel's order. Nested
 * objects travel through writeParcelable and readParcelable, boxed Integers and Booleans through
 * writeValue and readValue, and lists through typed-list calls on the element CREATORs. The
 * ignored field is written first, so unlike in ArticleId it survives a Parcel round trip.
 */
package article;

import android.os.Parcel;
import android.os.Parcelable;
import app.feed.content.ModelDataDate;
import app.feed.content.ModelDataImages;
import app.feed.content.ModelDataSearchItem;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ArticleItem implements Parcelable {
    /**
     * CREATOR uses the nested creator class, whose marker argument is never read.
     */
    public static final ArticleItemCreator CREATOR = new ArticleItemCreator(null);
    @SerializedName("authors")
    private ArticleAuthor authors;
    @SerializedName("comment")
    private Integer comment;
    @SerializedName("data")
    private String data;
    @SerializedName("dateset")
    private ArticleDateSet dateSet;
    @SerializedName("foto")
    private ArrayList<ModelDataImages> foto;
    @SerializedName("idContent")
    private Integer contentId;
    @SerializedName("identifier")
    private String identifier;
    @SerializedName("images")
    private ArrayList<ModelDataImages> images;
    @SerializedName("livereport")
    private Boolean liveReport;
    @SerializedName("liveupdate")
    private Boolean liveUpdate;
    @SerializedName("multiplepage")
    private Integer multiplePage;
    @SerializedName("otherstory")
    private ArrayList<ModelDataSearchItem> otherStories;
    @SerializedName("id")
    private ArticleId articleId;
    @SerializedName("relatedStory")
    private ArrayList<ModelDataSearchItem> relatedStories;
    @SerializedName("resume")
    private String resume;
    @SerializedName("tag")
    private String tag;
    @SerializedName("titles")
    private ArticleTitle titles;
    @SerializedName("typeChannel")
    private Integer typeChannel;
    @SerializedName("typeContent")
    private Integer typeContent;
    @SerializedName("url")
    private String url;
    @SerializedName("video")
    private ArticleVideo video;

    // Only this value takes part in equals, hashCode and toString
    public String ignored;

    public ArticleItem() {
        // Chains with a null ignored, so a default instance has four empty lists and null in every
        // other field.
        this((String) null);
    }

    public ArticleItem(String str) {
        this.ignored = str;
        // The lists start empty rather than null, so the list getters return a usable list until
        // the field is replaced.
        this.images = new ArrayList<>();
        this.foto = new ArrayList<>();
        this.relatedStories = new ArrayList<>();
        this.otherStories = new ArrayList<>();
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public static final class ArticleItemCreator implements
            Parcelable.Creator<ArticleItem> {
        public ArticleItemCreator(DefaultConstructorMarker marker) {
        }

        @Override // android.os.Parcelable.Creator
        public ArticleItem createFromParcel(Parcel parcel) {
            return new ArticleItem(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public ArticleItem[] newArray(int size) {
            return new ArticleItem[size];
        }
    }

    public ArticleItem(Parcel parcel) {
        // Java requires the this(...) call first, so the first parcel string is read before
        // anything else and becomes ignored. That is why writeToParcel writes ignored first.
        this(parcel.readString());
        this.identifier = parcel.readString();
        Object readValue = parcel.readValue(Integer.TYPE.getClassLoader());
        // readValue returns null when writeValue stored a null. The instanceof check turns null,
        // or any non-Integer value, into null instead of throwing ClassCastException. The same
        // pattern repeats for the other Integer and Boolean fields below.
        this.comment = readValue instanceof Integer ? (Integer) readValue : null;
        this.data = parcel.readString();
        this.tag = parcel.readString();
        Object readValue2 = parcel.readValue(Integer.TYPE.getClassLoader());
        this.multiplePage = readValue2 instanceof Integer ? (Integer) readValue2 : null;
        this.resume = parcel.readString();
        Object readValue3 = parcel.readValue(Integer.TYPE.getClassLoader());
        this.typeChannel = readValue3 instanceof Integer ? (Integer) readValue3 : null;
        Object readValue4 = parcel.readValue(Integer.TYPE.getClassLoader());
        this.typeContent = readValue4 instanceof Integer ? (Integer) readValue4 : null;
        Object readValue5 = parcel.readValue(Boolean.TYPE.getClassLoader());
        this.liveReport = readValue5 instanceof Boolean ? (Boolean) readValue5 : null;
        Object readValue6 = parcel.readValue(Boolean.TYPE.getClassLoader());
        this.liveUpdate = readValue6 instanceof Boolean ? (Boolean) readValue6 : null;
        this.url = parcel.readString();
        // Each nested object reads back as null if it was written null, and otherwise through the
        // class recorded by writeParcelable. The order dateSet, articleId, titles, authors, video
        // must match writeToParcel.
        this.dateSet = (ArticleDateSet) parcel.readParcelable(ModelDataDate.class.getClassLoader());
        this.articleId = (ArticleId) parcel.readParcelable(ArticleId.class.getClassLoader());
        this.titles = (ArticleTitle) parcel.readParcelable(ArticleTitle.class.getClassLoader());
        this.authors = (ArticleAuthor) parcel.readParcelable(ArticleAuthor.class.getClassLoader());
        this.video = (ArticleVideo) parcel.readParcelable(ArticleVideo.class.getClassLoader());
        // createTypedArrayList returns null when a null list was written. So after a round trip
        // these lists can be null even though the String constructor set them empty. A non-null
        // list comes back as a new ArrayList.
        this.images = parcel.createTypedArrayList(ModelDataImages.CREATOR);
        this.foto = parcel.createTypedArrayList(ModelDataImages.CREATOR);
        this.relatedStories = parcel.createTypedArrayList(ModelDataSearchItem.CREATOR);
        this.otherStories = parcel.createTypedArrayList(ModelDataSearchItem.CREATOR);
    }

    public final ArticleVideo getVideo() {
        return this.video;
    }

    public final ArticleAuthor getAuthors() {
        return this.authors;
    }

    public final Integer getComment() {
        return this.comment;
    }

    public final String getData() {
        return this.data;
    }

    public final ArticleDateSet getDateSet() {
        return this.dateSet;
    }

    public final ArticleId getArticleId() {
        return this.articleId;
    }

    public final ArrayList<ModelDataImages> getImages() {
        return this.images;
    }

    public final ArrayList<ModelDataSearchItem> getOtherStories() {
        return this.otherStories;
    }

    public final ArrayList<ModelDataSearchItem> getRelatedStories() {
        return this.relatedStories;
    }

    public final ArticleTitle getTitles() {
        return this.titles;
    }

    public final Integer getTypeChannel() {
        return this.typeChannel;
    }

    public final Integer getTypeContent() {
        return this.typeContent;
    }

    public final String getUrl() {
        return this.url;
    }

    public final ArrayList<ModelDataImages> getFoto() {
        return this.foto;
    }

    public final Boolean getLiveUpdate() {
        return this.liveUpdate;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArticleItem)) {
            return false;
        }
        return Intrinsics.areEqual(this.ignored, ((ArticleItem) obj).ignored);
    }

    @Override
    public int hashCode() {
        String str = this.ignored;
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("ModelArticleItem(ignored=").append(this.ignored).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order here is the wire format, read back one-for-one by the Parcel constructor.
        parcel.writeString(this.ignored);
        parcel.writeString(this.identifier);
        // writeValue stores a type tag with the value, so a null Integer or Boolean round-trips as
        // null rather than 0 or false.
        parcel.writeValue(this.comment);
        parcel.writeString(this.data);
        parcel.writeString(this.tag);
        parcel.writeValue(this.multiplePage);
        parcel.writeString(this.resume);
        parcel.writeValue(this.typeChannel);
        parcel.writeValue(this.typeContent);
        parcel.writeValue(this.liveReport);
        parcel.writeValue(this.liveUpdate);
        parcel.writeString(this.url);
        parcel.writeParcelable(this.dateSet, flags);
        parcel.writeParcelable(this.articleId, flags);
        parcel.writeParcelable(this.titles, flags);
        parcel.writeParcelable(this.authors, flags);
        parcel.writeParcelable(this.video, flags);
        // writeTypedList writes the size, or a null marker, and then each element through its own
        // writeToParcel. The four lists must keep this order on both sides.
        parcel.writeTypedList(this.images);
        parcel.writeTypedList(this.foto);
        parcel.writeTypedList(this.relatedStories);
        parcel.writeTypedList(this.otherStories);
    }

    public final String getTag() {
        return this.tag;
    }

    public final Integer getMultiplePage() {
        return this.multiplePage;
    }

    public final String getResume() {
        return this.resume;
    }
}
