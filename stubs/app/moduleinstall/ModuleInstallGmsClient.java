/*
 * Stand-in for Play services' module-install GmsClient, which the library keeps internal (its
 * constructor is protected). It binds the module-install service and wraps the binder in the app's
 * ModuleInstallServiceProxy, which the remote calls get from getService().
 */
package app.moduleinstall;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public final class ModuleInstallGmsClient extends GmsClient<ModuleInstallServiceProxy> {
   private static final String DESCRIPTOR = "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService";
   private static final int SERVICE_ID = 308;

   public ModuleInstallGmsClient(Context context, Looper looper, ClientSettings settings,
                                 ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
      super(context, looper, SERVICE_ID, settings, callbacks, listener);
   }

   @Override
   protected ModuleInstallServiceProxy createServiceInterface(IBinder binder) {
      return new ModuleInstallServiceProxy(binder);
   }

   @Override
   protected String getServiceDescriptor() {
      return DESCRIPTOR;
   }

   @Override
   protected String getStartServiceAction() {
      return "com.google.android.gms.chimera.container.moduleinstall.ModuleInstallService.START";
   }
}
