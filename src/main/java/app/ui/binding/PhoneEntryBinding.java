/*
 * Binds the views of a phone number entry layout that has already been inflated. bind searches the
 * given root for nine ids in a fixed order, tracking the id being tried. The first miss jumps out
 * of a labeled block to a throw that names it. Only when all nine are found does it build the
 * binding from six of them plus the root.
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

/**
 * Type-safe view binding for its layout.
 *
 * @usage <code>PhoneEntryBinding.bind(...)</code>
 */
public final class PhoneEntryBinding implements ViewBinding {

    /**
     * The root passed to bind, cast to ConstraintLayout; any other root type makes bind throw
     * ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton continueButton;

    @NonNull
    public final AppCompatEditText phoneInput;

    @NonNull
    public final AppCompatImageView backImage;

    @NonNull
    public final AppCompatTextView codeNumberText;

    @NonNull
    public final AppCompatTextView enterCodeText;

    @NonNull
    public final AppCompatTextView phoneDescText;

    /**
     * Stores the root and six child views unchanged; unlike bind, it performs no lookup or check.
     */
    public PhoneEntryBinding(@NonNull ConstraintLayout rootView,
                              @NonNull AppCompatButton continueButton,
                              @NonNull AppCompatEditText phoneInput,
                              @NonNull AppCompatImageView backImage,
                              @NonNull AppCompatTextView codeNumberText,
                              @NonNull AppCompatTextView enterCodeText,
                              @NonNull AppCompatTextView phoneDescText) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.phoneInput = phoneInput;
        this.backImage = backImage;
        this.codeNumberText = codeNumberText;
        this.enterCodeText = enterCodeText;
        this.phoneDescText = phoneDescText;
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
     * Works on a view tree that is already inflated; nothing is inflated or attached here.
     */
    @NonNull
    public static PhoneEntryBinding bind(@NonNull View rootView) {
        // Holds the id of the last looked-up view, reported when it is missing.
        int id;
        // A break from this labeled block bypasses the return, so control reaches the throw only
        // when some lookup returned null.
        missingId:
        {
            id = R.id.btnContinue;
            // findChildViewById searches the children beneath rootView, so an id set on the root
            // itself is not matched.
            AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.edtPhone;
            AppCompatEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
            if (edtPhone == null) {
                break missingId;
            }

            id = R.id.imgBack;
            AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.tvCodeNumber;
            AppCompatTextView tvCodeNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvCodeNumber == null) {
                break missingId;
            }

            id = R.id.tvEnterCode;
            AppCompatTextView tvEnterCode = ViewBindings.findChildViewById(rootView, id);
            if (tvEnterCode == null) {
                break missingId;
            }

            id = R.id.tvPhoneDesc;
            AppCompatTextView tvPhoneDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneDesc == null) {
                break missingId;
            }

            // tvTitlePhone, view and viewPhoneNumberLine must exist for bind to succeed, but none
            // of them is stored in a field.
            id = R.id.tvTitlePhone;
            AppCompatTextView tvTitlePhone = ViewBindings.findChildViewById(rootView, id);
            if (tvTitlePhone == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.viewPhoneNumberLine;
            View viewPhoneNumberLine = ViewBindings.findChildViewById(rootView, id);
            if (viewPhoneNumberLine == null) {
                break missingId;
            }

            // Views are passed in constructor order: btnContinue, edtPhone and imgBack, then the
            // three labels tvCodeNumber, tvEnterCode and tvPhoneDesc.
            return new PhoneEntryBinding((ConstraintLayout) rootView, btnContinue, edtPhone, imgBack,
                    tvCodeNumber, tvEnterCode, tvPhoneDesc);
        }
        // id holds the last id tried. If edtPhone were missing, bind would throw after btnContinue
        // passed, with edtPhone's full resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }

}
