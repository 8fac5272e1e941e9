/*
 * Bundles a ConstraintLayout root with a button, an edit text and an image view, all kept in final
 * fields set once in the constructor. Callers reach the child views through the public fields and
 * reach the root through getRoot, which ViewBinding requires.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ButtonEditImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final AppCompatEditText input;

  @NonNull
  public final AppCompatImageView icon;

  public ButtonEditImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton submitButton, @NonNull AppCompatEditText input,
      @NonNull AppCompatImageView icon) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.input = input;
    this.icon = icon;
  }

  /**
   * Returns the same root passed to the constructor, typed as a plain View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
