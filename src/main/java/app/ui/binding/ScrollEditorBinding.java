/*
 * Holds a NestedScrollView root with three edit texts and a RecyclerView as final fields set by
 * the constructor; getRoot returns the scroll view, not a ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ScrollEditorBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final AppCompatEditText emailInput;

  @NonNull
  public final AppCompatEditText messageInput;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The three AppCompatEditText parameters share a type, so their order must follow nameInput,
   * emailInput, messageInput, or the fields point at the wrong inputs.
   */
  public ScrollEditorBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatEditText nameInput, @NonNull AppCompatEditText emailInput,
      @NonNull AppCompatEditText messageInput, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.messageInput = messageInput;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
