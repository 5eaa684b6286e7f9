package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.formats.AdManagerAdViewOptions;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AdManagerViewOptionsCreator implements Parcelable.Creator<AdManagerAdViewOptions> {
    @Override
    public final AdManagerAdViewOptions createFromParcel(Parcel parcel) {
        boolean enabled = false;
        int end = SafeParcelReader.validateObjectHeader(parcel);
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
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AdManagerAdViewOptions(enabled, binder);
    }

    @Override
    public final AdManagerAdViewOptions[] newArray(int size) {
        return new AdManagerAdViewOptions[size];
    }
}
