package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelWriter;
import app.parcel.ParcelableBase;

public final class ParcelData extends ParcelableBase {
    public static final Parcelable.Creator<ParcelData> CREATOR = new ParcelDataCreator();
    public final String text;
    public final int code;

    public ParcelData(String text, int code) {
        this.text = text == null ? "" : text;
        this.code = code;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.text, false);
        int value = this.code;
        parcel.writeInt(262146);
        parcel.writeInt(value);
        ParcelWriter.finishHeader(parcel, header);
    }
}
