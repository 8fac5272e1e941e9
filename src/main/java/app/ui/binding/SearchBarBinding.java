/*
 * Holds a search layout's root, text input, result RecyclerView and a text view used as an
 * empty-state label. The constructor just stores them; nothing here reads the input, fills the
 * list or toggles that label's visibility, so code holding the binding must do so.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SearchBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final AppCompatTextView emptyText;

  public SearchBarBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatEditText searchInput, @NonNull RecyclerView resultList,
      @NonNull AppCompatTextView emptyText) {
    this.root = root;
    this.searchInput = searchInput;
    this.resultList = resultList;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
