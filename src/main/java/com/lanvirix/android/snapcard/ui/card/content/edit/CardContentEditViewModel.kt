/*
 * Gives the edit fragment the network repository it loads card contents through.
 */
package com.lanvirix.android.snapcard.ui.card.content.edit

import app.network3.NetworkRepository
import app.ui.sheet.BaseViewModel

class CardContentEditViewModel(
    val networkRepository: NetworkRepository
): BaseViewModel() {

}
