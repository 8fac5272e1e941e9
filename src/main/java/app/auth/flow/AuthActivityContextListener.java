/*
 * Listener that performs the activity's one-time injection when its context first becomes
 * available.
 */
package app.auth.flow;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lanvirix.android.snapcard.ui.auth.AuthActivity;
import com.lanvirix.android.snapcard.ui.auth.Hilt_AuthActivity;

// Injects the activity once its context becomes available.
public final class AuthActivityContextListener implements OnContextAvailableListener {
  public final Hilt_AuthActivity activity;

  public AuthActivityContextListener(Hilt_AuthActivity activity) {
    this.activity = activity;
  }

  @Override public final void onContextAvailable(Context context) {
    // The shared injected flag is set before injecting, so later context callbacks skip it.
    if (!activity.injected) {
      activity.injected = true;
      // The component must implement AuthInjector, else the cast throws ClassCastException.
      AuthInjector injector = (AuthInjector) activity.generatedComponent();
      AuthActivity authActivity = (AuthActivity) activity;
      injector.injectAuthActivity();
    }
  }
}
