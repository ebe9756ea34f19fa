/*
 * ParcelData is a safe-parcelable pair of text and code. writeToParcel writes the text as field 1
 * and the code as field 2 inside an object header, and ParcelDataCreator reads them back.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelData> CREATOR = new ParcelDataCreator();
    public final String text;
    public final int code;

    public ParcelData(String text, int code) {
        // A null text is stored as the empty string, so text is never null after construction.
        this.text = text == null ? "" : text;
        this.code = code;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.text, false);
        int value = this.code;
        // Field 2 is written by hand, as a raw header int followed by the value, rather than
        // through a SafeParcelWriter helper.
        parcel.writeInt(262146);
        parcel.writeInt(value);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
