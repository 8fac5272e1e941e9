/*
 * Groups a ConstraintLayout root with an image view, a RecyclerView, a Material TabLayout and a
 * title text view. The constructor stores each reference unchecked in a final field, and getRoot
 * returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

public final class RecyclerTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nothing here links the selected tab to the RecyclerView's contents; the two are independent
   * fields.
   */
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final AppCompatTextView title;

  public RecyclerTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull RecyclerView recyclerView,
      @NonNull TabLayout tabs, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.tabs = tabs;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
