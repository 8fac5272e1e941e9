/*
 * Context-available listener that injects the setup profile activity once. The first callback sets
 * the activity's injected flag and calls injectSetupProfile on its generated component; later
 * callbacks do nothing.
 */
package app.setup2;

import android.content.Context;

import com.lanvirix.android.snapcard.ui.setup.Hilt_SetupProfileActivity;
import com.lanvirix.android.snapcard.ui.setup.SetupProfileActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SetupProfileActivityInjector implements OnContextAvailableListener {

    public final Hilt_SetupProfileActivity activity;

    public SetupProfileActivityInjector(Hilt_SetupProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag lives on the activity, so any path that set it first makes this listener skip
        // injection.
        if (!activity.injected) {
            activity.injected = true;
            SetupProfileComponent component = (SetupProfileComponent) activity.generatedComponent();
            SetupProfileActivity profileActivity = (SetupProfileActivity) activity;
            component.injectSetupProfile();
        }
    }

}
