/*
 * Rebuilds a Payload from a parcel by walking its tagged fields until the object's end offset. It
 * keeps two ints and a byte array by field id and skips unknown ids.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

import parceling.ParcelReader;

public final class PayloadCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads and checks the object header, returning the end offset that bounds the loop.
        int end = ParcelReader.validateObjectHeader(parcel);
        int firstInt = 0;
        byte[] data = null;
        int secondInt = 0;
        // A field that never appears keeps its default: 0 for the ints and null for the array. A
        // repeated id overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch ((char) header) {
                case 1:
                    firstInt = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    data = ParcelReader.createByteArray(parcel, header);
                    break;
                case 3:
                    secondInt = ParcelReader.readInt(parcel, header);
                    break;
                // Unknown fields are skipped by their encoded size, so extra fields do not stop
                // the rest from being read.
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end offset before the Payload is built.
        ParcelReader.ensureAtEnd(parcel, end);
        return new Payload(firstInt, data, secondInt);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Payload[size];
    }
}
