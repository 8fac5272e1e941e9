package dalradex

import android.view.View
import app.model.CardContent
import com.lanvirix.android.snapcard.databinding.FragmentDalraDexBinding

// The phone editor's helpers reach its views, state and steps under these names.

/** The button title field. */
val FragmentDalraDexBinding.phone get() = edtTitle

/** The phone number field (digits after the country code). */
val FragmentDalraDexBinding.number get() = edtPhone

/** The "hide on card" switch. */
val FragmentDalraDexBinding.hide get() = btnSwitch

/** Whether the block is hidden on the card. */
var CardContent.isHided: Boolean?
    get() = hided
    set(value) { hided = value }

val DalraDexFragment.contentViewModel get() = viewModel

/** A new phone block is created from the form (the add path of SavePhoneCardLambda). */
fun DalraDexFragment.saveCard(imageUrl: String?) = handleCreateCardContent(arguments?.getString("ARG_CARD_ID"))

/** The country-code picker (SelectCountryDialogFragment on this editor's child manager). */
fun DalraDexFragment.showPhoneDialog() = ShowPhoneDialogLambda(this)(requireView())

/** The delete confirmation for an edited phone block. */
fun DalraDexFragment.showConfirmationDialog() = ConfirmDeleteClickLambda(this)(requireView())
