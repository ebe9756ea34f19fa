/*
 * Holds one group chat as Gson reads it from the API, and moves it between screens as a
 * Parcelable. Gson fills the fields by their serialized keys. writeToParcel and CREATOR must keep
 * the same six fields in the same order: id, name, url, cover, then the two flags.
 */
package community;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/** One group chat of the community (`groupChat.items`): its id, name, link, cover and state. */
public final class CommunityItem implements Parcelable {
    public static final Parcelable.Creator<CommunityItem> CREATOR = new Parcelable.Creator<CommunityItem>() {
        @Override
        public CommunityItem createFromParcel(Parcel parcel) {
            // Reads in the exact order that writeToParcel writes; readValue restores null for the
            // id and the flags.
            return new CommunityItem((Integer) parcel.readValue(Integer.class.getClassLoader()), parcel.readString(),
                    parcel.readString(), parcel.readString(), (Boolean) parcel.readValue(Boolean.class.getClassLoader()),
                    (Boolean) parcel.readValue(Boolean.class.getClassLoader()));
        }

        @Override
        public CommunityItem[] newArray(int size) {
            return new CommunityItem[size];
        }
    };
    /**
     * Every field is a boxed or reference type, so a key missing from the JSON leaves it null, and
     * callers must check before unboxing.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("url")
    private String url;
    @SerializedName("coverImage")
    private String imageUrl;
    /**
     * The JSON key "isActive" lands in online and "isRunning" lands in ticker.
     */
    @SerializedName("isActive")
    private Boolean online;
    @SerializedName("isRunning")
    private Boolean ticker;

    public CommunityItem(Integer id, String name, String url, String imageUrl, Boolean online, Boolean ticker) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.imageUrl = imageUrl;
        this.online = online;
        this.ticker = ticker;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final Boolean isOnline() {
        return this.online;
    }

    public final Boolean isTicker() {
        return this.ticker;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Unlike writeInt, writeValue also stores a null Integer or Boolean, which readValue gives
        // back as null.
        out.writeValue(this.id);
        out.writeString(this.name);
        out.writeString(this.url);
        out.writeString(this.imageUrl);
        out.writeValue(this.online);
        out.writeValue(this.ticker);
    }
}
