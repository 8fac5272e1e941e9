package app.card.add

import com.lanvirix.android.snapcard.databinding.FragmentCardAddEmailBinding

// The e-mail editor's helpers read its fields under these names.

/** The e-mail address field. */
val FragmentCardAddEmailBinding.firstEditText get() = edtEmail

/** The button title field. */
val FragmentCardAddEmailBinding.secondEditText get() = edtTitle

/** The "hide on card" switch. */
val FragmentCardAddEmailBinding.toggle get() = btnSwitch
