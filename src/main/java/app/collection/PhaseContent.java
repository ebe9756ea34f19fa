/*
 * Describes one page of content: six strings plus optional lists of InfoSection and SummaryItem
 * records. The parcel layout is the six strings in declaration order, then the info list, then the
 * summary list. Each list is encoded as a 0/1 presence flag, a size, and the elements written by
 * their own writeToParcel. CREATOR reads in exactly that order and hands element decoding to
 * InfoSection.CREATOR and SummaryItem.CREATOR, so this class and those nested classes must change
 * together. Equality and hashing cover all eight fields.
 */
package app.collection;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * A data class.
 */
@SuppressLint("ParcelCreator")
public final class PhaseContent implements Parcelable {

    /**
     * The baby's weight.
     */
    @SerializedName("beratBayi")
    private String birthWeight;

    /**
     * The description.
     */
    @SerializedName("description")
    private String description;

    /**
     * The title of the image.
     */
    @SerializedName("imageTitle")
    private String imageTitle;

    /**
     * The image requirement.
     */
    @SerializedName("imageRequirement")
    private String imageRequirement;

    /**
     * The title of the page.
     */
    @SerializedName("pageTitle")
    private String pageTitle;

    /**
     * The baby's size.
     */
    @SerializedName("ukuranBayi")
    private String babyLength;
    /**
     * Sections are decoded one by one through InfoSection.CREATOR. The list may be null when the
     * JSON or parcel carried none, which is distinct from an empty list.
     */
    @SerializedName("info")
    private ArrayList<InfoSection> info;

    /**
     * Uses the same encoding as info but with SummaryItem elements, and is always written after
     * info in the parcel.
     */
    @SerializedName("summary")
    private ArrayList<SummaryItem> summary;
    public static final Creator<PhaseContent> CREATOR = new Creator<PhaseContent>() {
        @Override
        public PhaseContent createFromParcel(final Parcel parcel) {
            // These six reads must stay in the order writeToParcel writes the strings. Swapping
            // two would silently put one field's text into another.
            final String birthWeight = parcel.readString();
            final String description = parcel.readString();
            final String imageTitle = parcel.readString();
            final String imageRequirement = parcel.readString();
            final String pageTitle = parcel.readString();
            final String babyLength = parcel.readString();
            // summary starts as null and is replaced only when its presence flag is non-zero,
            // while info takes an explicit null branch. Both end up null for a 0 flag.
            ArrayList<SummaryItem> summary = null;
            ArrayList<InfoSection> info;
            // Each list is preceded by a 0 (null) or 1 (present) marker, then its size.
            if (parcel.readInt() == 0) {
                info = null;
            } else {
                final int readInt = parcel.readInt();
                info = new ArrayList<>(readInt);
                for (int index = 0; index != readInt; index++) {
                    info.add(InfoSection.CREATOR.createFromParcel(parcel));
                }
            }
            // This read happens only after the whole info list has been consumed, because the
            // summary flag sits right behind the last InfoSection in the parcel.
            if (parcel.readInt() != 0) {
                final int readInt2 = parcel.readInt();
                summary = new ArrayList<>(readInt2);
                for (int index = 0; index != readInt2; index++) {
                    summary.add(SummaryItem.CREATOR.createFromParcel(parcel));
                }
            }
            return new PhaseContent(birthWeight, description, imageTitle, imageRequirement, pageTitle, babyLength, info, summary);
        }

        @Override
        public PhaseContent[] newArray(final int size) {
            return new PhaseContent[size];
        }
    };

    /**
     * Stores the given lists by reference, so later changes made through the caller's list or
     * through getInfo/getSummary show up in this object.
     */
    public PhaseContent(final String birthWeight, final String description, final String imageTitle, final String imageRequirement, final String pageTitle, final String babyLength, final ArrayList<InfoSection> info, final ArrayList<SummaryItem> summary) {
        this.birthWeight = birthWeight;
        this.description = description;
        this.imageTitle = imageTitle;
        this.imageRequirement = imageRequirement;
        this.pageTitle = pageTitle;
        this.babyLength = babyLength;
        this.info = info;
        this.summary = summary;
    }

