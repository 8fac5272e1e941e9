package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanvirix.android.snapcard.R;

/**
 * Holds the views of one inflated layout. All fields are final and set only here.
 */
public final class ButtonStyleBinding implements f6.a_2 {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View mainView;

  @NonNull
  public final View outlineView;

  @NonNull
  public final View shadowView;

  @NonNull
  public final AppCompatTextView labelText;

  public ButtonStyleBinding(@NonNull ConstraintLayout root, @NonNull View mainView,
      @NonNull View outlineView, @NonNull View shadowView, @NonNull AppCompatTextView labelText) {
    this.root = root;
    this.mainView = mainView;
    this.outlineView = outlineView;
    this.shadowView = shadowView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  /**
   * Inflates item_button_style without attaching it. A non-null parent only supplies layout
   * params, and a null one is allowed.
   */
  @NonNull
  public static ButtonStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_button_style, parent, false);
    int id;
    missingId: {
      // id is set before each lookup, so the error names the first missing view.
      id = R.id.mainView;
      // mainView, outlineView and shadowView are plain View, so any widget type with these IDs
      // passes.
      View mainView = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.mainViewOutline;
      View outlineView = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (outlineView == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.tvButton;
      AppCompatTextView labelText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (labelText == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout.
      return new ButtonStyleBinding((ConstraintLayout) root, mainView, outlineView, shadowView, labelText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
