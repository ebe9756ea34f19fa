package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class ParcelDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String text = null;
        int code = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char fieldId = (char) readInt;
            if (fieldId == 1) {
                text = ParcelReader.readString(parcel, readInt);
            } else if (fieldId != 2) {
                ParcelReader.skipField(parcel, readInt);
            } else {
                code = ParcelReader.readInteger(parcel, readInt);
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new ParcelData(text, code);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelData[size];
    }
}
