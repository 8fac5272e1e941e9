/*
 * Holds three strings and a nested ActionExtras as a SafeParcelable value, written by
 * writeToParcel under field ids 1 to 4 and rebuilt by the CREATOR, an AccountDetailsCreator that
 * reads the same ids back. equals and hashCode cover the same four fields, so an instance that
 * round-trips through a Parcel compares equal to and hashes like the original.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AccountDetails extends AbstractSafeParcelable {
    public AccountDetails(String title, String subtitle, String description, ActionExtras item){
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.item = item;
    }

    /**
     * Leaves every field null; the fields are public and may be set afterwards.
     */
    public AccountDetails(){}

    public String title;

    public String subtitle;

    public String description;

    public ActionExtras item;

    public final void writeToParcel(Parcel parcel, int i) {
        // beginObjectHeader reserves a length slot that finishObjectHeader fills in once the
        // fields are written, so every field write must sit between these two calls.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Passing false means a null string is left out of the parcel rather than written as a
        // null marker; the creator then keeps that field at its null default.
        SafeParcelWriter.writeString(parcel, 1, title, false);
        SafeParcelWriter.writeString(parcel, 2, subtitle, false);
        SafeParcelWriter.writeString(parcel, 3, description, false);
        // The nested object gets the same flags and id 4, matching ActionExtras.CREATOR on the
        // read side.
        SafeParcelWriter.writeParcelable(parcel, 4, item, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof AccountDetails) {
            AccountDetails accountDetails = (AccountDetails) object;
            return Objects.equal(this.title, accountDetails.title) && Objects.equal(this.subtitle, accountDetails.subtitle) && Objects.equal(this.description, accountDetails.description) && Objects.equal(this.item, accountDetails.item);
        }
        return false;
    }

    public final int hashCode() {
        // Hashes the same four fields that equals compares; a null field adds 0.
        return Arrays.hashCode(new Object[]{this.title, this.subtitle, this.description, this.item});
    }

    public static final Parcelable.Creator<AccountDetails> CREATOR = new AccountDetailsCreator();
}
