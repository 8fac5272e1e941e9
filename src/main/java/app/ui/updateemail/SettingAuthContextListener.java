/*
 * Injects SettingAuthActivity when its context first becomes available. The activity's injected
 * flag is set before the component, cast to SettingAuthInjector, is asked to inject, so later
 * context callbacks do nothing.
 */
package app.ui.updateemail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lanvirix.android.snapcard.ui.setting.account.Hilt_SettingAuthActivity;
import com.lanvirix.android.snapcard.ui.setting.account.SettingAuthActivity;

public final class SettingAuthContextListener implements OnContextAvailableListener {
   /**
    * The activity whose flag and component this listener uses, held for the listener's lifetime.
    */
   public final Hilt_SettingAuthActivity activity;

   @Override
   public final void onContextAvailable(Context context) {
      if (!this.activity.injected) {
         this.activity.injected = true;
         SettingAuthInjector comp = (SettingAuthInjector)this.activity.generatedComponent();
         SettingAuthActivity settingAuthActivity = (SettingAuthActivity)this.activity;
         comp.injectSettingAuth();
      }

   }

   public SettingAuthContextListener(Hilt_SettingAuthActivity activity) {
      this.activity = activity;
   }
}
