/*
 * Holds shared attribute-id arrays for reading styled attributes, and a check that a Bundle
 * carries a required key.
 */
package app.attrs;

import android.os.Bundle;

/** Styleable attribute id arrays built from android.R.attr. */
public final class AttrIds {
  public static final int[] orientationAttrs = new int[]{android.R.attr.orientation};
  public static final int[] nameIdTagAttrs = new int[]{android.R.attr.name, android.R.attr.id, android.R.attr.tag};
  public static final int[] nameTagAttrs = new int[]{android.R.attr.name, android.R.attr.tag};

  /**
   * Throws IllegalArgumentException naming the key when it is absent; a key mapped to null still
   * passes, because only containsKey is checked.
   */
  public static void requireKey(Bundle bundle, String key) {
    if (!bundle.containsKey(key)) {
      throw new IllegalArgumentException("Bundle must contain " + key);
    }
  }
}
