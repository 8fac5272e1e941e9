/*
 * Holds a user card's root layout, a Group, an icon, a circular photo view and a title. The
 * constructor stores them as given and getRoot returns root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * As a ConstraintLayout Group, contentGroup sets visibility for each view it references, so
   * hiding it hides them together.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final CircleImageView photoView;

  @NonNull
  public final AppCompatTextView titleText;

  public UserCardBinding(@NonNull ConstraintLayout root, @NonNull Group contentGroup,
      @NonNull AppCompatImageView iconImage, @NonNull CircleImageView photoView,
      @NonNull AppCompatTextView titleText) {
    this.root = root;
    this.contentGroup = contentGroup;
    this.iconImage = iconImage;
    this.photoView = photoView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
