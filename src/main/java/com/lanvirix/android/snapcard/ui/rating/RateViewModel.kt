/*
 * A view model that holds the app preferences it is built with and adds nothing else.
 */
package com.lanvirix.android.snapcard.ui.rating

import app.ui.sheet.BaseViewModel
import app.network3.AppPreferences

class RateViewModel constructor(val localRepository: AppPreferences) : BaseViewModel()
