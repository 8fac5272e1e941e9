/*
 * Binds one invite-list row: a check image and two labels under a ConstraintLayout root. inflate
 * inflates item_invite_contact, optionally adds it to the parent, then delegates to bind. bind
 * looks the three ids up in order and throws a NullPointerException naming the first one not
 * found. bind can also be called on its own with a row that is already inflated.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvirix.android.snapcard.R;

/**
 * Type-safe view binding for its layout.
 */

public final class ProfileItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final AppCompatTextView firstText;
    @NonNull
    public final AppCompatTextView secondText;

    public ProfileItemBinding(@NonNull ConstraintLayout rootView,
                               @NonNull AppCompatImageView image,
                               @NonNull AppCompatTextView firstText,
                               @NonNull AppCompatTextView secondText) {
        this.rootView = rootView;
        this.image = image;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * @inheritDoc
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }


    /**
     * Inflates one row of the invite list (item_invite_contact) and binds its check icon, initial
     * and name.
     */
    @NonNull
    public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so the parent's layout parameters apply; attaching happens only
        // through the explicit addView below.
        View root = inflater.inflate(R.layout.item_invite_contact, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileItemBinding bind(@NonNull View root) {
        // Each nested check advances id only after the previous view was found, so when the throw
        // is reached id names exactly the missing view. For example, with imgCheck and tvShortName
        // present but tvName absent, the message names tvName.
        int id = R.id.imgCheck;
        AppCompatImageView image = ViewBindings.findChildViewById(root, id);
        if (image != null) {
            id = R.id.tvShortName;
            AppCompatTextView firstText = ViewBindings.findChildViewById(root, id);
            if (firstText != null) {
                id = R.id.tvName;
                AppCompatTextView secondText = ViewBindings.findChildViewById(root, id);
                if (secondText != null) {
                    return new ProfileItemBinding((ConstraintLayout) root, image, firstText, secondText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
