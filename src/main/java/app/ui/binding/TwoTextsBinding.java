/*
 * Holds two AppCompatTextView references, one of them the root returned by getRoot; the
 * constructor stores both as final fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class TwoTextsBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Both parameters have the same type, so argument order alone decides which is the root.
   */
  public TwoTextsBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
