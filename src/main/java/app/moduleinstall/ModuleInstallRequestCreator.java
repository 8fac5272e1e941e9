/*
 * Parcelable creator that rebuilds a ModuleInstallRequest by reading safe-parcel fields up to the
 * end position in the object header. Each field is assigned by its id, and unknown ids are
 * skipped.
 */
package app.moduleinstall;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ModuleInstallRequestCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int parcelPosition = SafeParcelReader.validateObjectHeader(parcel);
        // These defaults stand when a field is absent. A missing field 1 leaves the list null, so
        // the ModuleInstallRequest constructor throws.
        boolean optBoolean = false;
        String readString = null;
        ArrayList readArray = null;
        String readString2 = null;
        while (parcel.dataPosition() < parcelPosition) {
            int readInt = parcel.readInt();
            // The low 16 bits of each field header hold the field id. For example, a header whose
            // low bits equal 3 selects the label string.
            switch (65535 & readInt) {
                case 1:
                    readArray = SafeParcelReader.createTypedList(parcel, readInt, Feature.CREATOR);
                    break;
                case 2:
                    optBoolean = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 3:
                    readString = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 4:
                    readString2 = SafeParcelReader.createString(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Throws if reading stopped short of or ran past the declared end.
        SafeParcelReader.ensureAtEnd(parcel, parcelPosition);
        return new ModuleInstallRequest(readArray, optBoolean, readString, readString2);
    }

    @Override
    public final ModuleInstallRequest[] newArray(int size) {
        return new ModuleInstallRequest[size];
    }

}
