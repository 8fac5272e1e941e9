/*
 * Groups a profile header's root layout with a cover image, an avatar image, a name label and an
 * edit container. The constructor stores the views without checks. getRoot returns root, not
 * editContainer, even though both are ConstraintLayouts.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProfileHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final ConstraintLayout editContainer;

  public ProfileHeaderBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView coverImage, @NonNull AppCompatImageView avatarImage,
      @NonNull AppCompatTextView nameText, @NonNull ConstraintLayout editContainer) {
    this.root = root;
    this.coverImage = coverImage;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.editContainer = editContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
