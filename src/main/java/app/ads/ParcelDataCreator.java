/*
 * Rebuilds a ParcelData from a parcel by reading header-tagged fields until the object's end
 * position. Fields 1 and 2 fill text and code, and any other field is skipped.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String text = null;
        int code = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The field id is the low 16 bits of the header int, because of the cast to char.
            char fieldId = (char) readInt;
            if (fieldId == 1) {
                text = SafeParcelReader.createString(parcel, readInt);
            } else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                code = SafeParcelReader.readInt(parcel, readInt);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // A missing field keeps its default: text stays null, which the ParcelData constructor
        // turns into "", and code stays 0.
        return new ParcelData(text, code);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelData[size];
    }
}
