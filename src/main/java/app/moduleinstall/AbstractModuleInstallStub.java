/*
 * Base class that passes a null String to the zab constructor.
 */
package app.moduleinstall;

import com.google.android.gms.internal.base.zab;

public abstract class AbstractModuleInstallStub extends zab {
   protected AbstractModuleInstallStub() {
      super((String)null);
   }
}
