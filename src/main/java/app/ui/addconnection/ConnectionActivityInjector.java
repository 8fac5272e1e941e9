/*
 * Runs member injection for the activity the first time its context becomes available. It shares
 * the activity's injected flag, so injection happens once even if the callback fires again. The
 * injection goes through the entry point that the activity's component is cast to.
 */
package app.ui.addconnection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lanvirix.android.snapcard.ui.scan.add.ConnectionActivity;
import com.lanvirix.android.snapcard.ui.scan.add.Hilt_ConnectionActivity;

public final class ConnectionActivityInjector implements OnContextAvailableListener {
    public final Hilt_ConnectionActivity activity;

    public ConnectionActivityInjector(Hilt_ConnectionActivity activity) {
        this.activity = activity;
    }

    // Injects the activity once its context becomes available
    @Override
    public final void onContextAvailable(Context context) {
        Hilt_ConnectionActivity hiltActivity = this.activity;
        // The flag is set before injecting, so a repeat callback, or one arriving during
        // injection, takes no second pass.
        if(!hiltActivity.injected) {
            hiltActivity.injected = true;
            // If the component does not implement ConnectionActivityEntryPoint, this cast throws
            // ClassCastException and nothing is injected, though the flag stays set.
            ConnectionActivityEntryPoint entryPoint = (ConnectionActivityEntryPoint) hiltActivity.generatedComponent();
            ConnectionActivity connectionActivity = (ConnectionActivity) hiltActivity;
            entryPoint.injectConnection();
        }
    }
}
