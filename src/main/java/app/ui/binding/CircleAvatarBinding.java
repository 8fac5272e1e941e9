/*
 * Holds a ConstraintLayout root with a constraint Group, a badge image, a circular avatar image
 * and a name text view. The fields are final and set once in the constructor, and getRoot returns
 * the root for ViewBinding users.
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

public final class CircleAvatarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility applies to every view
   * it references.
   */
  @NonNull
  public final Group avatarGroup;

  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final AppCompatTextView name;

  public CircleAvatarBinding(@NonNull ConstraintLayout rootView, @NonNull Group avatarGroup,
      @NonNull AppCompatImageView badge, @NonNull CircleImageView avatar,
      @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.avatarGroup = avatarGroup;
    this.badge = badge;
    this.avatar = avatar;
    this.name = name;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
