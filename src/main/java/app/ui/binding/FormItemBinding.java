/*
 * Inflates the form item layout and keeps its root, circular thumbnail and title label as fields.
 * inflate looks up three ids in order, recording each one before the lookup. It throws a
 * NullPointerException naming the first id it fails to find, and builds the binding only when all
 * three exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvirix.android.snapcard.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Type-safe view binding for {@link R.layout.item_content_form}.
 *
 * @usage <code>FormItemBinding.inflate(...)</code>
 */

public final class FormItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView image;

    @NonNull
    public final AppCompatTextView titleText;

    public FormItemBinding(@NonNull ConstraintLayout rootView,
                            @NonNull CircleImageView image,
                            @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.image = image;
        this.titleText = titleText;
    }


    /**
     * @return an FormItemBinding object with the appropriate initialized fields
     */
    @NonNull
    public static FormItemBinding inflate(@NonNull LayoutInflater inflater,
                                          ViewGroup parent) {
        // attachToRoot is false, so the row is created with the parent's layout parameters but is
        // not added to it.
        View root = inflater.inflate(R.layout.item_content_form, parent, false);
        // Holds the id of the last looked-up view, reported when it is missing.
        int id;
        // Breaking from this labeled block skips the return and lands on the throw, with id left
        // on the missing view.
        missingId:
        {
            id = R.id.imgFormThumbnail;
            CircleImageView thumbnailImage = ViewBindings.findChildViewById(root, id);
            if (thumbnailImage == null) {
                break missingId;
            }

            // The description label must be present for inflate to succeed, but it is not kept in
            // a field.
            id = R.id.tvFormDesc;
            AppCompatTextView formDeescText = ViewBindings.findChildViewById(root, id);
            if (formDeescText == null) {
                break missingId;
            }

            id = R.id.tvFormTitle;
            AppCompatTextView titleText = ViewBindings.findChildViewById(root, id);
            if (titleText == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout at the top of the layout; any other root
            // type throws ClassCastException here.
            return new FormItemBinding((ConstraintLayout) root, thumbnailImage, titleText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                root.getResources().getResourceName(id)));
    }

    /**
     * @inheritDoc
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
