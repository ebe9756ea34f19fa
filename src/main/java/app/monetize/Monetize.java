/*
 * Holds a publisher's monetization setup: three strings plus an optional list of MonetizeChannel.
 * Gson fills it from JSON through the SerializedName keys, and it moves between Android components
 * as a Parcelable. writeToParcel and CREATOR.createFromParcel must agree on field order: three
 * strings, then an int that is 0 when the list is null, then the channels. Each channel is written
 * and read by MonetizeChannel's own parcel code. equals, hashCode and toString cover all four
 * fields, and two null fields count as equal.
 */
package app.monetize;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import article.ParcelListIterators;
import article.ParcelListReader;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint("ParcelCreator")
public final class Monetize implements Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later read.
     */
    public static final Parcelable.Creator<Monetize> CREATOR = new Parcelable.Creator<Monetize>() {
        @Override
        public Monetize createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String sitePublisher = parcel.readString();
            String version = parcel.readString();
            String platform = parcel.readString();
            // 0 means the writer had a null list, so channels stays null instead of becoming an
            // empty list; a nonzero value is followed by the element count.
            int hasChannels = parcel.readInt();
            ArrayList channels = null;
            if (hasChannels != 0) {
                int count = parcel.readInt();
                ArrayList list = new ArrayList(count);
                int i = 0;
                // readItem returns the next index, so the loop ends once count items are added; a
                // count of 0 adds nothing and yields an empty list, which is distinct from null.
                while (i != count) {
                    i = ParcelListReader.readItem(MonetizeChannel.CREATOR, parcel, list, i, 1);
                }
                channels = list;
            }
            return new Monetize(sitePublisher, version, platform, channels);
        }

        @Override
        public Monetize[] newArray(int i) {
            return new Monetize[i];
        }
    };
    @SerializedName("site_publisher")
    private String sitepublisher;
    @SerializedName("version")
    private String version;
    @SerializedName("platform")
    private String platform;
    @SerializedName("channels")
    private ArrayList<MonetizeChannel> channels;

    public Monetize(String sitePublisher, String version, String platform, ArrayList<MonetizeChannel> channels) {
        this.sitepublisher = sitePublisher;
        this.version = version;
        this.platform = platform;
        this.channels = channels;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object's equals and
     * hashCode.
     */
    public final ArrayList<MonetizeChannel> getChannels() {
        return this.channels;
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
        if (!(obj instanceof Monetize)) {
            return false;
        }
        Monetize monetize = (Monetize) obj;
        if (!Intrinsics.areEqual(this.sitepublisher, monetize.sitepublisher)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.version, monetize.version)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.platform, monetize.platform)) {
            return false;
        }
        return Intrinsics.areEqual(this.channels, monetize.channels);
    }

    @Override
    public int hashCode() {
        String sitePublisher = this.sitepublisher;
        int channelsHash = 0;
        // Each step multiplies the running value by 31 and adds the next field's hash, using 0 for
        // a null field; with every field null the result is 0, and int overflow wraps.
        int hash = (sitePublisher == null ? 0 : sitePublisher.hashCode()) * 31;
        String version = this.version;
        int hashWithVersion = (hash + (version == null ? 0 : version.hashCode())) * 31;
        String platform = this.platform;
        int hashWithPlatform = (hashWithVersion + (platform == null ? 0 : platform.hashCode())) * 31;
        ArrayList<MonetizeChannel> channels = this.channels;
        if (channels != null) {
            channelsHash = channels.hashCode();
        }
        return hashWithPlatform + channelsHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ModelMonetize(site_publisher=");
        builder.append((Object) this.sitepublisher);
        builder.append(", version=");
        builder.append((Object) this.version);
        builder.append(", platform=");
        builder.append((Object) this.platform);
        builder.append(", channels=");
        builder.append(this.channels);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.sitepublisher);
        out.writeString(this.version);
        out.writeString(this.platform);
        ArrayList<MonetizeChannel> channels = this.channels;
        // Writing only 0 and returning matches the reader's null branch; nothing follows the list
        // in this layout, so the early return drops no field.
        if (channels == null) {
            out.writeInt(0);
            return;
        }
        // The header written here must be what createFromParcel expects after its flag check: a
        // nonzero int, then the count, then the items.
        Iterator iterator = ParcelListIterators.beginList(out, 1, channels);
        while (iterator.hasNext()) {
            ((MonetizeChannel) iterator.next()).writeToParcel(out, i);
        }
    }
}
