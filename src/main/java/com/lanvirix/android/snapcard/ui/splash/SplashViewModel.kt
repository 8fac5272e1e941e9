/*
 * Holds the injected AppPreferences that SplashActivity reads the saved theme mode from.
 */
package com.lanvirix.android.snapcard.ui.splash

import androidx.hilt.lifecycle.ViewModelInject
import app.ui.sheet.BaseViewModel
import app.network3.AppPreferences

class SplashViewModel @ViewModelInject constructor(
    val localRepository: AppPreferences
) : BaseViewModel()
