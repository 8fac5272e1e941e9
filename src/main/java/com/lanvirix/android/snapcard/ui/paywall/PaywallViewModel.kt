/*
 * Exposes app preferences; all other behaviour is inherited from BaseViewModel.
 */
package com.lanvirix.android.snapcard.ui.paywall

import app.ui.sheet.BaseViewModel
import app.network3.AppPreferences

class PaywallViewModel constructor(
    val localRepository: AppPreferences
) : BaseViewModel()
