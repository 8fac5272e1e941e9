/*
 * Reads an AccountInfo back from a Parcel, taking field id 1 as the account and skipping any other
 * field.
 */
package app.parcel;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AccountInfoCreator implements Parcelable.Creator
{
    public final Object createFromParcel(Parcel parcel)
    {
        int i = SafeParcelReader.validateObjectHeader(parcel);
        Account account = null;
        while (parcel.dataPosition() < i)
        {
            int c = parcel.readInt();
            // The char cast isolates the field id in the header's low 16 bits; a repeated id 1
            // overwrites the earlier account.
            if ((char)c != 1) {
                SafeParcelReader.skipUnknownField(parcel, c);
            } else {
                account = SafeParcelReader.createParcelable(parcel, c, Account.CREATOR);
            }
        }
        // Throws if parsing ended past the object's declared end.
        SafeParcelReader.ensureAtEnd(parcel, i);
        return new AccountInfo(account);
    }

    public final Object[] newArray(int size)
    {
        return new AccountInfo[size];
    }
}
