/*
 * Binding whose root is itself a text view, paired with a second text view; getRoot therefore
 * returns an AppCompatTextView typed as View.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView root;

  @NonNull
  public final AppCompatTextView secondText;

  public TwoTextBinding(@NonNull AppCompatTextView root, @NonNull AppCompatTextView secondText) {
    this.root = root;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
