package app.moduleinstall;

import android.os.IBinder;

import com.google.android.gms.internal.base.zaa;

/**
 * Client proxy. The descriptor must match the service's interface name.
 */
public final class ModuleInstallServiceProxy extends zaa {
   public ModuleInstallServiceProxy(IBinder iBinder) {
      super(iBinder, "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService");
   }
}
