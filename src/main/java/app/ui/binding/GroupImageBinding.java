/*
 * Pairs a ConstraintLayout root with a constraint Group and a RoundedImageView; the constructor
 * only stores them, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public final class GroupImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Toggling this Group's visibility changes every view it references at once.
   */
  @NonNull
  public final Group imageGroup;

  @NonNull
  public final RoundedImageView cover;

  public GroupImageBinding(@NonNull ConstraintLayout rootView, @NonNull Group imageGroup,
      @NonNull RoundedImageView cover) {
    this.rootView = rootView;
    this.imageGroup = imageGroup;
    this.cover = cover;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
