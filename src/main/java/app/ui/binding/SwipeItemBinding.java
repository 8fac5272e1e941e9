/*
 * Holds a SwipeLayout root with a circular avatar, four image views, a nested SwipeLayout and two
 * text views as final fields. The constructor stores each reference as given, and getRoot returns
 * the outer SwipeLayout, so the whole item is a swipe container rather than a ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.daimajia.swipe.SwipeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SwipeItemBinding implements ViewBinding {
  @NonNull
  public final SwipeLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final AppCompatImageView actionLeft;

  @NonNull
  public final AppCompatImageView actionRight;

  @NonNull
  public final AppCompatImageView dragHandle;

  @NonNull
  public final AppCompatImageView deleteIcon;

  /**
   * A second SwipeLayout instance, distinct from rootView; each one keeps its own swipe state.
   */
  @NonNull
  public final SwipeLayout swipeContent;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView subtitle;

  /**
   * Four AppCompatImageView parameters sit in a row, so their order must match actionLeft,
   * actionRight, dragHandle, deleteIcon.
   */
  public SwipeItemBinding(@NonNull SwipeLayout rootView, @NonNull CircleImageView avatar,
      @NonNull AppCompatImageView actionLeft, @NonNull AppCompatImageView actionRight,
      @NonNull AppCompatImageView dragHandle, @NonNull AppCompatImageView deleteIcon,
      @NonNull SwipeLayout swipeContent, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView subtitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.actionLeft = actionLeft;
    this.actionRight = actionRight;
    this.dragHandle = dragHandle;
    this.deleteIcon = deleteIcon;
    this.swipeContent = swipeContent;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
