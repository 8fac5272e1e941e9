package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanvirix.android.snapcard.R;
import com.poovam.pinedittextfield.SquarePinField;

/**
 * Holds the views of the code entry layout. All fields are final and set only here.
 */
public final class OtpVerifyBinding implements f6.a_2 {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final SquarePinField codeField;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatTextView emailText;

  @NonNull
  public final AppCompatTextView invalidCodeText;

  @NonNull
  public final AppCompatTextView resendText;

  public OtpVerifyBinding(@NonNull ConstraintLayout root, @NonNull AppCompatButton submitButton,
      @NonNull SquarePinField codeField, @NonNull AppCompatImageView backIcon,
      @NonNull AppCompatTextView emailText, @NonNull AppCompatTextView invalidCodeText,
      @NonNull AppCompatTextView resendText) {
    this.root = root;
    this.submitButton = submitButton;
    this.codeField = codeField;
    this.backIcon = backIcon;
    this.emailText = emailText;
    this.invalidCodeText = invalidCodeText;
    this.resendText = resendText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  /**
   * Checks twelve children in order. The first missing one throws a NullPointerException naming
   * its resource.
   */
  @NonNull
  public static OtpVerifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnContinue;
      AppCompatButton submitButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.edtOTP;
      SquarePinField codeField = (SquarePinField) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (codeField == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView backIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      AppCompatTextView emailText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      // tvEmailSend, tvEnterCode, tvEnterCodeTitle, tvTitleCode, tvUnSendCode and viewButton must
      // exist in the layout, yet none is kept in the binding.
      id = R.id.tvEmailSend;
      AppCompatTextView tvEmailSend = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvEmailSend == null) {
        break missingId;
      }

      id = R.id.tvEnterCode;
      AppCompatTextView tvEnterCode = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvEnterCode == null) {
        break missingId;
      }

      id = R.id.tvEnterCodeTitle;
      AppCompatTextView tvEnterCodeTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvEnterCodeTitle == null) {
        break missingId;
      }

      id = R.id.tvInvalidCode;
      AppCompatTextView invalidCodeText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (invalidCodeText == null) {
        break missingId;
      }

      id = R.id.tvResendCode;
      AppCompatTextView resendText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (resendText == null) {
        break missingId;
      }

      id = R.id.tvTitleCode;
      AppCompatTextView tvTitleCode = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCode == null) {
        break missingId;
      }

      id = R.id.tvUnSendCode;
      AppCompatTextView tvUnSendCode = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvUnSendCode == null) {
        break missingId;
      }

      // This lookup is not cast, so any view type with this ID passes.
      id = R.id.viewButton;
      View viewButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout. Any other type throws
      // ClassCastException.
      return new OtpVerifyBinding((ConstraintLayout) rootView, submitButton, codeField, backIcon,
          emailText, invalidCodeText, resendText);
    }
    // Reached only through break. id still holds the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
