/*
 * Holds a ConstraintLayout root, two constraint Groups, three AppCompat image views and one
 * RoundedImageView, all as final public fields filled by the constructor. Each Group can switch
 * the visibility of its referenced views together, while the image views are reached directly.
 * getRoot returns the root for ViewBinding callers.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public final class GroupedImagesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group imageGroup;

  @NonNull
  public final Group badgeGroup;

  @NonNull
  public final AppCompatImageView photo;

  @NonNull
  public final AppCompatImageView overlay;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RoundedImageView cover;

  /**
   * Both Group parameters share a type, as do the three image views, so the argument order must
   * match the field order.
   */
  public GroupedImagesBinding(@NonNull ConstraintLayout rootView, @NonNull Group imageGroup,
      @NonNull Group badgeGroup, @NonNull AppCompatImageView photo,
      @NonNull AppCompatImageView overlay, @NonNull AppCompatImageView icon,
      @NonNull RoundedImageView cover) {
    this.rootView = rootView;
    this.imageGroup = imageGroup;
    this.badgeGroup = badgeGroup;
    this.photo = photo;
    this.overlay = overlay;
    this.icon = icon;
    this.cover = cover;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
