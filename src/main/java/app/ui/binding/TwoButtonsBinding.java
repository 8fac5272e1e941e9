/*
 * Binds an already inflated dialog layout with two buttons and two text views under a root
 * ConstraintLayout. The static bind method finds the four children by id in a fixed order and
 * calls the constructor only when all are present, so a binding it returns has every field set.
 * Otherwise it throws a NullPointerException naming the first id it did not find.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvirix.android.snapcard.R;

public final class TwoButtonsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatButton firstButton;

    @NonNull
    public final AppCompatButton secondButton;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    public TwoButtonsBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatButton firstButton,
            @NonNull AppCompatButton secondButton,
            @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText) {
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Binds an inflated {@code fragment_dialog_confirm} layout; its ids tie each view to its field. Throws
     * naming the first view the layout lacks.
     */
    @NonNull
    public static TwoButtonsBinding bind(@NonNull View rootView) {
        // This value is replaced by the first lookup before it is ever read, so the message always
        // names one of the four child ids.
        int id = R.id.rootLayout;
        // A failed lookup breaks to the throw below with id still holding its value; if only
        // tvTitle is absent, the first three lookups pass, id becomes R.id.tvTitle and the message
        // names it.
        missingId: {
            id = R.id.btnCancel;
            AppCompatButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }
            id = R.id.btnConfirm;
            AppCompatButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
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
            // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when
            // every child was found.
            return new TwoButtonsBinding((ConstraintLayout) rootView, firstButton, secondButton, firstText, secondText);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

}
