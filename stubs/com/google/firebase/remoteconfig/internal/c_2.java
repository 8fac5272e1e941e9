/*
 * Stand-in for firebase-config's internal metadata client (the app names it internal.c_2; not
 * served here): fetch settings and status in SharedPreferences (a), written while holding b;
 * d stores the realtime stream's backoff, f is "no backoff".
 */
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

import java.util.Date;

public class c_2 {

    public static final Date f = new Date(-1L);

    public final SharedPreferences a;
    public final Object b = new Object();

    public c_2(SharedPreferences preferences) {
        a = preferences;
    }

    public void d(int numFailedStreams, Date backoffEndTime) {
        synchronized (b) {
            a.edit().putInt("num_failed_realtime_streams", numFailedStreams)
                    .putLong("realtime_backoff_end_time_in_millis", backoffEndTime.getTime()).apply();
        }
    }
}
