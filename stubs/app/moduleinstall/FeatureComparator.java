/*
 * Stand-in for the comparator Play services' module-install API keeps private (it orders the
 * optional features of the requested APIs). ModuleInstallRequest.fromModuleInfos sorts and
 * de-duplicates features with it: by name, then by version.
 */
package app.moduleinstall;

import com.google.android.gms.common.Feature;

import java.util.Comparator;

public final class FeatureComparator implements Comparator<Feature> {
   public static final FeatureComparator INSTANCE = new FeatureComparator();

   @Override
   public int compare(Feature first, Feature second) {
      int byName = first.getName().compareTo(second.getName());
      return byName != 0 ? byName : Long.compare(first.getVersion(), second.getVersion());
   }
}