    public boolean equals(final Object myValue) {
        if (this == myValue) return true;
        if (!(myValue instanceof PhaseContent)) return false;
        final PhaseContent myContent = (PhaseContent) myValue;
        if (!Intrinsics.areEqual(this.birthWeight, myContent.birthWeight)) return false;
        if (!Intrinsics.areEqual(this.description, myContent.description)) return false;
        if (!Intrinsics.areEqual(this.imageTitle, myContent.imageTitle)) return false;
        if (!Intrinsics.areEqual(this.imageRequirement, myContent.imageRequirement)) return false;
        if (!Intrinsics.areEqual(this.pageTitle, myContent.pageTitle)) return false;
        if (!Intrinsics.areEqual(this.babyLength, myContent.babyLength)) return false;
        if (!Intrinsics.areEqual(this.info, myContent.info)) return false;
        return Intrinsics.areEqual(this.summary, myContent.summary);
    }

    public int hashCode() {
        final String myBirth = this.birthWeight;
        // Folds the fields in declaration order as hash = (hash + fieldHash) * 31, treating null
        // as 0 and wrapping on int overflow. For example, if only birthWeight is "a" and the rest
        // are null, the result is 97 multiplied by 31 seven times.
        int hash = (myBirth == null ? 0 : myBirth.hashCode()) * 31;
        final String myDescription = this.description;
        hash = (hash + (myDescription == null ? 0 : myDescription.hashCode())) * 31;
        final String myTitle = this.imageTitle;
        hash = (hash + (myTitle == null ? 0 : myTitle.hashCode())) * 31;
        final String myRequirement = this.imageRequirement;
        hash = (hash + (myRequirement == null ? 0 : myRequirement.hashCode())) * 31;
        final String myPage = this.pageTitle;
        hash = (hash + (myPage == null ? 0 : myPage.hashCode())) * 31;
        final String myBaby = this.babyLength;
        hash = (hash + (myBaby == null ? 0 : myBaby.hashCode())) * 31;
        final ArrayList<InfoSection> myList = this.info;
        hash = (hash + (myList == null ? 0 : myList.hashCode())) * 31;
        final ArrayList<SummaryItem> mySummary = this.summary;
        final int myResult = (hash + (mySummary == null ? 0 : mySummary.hashCode()));
        return myResult;
    }

    public int describeContents() {
        return 0;
    }

    public String toString() {
        // The labels use the serialized key names rather than the Java field names, for example
        // "beratBayi=" for birthWeight.
        return new StringBuilder("ModelFaseContent(beratBayi=").append(this.birthWeight).append(", description=").append(this.description).append(", imageTitle=").append(this.imageTitle).append(", imageRequirement=").append(this.imageRequirement).append(", pageTitle=").append(this.pageTitle).append(", ukuranBayi=").append(this.babyLength).append(", info=").append(this.info).append(", summary=").append(this.summary).append(')').toString();
    }

    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeString(this.birthWeight);
        parcel.writeString(this.description);
        parcel.writeString(this.imageTitle);
        parcel.writeString(this.imageRequirement);
        parcel.writeString(this.pageTitle);
        parcel.writeString(this.babyLength);
        final ArrayList<InfoSection> mInfo = this.info;
        // A 0 flag alone stands for a null list. A present list writes 1, the size, and then every
        // section's title-and-items block.
        if (mInfo == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(mInfo.size());
            final Iterator<InfoSection> mMy = mInfo.iterator();
            while(true) {
                if (!mMy.hasNext()) break;
                mMy.next().writeToParcel(parcel, flags);
            }
        }
        final ArrayList<SummaryItem> mSummary = this.summary;
        // Written after the info block so that CREATOR, which reads info first, finds the summary
        // flag in the right place.
        if (mSummary == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(mSummary.size());
            final Iterator<SummaryItem> mMy2 = mSummary.iterator();
            while(true) {
                if (!mMy2.hasNext()) break;
                mMy2.next().writeToParcel(parcel, flags);
            }
        }
    }

    public String getBirthWeight() {
        return this.birthWeight;
    }

    public String getDescription() {
        return this.description;
    }

    public String getImageRequirement() {
        return this.imageRequirement;
    }

    public String getImageTitle() {
        return this.imageTitle;
    }

    /**
     * Returns the stored list itself or null, so callers iterating it must handle null.
     */
    public ArrayList<InfoSection> getInfo() {
        return this.info;
    }

    public String getPageTitle() {
        return this.pageTitle;
    }

    public ArrayList<SummaryItem> getSummary() {
        return this.summary;
    }

    public String getBabyLength() {
        return this.babyLength;
    }
}
