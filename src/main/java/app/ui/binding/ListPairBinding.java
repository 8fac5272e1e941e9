/*
 * Holds a screen's root layout, an image button and two RecyclerViews under separate fields. The
 * constructor only stores them and getRoot returns root. Each list needs its own layout manager
 * and adapter set by the caller before it shows items, since nothing here sets them.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListPairBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageButton actionButton;

  @NonNull
  public final RecyclerView primaryList;

  @NonNull
  public final RecyclerView secondaryList;

  public ListPairBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageButton actionButton, @NonNull RecyclerView primaryList,
      @NonNull RecyclerView secondaryList) {
    this.root = root;
    this.actionButton = actionButton;
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
