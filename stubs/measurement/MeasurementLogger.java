/*
 * Stand-in for the log of Google Analytics for Firebase's measurement service (obfuscated inside
 * play-services-measurement-impl): its monitor's error log writes a message and its argument to
 * the Android log under the tag "FA".
 */
package measurement;

import android.util.Log;

public final class MeasurementLogger {

    public static final class ErrorLog {
        public void log(String message, Object arg) {
            Log.e("FA", message + ": " + arg);
        }
    }

    public static final class Monitor {
        public final ErrorLog errorLog = new ErrorLog();
    }

    private final Monitor monitor = new Monitor();

    public Monitor getMonitor() {
        return monitor;
    }
}
