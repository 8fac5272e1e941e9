/*
 * Stand-in for Play services' binder proxy base (com.google.android.gms.internal.base.zaa). The
 * module-install remote calls (InstallRemoteCall, InstallIntentRemoteCall) build the request parcel
 * and send it from outside the proxy, but the library keeps these helpers protected. zaa() obtains
 * a parcel carrying the interface token; zac() sends it as a transaction, reads the reply's
 * exception and recycles both parcels.
 */
package app.moduleinstall;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zaa implements IInterface {
   private final IBinder remote;
   private final String descriptor;

   protected zaa(IBinder remote, String descriptor) {
      this.remote = remote;
      this.descriptor = descriptor;
   }

   @Override
   public final IBinder asBinder() {
      return remote;
   }

   protected final Parcel zaa() {
      Parcel data = Parcel.obtain();
      data.writeInterfaceToken(descriptor);
      return data;
   }

   protected final void zac(int code, Parcel data) throws RemoteException {
      Parcel reply = Parcel.obtain();
      try {
         remote.transact(code, data, reply, 0);
         reply.readException();
      } finally {
         data.recycle();
         reply.recycle();
      }
   }
}
