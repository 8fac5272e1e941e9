/*
 * Holds state for the share screen: a back-stack list that is shared with the screen's handlers,
 * plus two fixed menus. One menu lists sharing channels and the other lists QR-code actions. Each
 * entry pairs a ShareOption with a string resource and an icon resource.
 */
package com.lanvirix.android.snapcard.ui.card.share

import app.model.ShareOption
import app.model.MenuItem as ShareOptionItem
import app.network3.AppPreferences
import app.network3.NetworkRepository
import app.ui.sheet.BaseViewModel
import com.lanvirix.android.snapcard.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ShareCardViewModel @Inject constructor(
    val networkRepository: NetworkRepository,
    val localRepository: AppPreferences
) : BaseViewModel() {

    /** The share screen's back stack, whose last entry RemoveLastHandler pops. */
    @JvmField
    val backStack = ArrayList<Any>()

    /**
     * Both lists are built once, when the view model is created, and are read-only. Each
     * ShareOption value appears in only one entry across the two lists.
     */
    val shareOptions = listOf(
        ShareOptionItem(ShareOption.EMAIL, R.string.share_with_email, R.drawable.ic_share_email),
        ShareOptionItem(ShareOption.TEXT, R.string.share_with_text, R.drawable.ic_share_text),
        ShareOptionItem(
            ShareOption.ANOTHER_WAY,
            R.string.share_with_another_way,
            R.drawable.ic_share_another
        )
    )
    val qrActions = listOf(
        ShareOptionItem(
            ShareOption.CUSTOMIZE_QR_CODE,
            R.string.customize_qr_code,
            R.drawable.ic_customize_qr
        ),
        ShareOptionItem(ShareOption.SAVE_QR_TO_PHOTO, R.string.save_qr_to_photo, R.drawable.ic_save),
        ShareOptionItem(
            ShareOption.ADD_CARD_TO_WALLET,
            R.string.add_card_to_google_wallet,
            R.drawable.ic_add_card_to_wallet
        )
    )
}
