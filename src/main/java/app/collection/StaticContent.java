/*
 * Holds three optional lists of PhaseContent pages, filled from the JSON keys "kehamilan",
 * "programHamil" and "tumbuhKembangAnak". writeToParcel emits the lists in that order, each as a
 * 0/1 presence flag and, when present, its size and each page's full record. CREATOR reads them
 * back in the same order through PhaseContent.CREATOR. Every page carries its own nested lists, so
 * a mismatch anywhere below shifts all later reads. equals, hashCode and toString all cover the
 * three lists in the same order.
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
 * A data model for the static content.
 */
@SuppressLint("ParcelCreator")
public final class StaticContent implements Parcelable {

    /**
     * May be null, which the parcel flag keeps separate from an empty list.
     */
    @SerializedName("kehamilan")
    private ArrayList<PhaseContent> pregnancy;
    @SerializedName("programHamil")
    private ArrayList<PhaseContent> pregnancyProgram;
    @SerializedName("tumbuhKembangAnak")
    private ArrayList<PhaseContent> childGrowth;
    public static final Creator<StaticContent> CREATOR = new Creator<StaticContent>() {
        @Override
        public StaticContent createFromParcel(final Parcel parcel) {
            // Each list is preceded by a 0 (null) or 1 (present) marker, then its size.
            ArrayList<PhaseContent> kehamilan;
            if (parcel.readInt() == 0) {
                kehamilan = null;
            } else {
                // The size is also used as the initial capacity. A negative count from a malformed
                // parcel makes ArrayList throw IllegalArgumentException.
                final int readName = parcel.readInt();
                kehamilan = new ArrayList<>(readName);
                for (int index = 0; index != readName; index++) {
                    kehamilan.add(PhaseContent.CREATOR.createFromParcel(parcel));
                }
            }
            ArrayList<PhaseContent> programHamil;
            // This flag is reached only after every page of the first list has been read,
            // including all of its nested info and summary entries.
            if (parcel.readInt() == 0) {
                programHamil = null;
            } else {
                final int readInt = parcel.readInt();
                programHamil = new ArrayList<>(readInt);
                for (int index = 0; index != readInt; index++) {
                    programHamil.add(PhaseContent.CREATOR.createFromParcel(parcel));
                }
            }
            // Starts as null and is filled only for a non-zero flag, giving the same result as the
            // explicit null branches above.
            ArrayList<PhaseContent> tumbuhKembangAnak = null;
            if (parcel.readInt() != 0) {
                final int readInt = parcel.readInt();
                tumbuhKembangAnak = new ArrayList<>(readInt);
                for (int index = 0; index != readInt; index++) {
                    tumbuhKembangAnak.add(PhaseContent.CREATOR.createFromParcel(parcel));
                }
            }
            return new StaticContent(kehamilan, programHamil, tumbuhKembangAnak);
        }

        @Override
        public StaticContent[] newArray(final int size) {
            return new StaticContent[size];
        }
    };

    /**
     * Parameters map by position: the first list becomes pregnancy, the second pregnancyProgram
     * and the third childGrowth, matching the read order in CREATOR.
     */
    public StaticContent(final ArrayList<PhaseContent> bagianKehamilan, final ArrayList<PhaseContent> bagianProgramHamil, final ArrayList<PhaseContent> bagianTumbuhKembangAnak) {
        this.pregnancy = bagianKehamilan;
        this.pregnancyProgram = bagianProgramHamil;
        this.childGrowth = bagianTumbuhKembangAnak;
    }

    public boolean equals(final Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof StaticContent)) return false;
        final StaticContent mContent = (StaticContent) obj;
        if (!Intrinsics.areEqual(this.pregnancy, mContent.pregnancy)) return false;
        if (!Intrinsics.areEqual(this.pregnancyProgram, mContent.pregnancyProgram)) return false;
        return Intrinsics.areEqual(this.childGrowth, mContent.childGrowth);
    }

    public int hashCode() {
        final ArrayList<PhaseContent> p = this.pregnancy;
        // Combines the lists as (p*31 + pg)*31 + c, with nulls counted as 0. For example, all
        // three null gives 0, and only childGrowth empty gives 1, since an empty list hashes to 1.
        final int i = ((p == null ? 0 : p.hashCode()) * 31);

        final ArrayList<PhaseContent> pg = this.pregnancyProgram;
        final int i2 = ((i + (pg == null ? 0 : pg.hashCode())) * 31);

        final ArrayList<PhaseContent> c = this.childGrowth;
        return i2 + (c != null ? c.hashCode() : 0);
    }

    public int describeContents() {
        return 0;
    }

    public String toString() {
        // The labels use the serialized keys rather than the Java field names.
        return new StringBuilder("ModelStaticContent(kehamilan=").append(this.pregnancy).append(", programHamil=").append(this.pregnancyProgram).append(", tumbuhKembangAnak=").append(this.childGrowth).append(')').toString();
    }

    public void writeToParcel(final Parcel parcel, final int flags) {
        final ArrayList<PhaseContent> myKehamilan = this.pregnancy;
        // Each of the three blocks writes 0 for null, otherwise 1, the size and every page. The
        // blocks must stay in this order to match CREATOR.
        if (myKehamilan == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(myKehamilan.size());
            final Iterator<PhaseContent> myIterator = myKehamilan.iterator();
            while(true) {
                if (!myIterator.hasNext()) break;
                myIterator.next().writeToParcel(parcel, flags);
            }
        }
        final ArrayList<PhaseContent> myProgram = this.pregnancyProgram;
        if (myProgram == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(myProgram.size());
            final Iterator<PhaseContent> mMy3 = myProgram.iterator();
            while(true) {
                if (!mMy3.hasNext()) break;
                mMy3.next().writeToParcel(parcel, flags);
            }
        }

        final ArrayList<PhaseContent> myTumbuh = this.childGrowth;
        if (myTumbuh == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(myTumbuh.size());
            final Iterator<PhaseContent> mMy4 = myTumbuh.iterator();
            while(true) {
                if (!mMy4.hasNext()) break;
                mMy4.next().writeToParcel(parcel, flags);
            }
        }
    }

    public ArrayList<PhaseContent> getPregnancy() {
        return this.pregnancy;
    }

    public ArrayList<PhaseContent> getPregnancyProgram() {
        return this.pregnancyProgram;
    }

    public ArrayList<PhaseContent> getChildGrowth() {
        return this.childGrowth;
    }
}
