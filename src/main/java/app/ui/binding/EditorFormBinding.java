/*
 * Collects a ConstraintLayout root and nine child views of a form: a button, an edit text, an
 * image view, three text views and three plain View dividers. The constructor stores each
 * reference in a final field with no checks, and getRoot returns the root so the binding can be
 * used wherever a ViewBinding is expected.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class EditorFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final AppCompatEditText input;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView caption;

  /**
   * Typed as plain View, so only base View operations such as visibility or background are
   * available without a cast.
   */
  @NonNull
  public final View headerDivider;

  @NonNull
  public final View middleDivider;

  @NonNull
  public final View footerDivider;

  /**
   * The three trailing View parameters share one type, so swapping them compiles but binds the
   * wrong divider.
   */
  public EditorFormBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton button,
      @NonNull AppCompatEditText input, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView caption, @NonNull View headerDivider,
      @NonNull View middleDivider, @NonNull View footerDivider) {
    this.rootView = rootView;
    this.button = button;
    this.input = input;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
    this.caption = caption;
    this.headerDivider = headerDivider;
    this.middleDivider = middleDivider;
    this.footerDivider = footerDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
