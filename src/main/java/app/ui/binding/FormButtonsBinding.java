/*
 * Wraps the views of one inflated dialog layout: two buttons, an edit field, an image and two text
 * views under a root ConstraintLayout. The static bind method looks up each child by id in a fixed
 * order and calls the constructor only once all six are found, so a binding it returns has every
 * field set; the constructor itself checks nothing.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvirix.android.snapcard.R;

public final class FormButtonsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatButton firstButton;

    @NonNull
    public final AppCompatButton secondButton;

    @NonNull
    public final AppCompatEditText editText;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    public FormButtonsBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatButton firstButton,
            @NonNull AppCompatButton secondButton,
            @NonNull AppCompatEditText editText,
            @NonNull AppCompatImageView imageView,
            @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText) {
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.editText = editText;
        this.imageView = imageView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Binds an inflated {@code fragment_dialog_confirm_delete} layout; its ids tie each view to its field. Throws
     * naming the first view the layout lacks.
     */
    @NonNull
    public static FormButtonsBinding bind(@NonNull View rootView) {
        // This value is overwritten by the first lookup below before it is ever read, so the
        // thrown message always names a child id, never this one.
        int id = R.id.rootLayout;
        // Each failed lookup breaks out of this labeled block to the throw, and since id is set
        // just before each lookup, it holds the one not found; if edtConfirm is absent, the two
        // buttons are found, id becomes R.id.edtConfirm and the message names it.
        missingId: {
            id = R.id.btnCancel;
            // findChildViewById searches the views below rootView, not rootView itself, and
            // returns null when none matches.
            AppCompatButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }
            id = R.id.btnConfirm;
            AppCompatButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }
            id = R.id.edtConfirm;
            AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }
            id = R.id.imgClose;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.tvDescription;
            AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }
            // The cast needs rootView to be a ConstraintLayout; any other root type throws
            // ClassCastException here, even after all lookups succeed.
            return new FormButtonsBinding((ConstraintLayout) rootView, firstButton, secondButton, editText, imageView, firstText, secondText);
        }
        // getResourceName turns the numeric id into its readable resource name for the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

}
