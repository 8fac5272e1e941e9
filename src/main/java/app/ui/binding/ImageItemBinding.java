package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanvirix.android.snapcard.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the views of one inflated layout. All fields are final and set only here.
 */
public final class ImageItemBinding implements f6.a_2 {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final AppCompatImageView nextIcon;

  @NonNull
  public final AppCompatTextView titleText;

  public ImageItemBinding(@NonNull ConstraintLayout root, @NonNull ShapeableImageView imageView,
      @NonNull AppCompatImageView nextIcon, @NonNull AppCompatTextView titleText) {
    this.root = root;
    this.imageView = imageView;
    this.nextIcon = nextIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  /**
   * Finds each required child by ID and throws if any is absent. rootView must be a
   * ConstraintLayout or the cast below fails.
   */
  @NonNull
  public static ImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so the error names the first view that is missing.
      id = R.id.imgElement;
      ShapeableImageView imageView = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imgNext;
      AppCompatImageView nextIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nextIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView titleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ImageItemBinding((ConstraintLayout) rootView, imageView, nextIcon, titleText);
    }
    // Reached only through break. The message carries the full resource name of that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
