package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.formats.PublisherAdViewOptions;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PublisherViewOptionsCreator implements Parcelable.Creator<PublisherAdViewOptions> {
    @Override
    public final PublisherAdViewOptions createFromParcel(Parcel parcel) {
        boolean enabled = false;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        IBinder extraBinder = null;
        IBinder binder = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case '\u0001':
                    enabled = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case '\u0002':
                    binder = SafeParcelReader.readIBinder(parcel, readInt);
                    break;
                case '\u0003':
                    extraBinder = SafeParcelReader.readIBinder(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PublisherAdViewOptions(enabled, binder, extraBinder);
    }

    @Override
    public final PublisherAdViewOptions[] newArray(int size) {
        return new PublisherAdViewOptions[size];
    }
}
