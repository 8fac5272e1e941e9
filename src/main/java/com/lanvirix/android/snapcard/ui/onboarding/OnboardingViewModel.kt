package com.lanvirix.android.snapcard.ui.onboarding

import app.ui.sheet.BaseViewModel
import app.network3.AppPreferences

/**
 * Holds the app preferences the onboarding listeners read; all other behaviour comes from BaseViewModel.
 */
class OnboardingViewModel constructor(
    val localRepository: AppPreferences
) : BaseViewModel()
