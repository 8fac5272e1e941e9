/*
 * Injects a Hilt_DetailInsightActivity the first time a context becomes available to it. It uses
 * the activity's injected flag so that later callbacks return at once. Injection goes through
 * ActivityInjector, cast from the generated component, and the final cast throws
 * ClassCastException unless the instance is a DetailInsightActivity.
 */
package ui.card.misc;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lanvirix.android.snapcard.ui.insights.detail.DetailInsightActivity;
import com.lanvirix.android.snapcard.ui.insights.detail.Hilt_DetailInsightActivity;

public final class DetailInsightInjector implements OnContextAvailableListener {

        public final Hilt_DetailInsightActivity inject;

        public DetailInsightInjector(Hilt_DetailInsightActivity inject) {
            this.inject = inject;
        }

        @Override
        public void onContextAvailable(Context context) {
            if (inject.injected) return;
            // The flag is set before injecting, so a callback that re-enters during injection
            // returns early.
            inject.injected = true;
            ((ActivityInjector) inject.generatedComponent()).injectActivity();
            DetailInsightActivity activity = (DetailInsightActivity) inject;
        }

}
