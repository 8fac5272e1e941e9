/*
 * Parcelable request listing the features to install, along with a boolean flag and two optional
 * strings. fromModuleInfos builds one from OptionalModuleApi instances. writeToParcel writes the
 * four fields under ids 1 to 4 for ModuleInstallRequestCreator to read back, and equals and
 * hashCode compare all four fields.
 */
package app.moduleinstall;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.OptionalModuleApi;
import static com.google.android.gms.common.internal.Objects.equal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.TreeSet;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ModuleInstallRequest extends AbstractSafeParcelable {
   public final String label;
   public final boolean enabled;
   public final String tag;
   public final List modules;
   @NonNull
   public static final Parcelable.Creator<ModuleInstallRequest> CREATOR;

   public ModuleInstallRequest(@NonNull List modules, boolean enabled, String label, String tag) {
      // A null list throws NullPointerException here. The list itself is kept as given, not
      // copied.
      Objects.requireNonNull(modules, "null reference");
      this.modules = modules;
      this.enabled = enabled;
      this.label = label;
      this.tag = tag;
   }

   @Override
   public boolean equals(Object object) {
      if (object == null) {
         return false;
      } else if (!(object instanceof ModuleInstallRequest)) {
         return false;
      } else {
         ModuleInstallRequest other = (ModuleInstallRequest)object;
         return this.enabled == other.enabled && equal(this.modules, other.modules) && equal(this.label, other.label) && equal(this.tag, other.tag);
      }
   }

   @Override
   public int hashCode() {
      // Hashes the same four fields that equals compares, so equal requests get equal hashes. The
      // boolean is boxed into the array.
      return Arrays.hashCode(new Object[]{this.enabled, this.modules, this.label, this.tag});
   }

   @Override
   public void writeToParcel(@NonNull Parcel parcel, int flags) {
      int header = SafeParcelWriter.beginObjectHeader(parcel);
      // Ids 1 to 4 must match the cases in ModuleInstallRequestCreator. The false arguments mean
      // null values are omitted rather than written.
      SafeParcelWriter.writeTypedList(parcel, 1, this.modules, false);
      SafeParcelWriter.writeBoolean(parcel, 2, this.enabled);
      SafeParcelWriter.writeString(parcel, 3, this.label, false);
      SafeParcelWriter.writeString(parcel, 4, this.tag, false);
      SafeParcelWriter.finishObjectHeader(parcel, header);
   }

   // Collects the features of all given APIs, sorted and without duplicates.
   public static ModuleInstallRequest fromModuleInfos(List apis, boolean enabled) {
      // FeatureComparator decides both the order and what counts as a duplicate. For example, two
      // APIs offering a feature the comparator treats as equal yield a single entry.
      TreeSet treeSet = new TreeSet<>(FeatureComparator.INSTANCE);

      for(OptionalModuleApi api : (List<OptionalModuleApi>) apis) {
         Collections.addAll(treeSet, api.getOptionalFeatures());
      }

      // Requests built this way always have a null label and tag.
      return new ModuleInstallRequest(new ArrayList<>(treeSet), enabled, (String)null, (String)null);
   }

   static {
      CREATOR = new ModuleInstallRequestCreator();
   }
}
