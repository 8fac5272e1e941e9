/*
 * Rebuilds a ProxyHttpRequest from a SafeParcel. It reads field headers until the end offset given
 * by the object header, stores each value by its id and skips ids it does not know. Fields absent
 * from the parcel keep their defaults: 0 for numbers and null for the url, body and extras.
 */
package proxy;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ProxyRequestCreator implements Parcelable.Creator<ProxyHttpRequest> {
    @Override // android.os.Parcelable.Creator
    public final ProxyHttpRequest createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long timeout = 0;
        int method = 0;
        String url = null;
        byte[] body = null;
        Bundle extras = null;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of a field header hold the id, so the cast to char extracts it. A
            // header whose low bits equal 1000 therefore selects the version code.
            switch ((char) readInt) {
                case 1:
                    url = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 2:
                    method = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 3:
                    timeout = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case 4:
                    body = SafeParcelReader.createByteArray(parcel, readInt);
                    break;
                case 5:
                    extras = SafeParcelReader.createBundle(parcel, readInt);
                    break;
                case 1000:
                    versionCode = SafeParcelReader.readInt(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Throws when reading did not finish exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ProxyHttpRequest(versionCode, url, method, timeout, body, extras);
    }

    @Override // android.os.Parcelable.Creator
    public final ProxyHttpRequest[] newArray(int i) {
        return new ProxyHttpRequest[i];
    }
}
