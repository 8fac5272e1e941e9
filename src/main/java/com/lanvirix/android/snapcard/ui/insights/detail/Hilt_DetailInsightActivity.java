/*
 * Base for the insight detail screen, with its own layout and a DetailInsightInjector listener
 * registered on this activity. It injects once through the generated component cast to
 * ActivityInjector.
 */
package com.lanvirix.android.snapcard.ui.insights.detail;

import com.lanvirix.android.snapcard.ui.base.BaseActivity;

import ui.card.misc.ActivityInjector;
import ui.card.misc.DetailInsightInjector;

public abstract class Hilt_DetailInsightActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_DetailInsightActivity() {
    super(com.lanvirix.android.snapcard.R.layout.activity_detail_insight);
    addOnContextAvailableListener(new DetailInsightInjector(this));
  }

  @Override
  public final void inject() {
    // After the first pass, the flag blocks any further injection.
    if (!injected) {
      injected = true;
      ActivityInjector injector = (ActivityInjector) generatedComponent();
      // The cast only checks the runtime type; the injector takes no argument.
      DetailInsightActivity activity = (DetailInsightActivity) this;
      injector.injectActivity();
    }
  }
}
