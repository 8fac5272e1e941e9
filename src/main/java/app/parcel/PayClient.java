/*
 * Declares the calls a Pay client offers: an asynchronous availability check that returns a Task
 * of an int status, and saving passes from a JWT through an Activity.
 */
package app.parcel;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

public interface PayClient {
    @NonNull
    Task<Integer> getPayApiAvailabilityStatus(int type);

    void savePassesJwt(@NonNull String jwt, @NonNull Activity activity, int requestCode);

    public enum WalletType {
        @NonNull
        GOOGLE_PAY,
        @NonNull
        GOOGLE_WALLET
    }
}
