/*
 * Proxy over an IBinder that passes the IModuleInstallService descriptor to its zaa base.
 */
package app.moduleinstall;

import android.os.IBinder;


public final class ModuleInstallServiceProxy extends zaa {
   public ModuleInstallServiceProxy(IBinder iBinder) {
      super(iBinder, "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService");
   }
}
