/*
 * Injects the scan activity when its context becomes available, at most once per activity. The
 * activity's injected flag is set before the component, cast to ScanActivityInjector, performs the
 * injection.
 */
package app.scan;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lanvirix.android.snapcard.ui.scan.Hilt_ScanActivity;
import com.lanvirix.android.snapcard.ui.scan.ScanActivity;

public final class ScanActivityContextListener implements OnContextAvailableListener {

    public final Hilt_ScanActivity activity;

    public ScanActivityContextListener(Hilt_ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_ScanActivity activity = this.activity;
        if (!activity.injected) {
            // Setting the flag first means any later context callback finds it true and skips
            // injection.
            activity.injected = true;
            ScanActivityInjector componentManager = (ScanActivityInjector) activity.generatedComponent();
            ScanActivity contextWrapper = (ScanActivity) activity;
            componentManager.injectScanActivity();
        }
    }
}
