/*
 * Base for the onboarding screen. Its layout goes to BaseActivity, an OnboardingActivityInjector
 * listener wrapping this activity is registered, and inject() runs the OnboardingComponent from
 * generatedComponent() once.
 */
package com.lanvirix.android.snapcard.ui.onboarding;

import com.lanvirix.android.snapcard.ui.base.BaseActivity;

import app.onboarding.OnboardingActivityInjector;
import app.onboarding.OnboardingComponent;

public abstract class Hilt_OnboardingActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_OnboardingActivity() {
    super(com.lanvirix.android.snapcard.R.layout.activity_onboarding);
    addOnContextAvailableListener(new OnboardingActivityInjector(this));
  }

  @Override
  public final void inject() {
    // Once set, the flag makes every later call a no-op.
    if (!injected) {
      injected = true;
      OnboardingComponent component = (OnboardingComponent) generatedComponent();
      // The cast only checks the runtime type; the injector takes no argument.
      OnboardingActivity activity = (OnboardingActivity) this;
      component.injectOnboardingActivity();
    }
  }
}
