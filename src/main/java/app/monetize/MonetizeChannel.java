/*
 * Describes one monetization channel: a profile name, label and identifier, plus an optional list
 * of MonetizePosition entries, mapped from JSON by Gson and sent through a Parcel. Monetize holds
 * a list of these and parcels each one through writeToParcel and CREATOR in turn, so this layout
 * sits inside the parent's. The layout is three strings, an int flag that is 0 for a null list,
 * then the positions, each handled by MonetizePosition's own parcel code. Equality, hashing and
 * toString use all four fields.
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
public final class MonetizeChannel implements Parcelable {
    public static final Parcelable.Creator<MonetizeChannel> CREATOR = new Parcelable.Creator<MonetizeChannel>() {
        @Override
        public MonetizeChannel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String profileName = parcel.readString();
            String profileLabel = parcel.readString();
            String profileIdentifier = parcel.readString();
            // A 0 flag keeps positions null; the writer emits 0 only when its list is null, so
            // null survives a round trip instead of turning into an empty list.
            int hasPositions = parcel.readInt();
            ArrayList positions = null;
            if (hasPositions != 0) {
                int count = parcel.readInt();
                ArrayList list = new ArrayList(count);
                int i = 0;
                // readItem hands back the updated index, and the loop stops when it equals count;
                // a count of 0 gives an empty list.
                while (i != count) {
                    i = ParcelListReader.readItem(MonetizePosition.CREATOR, parcel, list, i, 1);
                }
                positions = list;
            }
            return new MonetizeChannel(profileName, profileLabel, profileIdentifier, positions);
        }

        @Override
        public MonetizeChannel[] newArray(int i) {
            return new MonetizeChannel[i];
        }
    };
    @SerializedName("profile_name")
    private String profileName;
    @SerializedName("profile_label")
    private String profileLabel;
    @SerializedName("profile_identifier")
    private String profileIdentifier;
    @SerializedName("positions")
    private ArrayList<MonetizePosition> positions;

    public MonetizeChannel(String profileName, String profileLabel, String profileIdentifier, ArrayList<MonetizePosition> positions) {
        this.profileName = profileName;
        this.profileLabel = profileLabel;
        this.profileIdentifier = profileIdentifier;
        this.positions = positions;
    }

    /**
     * Returns the live list; adding or removing positions through it changes this channel's equals
     * and hashCode.
     */
    public final ArrayList<MonetizePosition> getPositions() {
        return this.positions;
    }

    public final String getProfileIdentifier() {
        return this.profileIdentifier;
    }

    public final String getProfileLabel() {
        return this.profileLabel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getProfileName() {
        return this.profileName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MonetizeChannel)) {
            return false;
        }
        MonetizeChannel monetizeChannel = (MonetizeChannel) obj;
        if (!Intrinsics.areEqual(this.profileName, monetizeChannel.profileName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profileLabel, monetizeChannel.profileLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profileIdentifier, monetizeChannel.profileIdentifier)) {
            return false;
        }
        // Lists are compared element by element through MonetizePosition.equals, and two null
        // lists count as equal.
        return Intrinsics.areEqual(this.positions, monetizeChannel.positions);
    }

    @Override
    public int hashCode() {
        String profileName = this.profileName;
        int positionsHash = 0;
        // Folds fields with 31 in the order name, label, identifier, positions, using 0 for nulls.
        // Two equal channels always hash alike, because list hashing uses each MonetizePosition's
        // hashCode.
        int hash = (profileName == null ? 0 : profileName.hashCode()) * 31;
        String profileLabel = this.profileLabel;
        int hashWithLabel = (hash + (profileLabel == null ? 0 : profileLabel.hashCode())) * 31;
        String profileIdentifier = this.profileIdentifier;
        int hashWithIdentifier = (hashWithLabel + (profileIdentifier == null ? 0 : profileIdentifier.hashCode())) * 31;
        ArrayList<MonetizePosition> positions = this.positions;
        if (positions != null) {
            positionsHash = positions.hashCode();
        }
        return hashWithIdentifier + positionsHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ModelMonetizeChannels(profile_name=");
        builder.append((Object) this.profileName);
        builder.append(", profile_label=");
        builder.append((Object) this.profileLabel);
        builder.append(", profile_identifier=");
        builder.append((Object) this.profileIdentifier);
        builder.append(", positions=");
        builder.append(this.positions);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.profileName);
        out.writeString(this.profileLabel);
        out.writeString(this.profileIdentifier);
        ArrayList<MonetizePosition> positions = this.positions;
        // Returning right after the 0 flag is fine because positions are the last field; any field
        // added after the list would have to be written on both paths.
        if (positions == null) {
            out.writeInt(0);
            return;
        }
        // Whatever header beginList writes must match what createFromParcel reads: a nonzero int,
        // then the item count.
        Iterator iterator = ParcelListIterators.beginList(out, 1, positions);
        while (iterator.hasNext()) {
            ((MonetizePosition) iterator.next()).writeToParcel(out, i);
        }
    }
}
