/*
 * Describes one ad slot: name, label, an ad id, a required MonetizeAd, an optional list of
 * MonetizeSize and a template id. Gson maps it from JSON, and it moves through a Parcel. The
 * parcel layout is three strings, then the ad's two strings written inline with no null marker,
 * then a flag int that is 0 for a null size list, the sizes, and finally the template id. The ad
 * is the only field checked for null, so it is also the only field hashed without a null guard.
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
import app.ads.data.StringAppender;

@SuppressLint("ParcelCreator")
public final class MonetizePosition implements Parcelable {
    public static final Parcelable.Creator<MonetizePosition> CREATOR = new Parcelable.Creator<MonetizePosition>() {
        @Override
        public MonetizePosition createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String positionName = parcel.readString();
            String positionLabel = parcel.readString();
            String adId = parcel.readString();
            // The ad is read with no presence flag, so writeToParcel must always write one; the
            // constructor's null check keeps that true.
            MonetizeAd ad = MonetizeAd.CREATOR.createFromParcel(parcel);
            int hasSizes = parcel.readInt();
            ArrayList sizes = null;
            if (hasSizes != 0) {
                int count = parcel.readInt();
                ArrayList list = new ArrayList(count);
                int i = 0;
                while (i != count) {
                    i = ParcelListReader.readItem(MonetizeSize.CREATOR, parcel, list, i, 1);
                }
                sizes = list;
            }
            // templateId is read last, after the size list, mirroring the final writeString in
            // writeToParcel; reading it before the list would misalign the stream.
            return new MonetizePosition(positionName, positionLabel, adId, ad, sizes, parcel.readString());
        }

        @Override
        public MonetizePosition[] newArray(int i) {
            return new MonetizePosition[i];
        }
    };
    @SerializedName("position_name")
    private String positionName;
    @SerializedName("position_label")
    private String positionLabel;
    @SerializedName("ad_id")
    private String adId;
    @SerializedName("ad")
    private MonetizeAd ad;
    @SerializedName("size")
    private ArrayList<MonetizeSize> size;
    @SerializedName("template_id")
    private String templateId;

    public MonetizePosition(String positionName, String positionLabel, String adId, MonetizeAd ad, ArrayList<MonetizeSize> size, String templateId) {
        // Rejects a null ad by throwing; writeToParcel and hashCode both rely on this because they
        // dereference the ad directly.
        Intrinsics.checkNotNullParameter(ad, "ad");
        this.positionName = positionName;
        this.positionLabel = positionLabel;
        this.adId = adId;
        this.ad = ad;
        this.size = size;
        this.templateId = templateId;
    }

    public final MonetizeAd getAd() {
        return this.ad;
    }

    public final String getAdId() {
        return this.adId;
    }

    public final String getPositionLabel() {
        return this.positionLabel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final ArrayList<MonetizeSize> getSize() {
        return this.size;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MonetizePosition)) {
            return false;
        }
        MonetizePosition monetizePosition = (MonetizePosition) obj;
        if (!Intrinsics.areEqual(this.positionName, monetizePosition.positionName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.positionLabel, monetizePosition.positionLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adId, monetizePosition.adId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ad, monetizePosition.ad)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.size, monetizePosition.size)) {
            return false;
        }
        return Intrinsics.areEqual(this.templateId, monetizePosition.templateId);
    }

    public final String getTemplateId() {
        return this.templateId;
    }

    @Override
    public int hashCode() {
        String positionName = this.positionName;
        int templateIdHash = 0;
        int hash = (positionName == null ? 0 : positionName.hashCode()) * 31;
        String positionLabel = this.positionLabel;
        int hashWithLabel = (hash + (positionLabel == null ? 0 : positionLabel.hashCode())) * 31;
        String adId = this.adId;
        // The ad hash is added after the ad id step as ((labelStep + adIdHash) * 31 +
        // ad.hashCode()) * 31, so the running order is name, label, ad id, ad, size, template id,
        // the same order equals uses.
        int hashWithAd = (this.ad.hashCode() + ((hashWithLabel + (adId == null ? 0 : adId.hashCode())) * 31)) * 31;
        ArrayList<MonetizeSize> size = this.size;
        int hashWithSize = (hashWithAd + (size == null ? 0 : size.hashCode())) * 31;
        String templateId = this.templateId;
        if (templateId != null) {
            templateIdHash = templateId.hashCode();
        }
        return hashWithSize + templateIdHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ModelMonetizePositions(position_name=");
        builder.append((Object) this.positionName);
        builder.append(", position_label=");
        builder.append((Object) this.positionLabel);
        builder.append(", ad_id=");
        builder.append((Object) this.adId);
        builder.append(", ad=");
        builder.append(this.ad);
        builder.append(", size=");
        builder.append(this.size);
        builder.append(", template_id=");
        return StringAppender.appendTerminated(builder, this.templateId, ')');
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.positionName);
        out.writeString(this.positionLabel);
        out.writeString(this.adId);
        this.ad.writeToParcel(out, i);
        ArrayList<MonetizeSize> size = this.size;
        // Unlike the parent classes, this branch cannot return early, because templateId still has
        // to be written after the list whether or not the list is null.
        if (size == null) {
            out.writeInt(0);
        } else {
            // The header from beginList must be the nonzero int and count that createFromParcel
            // reads before the items.
            Iterator iterator = ParcelListIterators.beginList(out, 1, size);
            while (iterator.hasNext()) {
                ((MonetizeSize) iterator.next()).writeToParcel(out, i);
            }
        }
        out.writeString(this.templateId);
    }
}
