/*
 * Maps kind to one of three static calls in the measurement package: 1 picks zzmz.zze, 2 picks
 * zzmz.zzf, and any other value, including 0 or a negative one, picks zzpg.zzb. Each branch reads
 * e0_2.a before it returns, and a() does nothing.
 */
package app.glide.lifecycle;

import com.google.android.gms.internal.measurement.zzmz;
import com.google.android.gms.internal.measurement.zzpg;

import java.util.List;

import le.e0_2;
import le.l1_2;

/** Supplies one of three values, chosen by the kind it was created with. */
public final class ImmutableListSupplier implements k_2, l1_2 {

  public final int kind;

  public ImmutableListSupplier(int kind) {
    this.kind = kind;
  }

  @Override
  public Object zza() {
    // Example: new ImmutableListSupplier(5).zza() takes the default branch and returns zzpg.zzb().
    switch (this.kind) {
      case 1:{
        List list = e0_2.a;
        return zzmz.zze();
      }
      case 2: {
        List list = e0_2.a;
        return zzmz.zzf();
      }
      default: {
        List list = e0_2.a;
        return zzpg.zzb();
      }
    }
  }

  @Override
  public void a() {}
}
