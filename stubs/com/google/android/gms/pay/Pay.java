/*
 * Stand-in for play-services-pay's Pay (not served here): getClient gives a PayClient (the app
 * keeps its own copy of that interface, app.parcel.PayClient). Google Wallet is a host; this plain
 * client says the Pay API is available, records each pass JWT it is handed (savedJwts) and reports
 * the save as done: RESULT_OK to the activity's onActivityResult with the caller's request code
 * (through Activity.createPendingResult; where that gives none, as under Robolectric, only the
 * record is kept).
 */
package com.google.android.gms.pay;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;

import app.parcel.PayClient;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public final class Pay {

    /** Every pass JWT handed to savePassesJwt, oldest first. */
    public static final List<String> savedJwts = new ArrayList<>();

    private Pay() {
    }

    public static PayClient getClient(Activity activity) {
        return new PayClient() {
            /** 0: the Pay API is available. */
            @Override
            public Task<Integer> getPayApiAvailabilityStatus(int type) {
                return Tasks.forResult(0);
            }

            @Override
            public void savePassesJwt(String jwt, Activity caller, int requestCode) {
                synchronized (savedJwts) {
                    savedJwts.add(jwt);
                }
                PendingIntent result = caller.createPendingResult(requestCode, new Intent(),
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                if (result == null) {
                    Log.w("Pay", "No pending result for the save; the pass is recorded all the same");
                    return;
                }
                try {
                    result.send(Activity.RESULT_OK);
                } catch (PendingIntent.CanceledException e) {
                    Log.w("Pay", "The save result could not be delivered", e);
                }
            }
        };
    }
}
