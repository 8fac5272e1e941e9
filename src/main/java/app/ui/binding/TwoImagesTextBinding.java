/*
 * Keeps a ConstraintLayout root with two image views and a text label in final fields set once by
 * the constructor; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TwoImagesTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final AppCompatTextView label;

  /**
   * image and thumbnail share a type, so swapping the arguments compiles but binds each field to
   * the other view.
   */
  public TwoImagesTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image, @NonNull AppCompatImageView thumbnail,
      @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.image = image;
    this.thumbnail = thumbnail;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
