/*
 * Binds a layout around a SquarePinField. bind looks up each required child by id under a given
 * root, stops at the first missing one and reports its resource name; otherwise it builds a
 * binding from the root and six of the views. Twelve ids are checked, but only the button, back
 * image, pin field and three text views become fields, and the other six must still exist for bind
 * to succeed. getRoot returns the ConstraintLayout root passed to bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvirix.android.snapcard.R;
import com.poovam.pinedittextfield.SquarePinField;

public final class PinCodeScreenBinding implements ViewBinding {
	@NonNull public final ConstraintLayout rootView;

	@NonNull public final AppCompatImageView backImg;

	@NonNull public final AppCompatButton constSend;

	@NonNull public final AppCompatTextView invalidCode;

	@NonNull public final AppCompatTextView phone;

	@NonNull public final AppCompatTextView resendCode;

	@NonNull public final SquarePinField textEditText;

	/**
	 * Parameter order differs from field order. invalidCode, phone and resendCode are all
	 * AppCompatTextView, so a misordered call compiles but binds the wrong text views.
	 */
	public PinCodeScreenBinding(@NonNull final ConstraintLayout rootView,
			@NonNull final AppCompatButton constSend,
			@NonNull final AppCompatImageView backImg,
			@NonNull final SquarePinField textEditText,
			@NonNull final AppCompatTextView invalidCode,
			@NonNull final AppCompatTextView phone,
			@NonNull final AppCompatTextView resendCode) {
		this.rootView = rootView;
		this.constSend = constSend;
		this.backImg = backImg;
		this.textEditText = textEditText;
		this.invalidCode = invalidCode;
		this.phone = phone;
		this.resendCode = resendCode;
	}

	@NonNull
	public static PinCodeScreenBinding bind(@NonNull final View view) {
		// Holds the id currently being checked, so when a lookup fails it still names the view for
		// the error message below.
		int id;
		// Breaking out of this block leaves the id of the first missing view in id.
		missingId:
		{
			id = R.id.btnContinue;
			final AppCompatButton constSend = ViewBindings.findChildViewById(view, id);
			if (constSend == null) {
				break missingId;
			}

			id = R.id.imgBack;
			final AppCompatImageView backImg = ViewBindings.findChildViewById(view, id);
			if (backImg == null) {
				break missingId;
			}

			id = R.id.pinEditText;
			final SquarePinField textEditText = ViewBindings.findChildViewById(view, id);
			if (textEditText == null) {
				break missingId;
			}

			id = R.id.tvDescPhone;
			// This view and several later ones are only checked for presence; each is dropped
			// after its null check.
			final AppCompatTextView tvDescPhone = ViewBindings.findChildViewById(view, id);
			if (tvDescPhone == null) {
				break missingId;
			}

			id = R.id.tvEnterCode;
			final AppCompatTextView tvEnterCode = ViewBindings.findChildViewById(view, id);
			if (tvEnterCode == null) {
				break missingId;
			}

			id = R.id.tvInvalidCode;
			final AppCompatTextView invalidCode = ViewBindings.findChildViewById(view, id);
			if (invalidCode == null) {
				break missingId;
			}

			id = R.id.tvPhone;
			final AppCompatTextView phone = ViewBindings.findChildViewById(view, id);
			if (phone == null) {
				break missingId;
			}

			id = R.id.tvPhoneSend;
			final AppCompatTextView tvPhoneSend = ViewBindings.findChildViewById(view, id);
			if (tvPhoneSend == null) {
				break missingId;
			}

			id = R.id.tvResendCode;
			final AppCompatTextView resendCode = ViewBindings.findChildViewById(view, id);
			if (resendCode == null) {
				break missingId;
			}

			id = R.id.tvTitleCode;
			final AppCompatTextView tvTitleCode = ViewBindings.findChildViewById(view, id);
			if (tvTitleCode == null) {
				break missingId;
			}

			id = R.id.tvUnSendCode;
			final AppCompatTextView tvUnSendCode = ViewBindings.findChildViewById(view, id);
			if (tvUnSendCode == null) {
				break missingId;
			}

			id = R.id.viewButton;
			final View viewButton = ViewBindings.findChildViewById(view, id);
			if (viewButton == null) {
				break missingId;
			}

			// Reached only when all twelve lookups succeed. The cast throws ClassCastException if
			// the root is not a ConstraintLayout.
			return new PinCodeScreenBinding((ConstraintLayout) view, constSend, backImg,
					textEditText,
					invalidCode, phone, resendCode);
		}
		// Example: if btnContinue and imgBack are found but pinEditText is not, id still holds
		// R.id.pinEditText. getResourceName then turns it into its package:type/entry name, which
		// is appended to the message.
		final String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull

	@Override
	public final View getRoot() {
		return rootView;
	}
}
