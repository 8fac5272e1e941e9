/*
 * Holds a ConstraintLayout root with three image views, two text views and two plain View dividers
 * in final fields. The constructor stores each reference unchecked, and getRoot returns the root
 * for code that works with ViewBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewsFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView startIcon;

  @NonNull
  public final AppCompatImageView endIcon;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * Parameters of equal type come in runs of three images, two texts and two dividers, so the
   * order must mirror the field order or views land in the wrong fields.
   */
  public ViewsFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView startIcon, @NonNull AppCompatImageView endIcon,
      @NonNull AppCompatImageView thumbnail, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView subtitle, @NonNull View topDivider,
      @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.thumbnail = thumbnail;
    this.title = title;
    this.subtitle = subtitle;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
