/*
 * Wraps a single android.accounts.Account as a SafeParcelable, written under field id 1 and read
 * back by AccountInfoCreator through CREATOR; equality and hashing depend only on that account.
 */
package app.parcel;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AccountInfo extends AbstractSafeParcelable{
    public AccountInfo(Account account){
        this.account = account;
    }

    public AccountInfo(){}

    public Account account;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Because of the false flag, a null account is omitted and reads back as null.
        SafeParcelWriter.writeParcelable(parcel, 1, account, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof AccountInfo) {
            AccountInfo accountInfo = (AccountInfo) object;
            // Objects.equal treats two null accounts as equal, so two empty instances compare
            // equal.
            return Objects.equal(this.account, accountInfo.account);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A one-element array gives 31 plus the account's hash, or 31 when the account is null.
        return Arrays.hashCode(new Object[]{this.account});
    }

    public static final Parcelable.Creator<AccountInfo> CREATOR = new AccountInfoCreator();
}
