/*
 * Parcelable pair of a name and an optional integer id, with value equality and a creator that
 * rebuilds it from a Parcel. writeToParcel and ModelKanalCreator.createFromParcel must use the
 * same sequence: the name string first, then the id behind a presence marker.
 */
package model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint("ParcelCreator")
public final class ModelKanal implements Parcelable {
    public String namaKanal;
    public Integer kanalId;
    public static final Parcelable.Creator<ModelKanal> CREATOR = new ModelKanalCreator();

    public ModelKanal(String namaKanal, Integer kanalId) {
        this.namaKanal = namaKanal;
        this.kanalId = kanalId;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) return true;

        if(!(other instanceof ModelKanal)) {
            return false;
        } else {
            ModelKanal modelKanal = (ModelKanal) other;
            if(!Intrinsics.areEqual(this.namaKanal, modelKanal.namaKanal)) {
                return false;
            } else if(!Intrinsics.areEqual(this.kanalId, modelKanal.kanalId)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Combines the fields as nameHash * 31 + idHash, with nulls counting as 0. Example: a null
     * name and id 5 give 0 * 31 + 5 = 5.
     */
    @Override
    public int hashCode() {
        String namaKanal = this.namaKanal;
        int kanalIdHash = 0;
        int result = (namaKanal != null ? namaKanal.hashCode() : 0) * 31;
        Integer kanalId = this.kanalId;
        if(kanalId != null) {
            kanalIdHash = kanalId.hashCode();
        }

        return result + kanalIdHash;
    }

    @Override
    public String toString() {
        return "ModelKanal(namakanal=" + this.namaKanal + ", kanalId=" + this.kanalId + ")";
    }

    @Override
    public int describeContents() {
        // Nothing written holds a file descriptor, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.namaKanal);
        Integer kanalId = this.kanalId;

        // A 1 marker precedes a present id; a missing id is written as a single 0
        int value;
        if(kanalId != null) {
            value = kanalId.intValue();
            // The marker comes before the value, so the reader can tell from the first int whether
            // a second one follows.
            out.writeInt(1);
        } else {
            // With no id, only the single 0 below is written, and the reader takes it as the
            // absence marker.
            value = 0;
        }

        out.writeInt(value);
    }

    /**
     * Rebuilds a ModelKanal from the layout that writeToParcel produces. CREATOR exposes it to
     * Android.
     */
    public static final class ModelKanalCreator implements Parcelable.Creator {
        @Override
        public ModelKanal createFromParcel(Parcel parcel) {
            String namaKanal = parcel.readString();

            Integer kanalId;
            // A 0 marker means no id follows; any other value means the next int is the id.
            // Example: the ints 1, 7 give id 7, while a lone 0 gives null.
            if(parcel.readInt() == 0) {
                kanalId = null;
            } else {
                kanalId = parcel.readInt();
            }

            ModelKanal modelKanal = new ModelKanal(namaKanal, kanalId);
            return modelKanal;
        }

        @Override
        public ModelKanal[] newArray(int size) {
            return new ModelKanal[size];
        }
    }
}
