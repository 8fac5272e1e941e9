/*
 * Inflates the item_country_code layout and binds its single text view, or binds a view that was
 * inflated elsewhere. inflate creates the root detached, adds it to the parent if asked, and then
 * delegates to bind. bind finds the text child and wraps both in a new binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvirix.android.snapcard.R;

public final class TextLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView text;

  public TextLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates a country picker row (item_country_code). */
  @NonNull
  public static TextLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards means root is the returned view
    // either way; with a null parent the flag is ignored.
    View root = inflater.inflate(R.layout.item_country_code, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextLayoutBinding bind(@NonNull View rootView) {
    // A missing text child throws NullPointerException naming R.id.text; a root that is not a
    // ConstraintLayout fails the cast with ClassCastException.
    AppCompatTextView text = ViewBindings.findChildViewById(rootView, R.id.text);
    if (text == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.text)));
    }
    return new TextLayoutBinding((ConstraintLayout) rootView, text);
  }
}
