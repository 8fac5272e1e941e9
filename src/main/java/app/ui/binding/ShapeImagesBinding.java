/*
 * Holds a ConstraintLayout root with two Material ShapeableImageViews, a nested ConstraintLayout,
 * two text views and a plain View divider. The constructor stores each reference in a final field,
 * and getRoot returns the outer root, not contentContainer.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeImagesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * ShapeableImageView clips its image to a shape appearance model, so its corner shapes come from
   * its style or shape settings.
   */
  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final View divider;

  /**
   * avatar and thumbnail share a type, as do title and subtitle, so the argument order decides
   * which view lands in which field.
   */
  public ShapeImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull ShapeableImageView thumbnail,
      @NonNull ConstraintLayout contentContainer, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView subtitle, @NonNull View divider) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.thumbnail = thumbnail;
    this.contentContainer = contentContainer;
    this.title = title;
    this.subtitle = subtitle;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
