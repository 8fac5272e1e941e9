/*
 * Inflates the item_edit_content_form layout and binds it, failing fast when a required child view
 * is absent. The static inflate method inflates the layout and looks up nine child IDs in a fixed
 * order. Once all nine are found, it builds the binding through the constructor, which exposes the
 * root, a constraint Group, the dragHandle image, a circular thumbnail and a title. If any lookup
 * returns null, control leaves the labeled block and an exception names that ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvirix.android.snapcard.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemEditContentFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group hiddenGroup;

  @NonNull
  public final AppCompatImageView dragHandle;

  @NonNull
  public final CircleImageView thumbnail;

  @NonNull
  public final AppCompatTextView title;

  public ItemEditContentFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group hiddenGroup, @NonNull AppCompatImageView dragHandle,
      @NonNull CircleImageView thumbnail, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.hiddenGroup = hiddenGroup;
    this.dragHandle = dragHandle;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @NonNull
  public static ItemEditContentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the parent only supplies layout parameters and the caller decides
    // when to add the view to it; the parent may be null.
    final View rootView = inflater.inflate(R.layout.item_edit_content_form, parent, false);
    // Every required child must exist; the first missing one is reported by its resource name.
    int id;
    // Each step records the ID before its lookup, so a break leaves id holding exactly the ID that
    // failed. For example, a layout without imgEdit passes three checks, stops at the fourth, and
    // the message carries the full resource name of imgEdit.
    missingId: {
      id = R.id.grFormClassic;
      Group grFormClassic = ViewBindings.findChildViewById(rootView, R.id.grFormClassic);
      if (grFormClassic == null) {
        break missingId;
      }

      id = R.id.grHidden;
      Group hiddenGroup = ViewBindings.findChildViewById(rootView, R.id.grHidden);
      if (hiddenGroup == null) {
        break missingId;
      }

      id = R.id.imgDraggable;
      AppCompatImageView dragHandle = ViewBindings.findChildViewById(rootView, R.id.imgDraggable);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.imgEdit;
      AppCompatImageView imgEdit = ViewBindings.findChildViewById(rootView, R.id.imgEdit);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.imgFormThumbnail;
      CircleImageView thumbnail = ViewBindings.findChildViewById(rootView, R.id.imgFormThumbnail);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.imgHidden;
      AppCompatImageView imgHidden = ViewBindings.findChildViewById(rootView, R.id.imgHidden);
      if (imgHidden == null) {
        break missingId;
      }

      id = R.id.tvFormDesc;
      AppCompatTextView tvFormDesc = ViewBindings.findChildViewById(rootView, R.id.tvFormDesc);
      if (tvFormDesc == null) {
        break missingId;
      }

      id = R.id.tvFormTitle;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, R.id.tvFormTitle);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewHidden;
      View viewHidden = ViewBindings.findChildViewById(rootView, R.id.viewHidden);
      if (viewHidden == null) {
        break missingId;
      }

      // Only four of the found views go to the constructor, together with the root; the cast
      // throws ClassCastException if the layout's root is another type.
      return new ItemEditContentFormBinding((ConstraintLayout) rootView, hiddenGroup, dragHandle,
          thumbnail, title);
    }
    // Reached only through a break, since the block's last statement returns.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
