/*
 * Reads a ProxyIntentResponse back from a SafeParcel. It walks field headers up to the end offset
 * given by the object header and routes each one by id, skipping unknown ids rather than rejecting
 * them. Missing fields default to 0 or null, and a null pendingIntent is passed to the constructor
 * as is.
 */
package proxy;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ProxyResponseCreator implements Parcelable.Creator<ProxyIntentResponse> {
    @Override // android.os.Parcelable.Creator
    public final ProxyIntentResponse createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        PendingIntent pendingIntent = null;
        int statusCode = 0;
        int flags = 0;
        int versionCode = 0;
        Bundle extras = null;
        byte[] payload = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The cast to char keeps the low 16 bits of the header, where the field id lives. The
            // upper bits give the size, which the read helpers consume.
            switch ((char) readInt) {
                case 1:
                    statusCode = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    // PendingIntent.CREATOR reads the nested object, and an empty field yields
                    // null.
                    pendingIntent = SafeParcelReader.createParcelable(parcel, readInt, PendingIntent.CREATOR);
                    break;
                case 3:
                    flags = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 4:
                    extras = SafeParcelReader.createBundle(parcel, readInt);
                    break;
                case 5:
                    payload = SafeParcelReader.createByteArray(parcel, readInt);
                    break;
                case 1000:
                    versionCode = SafeParcelReader.readInt(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Fails if the fields did not end exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ProxyIntentResponse(versionCode, statusCode, pendingIntent, flags, extras, payload);
    }

    @Override // android.os.Parcelable.Creator
    public final ProxyIntentResponse[] newArray(int i) {
        return new ProxyIntentResponse[i];
    }
}
