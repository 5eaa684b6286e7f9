package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.formats.PublisherAdViewOptions;

import parcel.ParcelReader;

public final class PublisherViewOptionsCreator implements Parcelable.Creator<PublisherAdViewOptions> {
    @Override
    public final PublisherAdViewOptions createFromParcel(Parcel parcel) {
        boolean enabled = false;
        int end = ParcelReader.readHeader(parcel);
        IBinder extraBinder = null;
        IBinder binder = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case '\u0001':
                    enabled = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case '\u0002':
                    binder = ParcelReader.readIBinder(parcel, readInt);
                    break;
                case '\u0003':
                    extraBinder = ParcelReader.readIBinder(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.finishObjectHeader(parcel, end);
        return new PublisherAdViewOptions(enabled, binder, extraBinder);
    }

    @Override
    public final PublisherAdViewOptions[] newArray(int size) {
        return new PublisherAdViewOptions[size];
    }
}
