/*
 * Injects the Hilt search-contact activity through its generated component once a context becomes
 * available, guarded by the activity's injected flag.
 */
package app.contact.search;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lanvirix.android.snapcard.ui.network.search.Hilt_SearchContactActivity;
import com.lanvirix.android.snapcard.ui.network.search.SearchContactActivity;

public final class HiltActivityContextListener implements OnContextAvailableListener {
	public final Hilt_SearchContactActivity activity;

	public HiltActivityContextListener(Hilt_SearchContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onContextAvailable(Context context) {
		Hilt_SearchContactActivity activity = this.activity;
		// The flag is raised before injecting, so any later context callback skips injection.
		if (!activity.injected) {
			activity.injected = true;
			SearchContactInjector injector = (SearchContactInjector) activity.generatedComponent();
			SearchContactActivity searchActivity = (SearchContactActivity) activity;
			injector.injectSearchContact();
		}
	}
}
