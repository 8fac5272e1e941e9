/*
 * Shows the onboarding pager. setupContent loads the pages from the app config, attaches them to
 * the view pager through OnboardingPagerAdapter, links the indicator and hands this activity to
 * the button and page-change listeners. bindPage sets the button label and page texts for one
 * position. items must be assigned before the adapter and bindPage read it.
 */
package com.lanvirix.android.snapcard.ui.onboarding

import app.analytics.OnboardingStep
import androidx.activity.viewModels
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.ActivityOnboardingBinding
import dagger.hilt.android.AndroidEntryPoint
import app.binding.viewBinding
import app.model.OnBoardingItem
import app.onboarding.NextButtonClickListener
import app.onboarding.OnboardingPageChangeListener
import app.onboarding.OnboardingPagerAdapter
import app.onboarding.OpenAuthClickListener
import app.ui.util.setOnDebouncedClickListener
import com.lanvirix.android.snapcard.ui.base.BaseActivity

@AndroidEntryPoint
class OnboardingActivity : Hilt_OnboardingActivity() {
    val binding by viewBinding(ActivityOnboardingBinding::inflate)

    val viewModel: OnboardingViewModel by viewModels()

    var items: List<OnBoardingItem> = emptyList()

    var isEnabled: Boolean = true

    override fun setupContent() {
        applyWindowStyle(true)
        setLayoutNoLimits()
        // A missing config or onboarding list gives an empty list. bindPage(0) then finds no item
        // and, since size minus one is -1, shows the continue label.
        items = getAppConfig()?.getOnboardingConfig() ?: emptyList()
        binding.btnContinue.setOnDebouncedClickListener(NextButtonClickListener(this))
        binding.tvLogin.setOnDebouncedClickListener(OpenAuthClickListener(this))
        val pagerAdapter = OnboardingPagerAdapter(supportFragmentManager, items)
        // The pager starts on page 0, so that page's texts are bound up front.
        bindPage(0)
        binding.viewPager.apply {
            adapter = pagerAdapter
            addOnPageChangeListener(OnboardingPageChangeListener(this@OnboardingActivity))
        }
        binding.indicator.setViewPager(binding.viewPager)
        getAppHelper()?.logOnboardingView(OnboardingStep.ONBOARDING_WELCOME.condition)
    }

    // Last page shows "get started" instead of "continue", then fills in the page texts.
    fun bindPage(position: Int) {
        // With three items, position 2 gets the get-started label, and positions 0 and 1 get
        // continue.
        binding.btnContinue.setText(
            getString(
                if (position == items.size - 1) R.string.onboarding_get_started else R.string.text_continue
            )
        )
        // Out-of-range positions leave the title and description unchanged.
        items.getOrNull(position)?.let { item ->
            binding.tvTitle.setText(item.title)
            binding.tvDesc.setText(item.description)
        }
    }
}
