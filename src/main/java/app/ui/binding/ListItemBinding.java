/*
 * Carries a list row's root layout, icon, label and an inner container, all passed in through the
 * constructor with no lookups or checks. getRoot returns root regardless of container, even though
 * both fields are ConstraintLayouts.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final ConstraintLayout container;

  public ListItemBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView labelText, @NonNull ConstraintLayout container) {
    this.root = root;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.container = container;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
