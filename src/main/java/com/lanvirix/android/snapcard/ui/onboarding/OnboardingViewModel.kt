package com.lanvirix.android.snapcard.ui.onboarding

import app.ui.sheet.BaseViewModel
import app.network3.AppPreferences

/**
 * Keeps the app preferences private; all other behaviour comes from BaseViewModel.
 */
class OnboardingViewModel constructor(
    private val localRepository: AppPreferences
) : BaseViewModel()
