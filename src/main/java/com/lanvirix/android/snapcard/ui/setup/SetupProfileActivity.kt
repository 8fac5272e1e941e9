/*
 * Runs the step-by-step profile setup as a ViewPager with one page per SetupStep entry. A
 * TabLayout mirrors the pager and shows each step as a marker that ignores touches. setupContent
 * builds the pager, the tabs and the listeners. Back clicks, skip clicks and page changes are
 * handed to listener objects that receive this activity. goToNextStep moves forward one page,
 * activates the matching tab and logs an onboarding view, and past the last page it opens the
 * sign-up screen instead.
 */
package com.lanvirix.android.snapcard.ui.setup

import app.binding.viewBinding
import app.analytics.OnboardingStep
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.activity.viewModels
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.ActivitySetupProfileBinding
import app.ui.util.PageSelectedListener
import app.ui.util.applySlideInRight
import app.ui.util.replaceFragment
import app.ui.util.setInvisible
import app.ui.util.setOnDebouncedClickListener
import dagger.hilt.android.AndroidEntryPoint
import app.setup2.SetupPagerAdapter
import app.setup2.SetupProfileBackListener
import app.setup2.SetupProfileNextListener
import app.setup2.SetupProfilePageSelectedListener
import app.setup2.SetupStep
import app.setup2.TouchConsumer
import app.signup.SignUpFragment

@AndroidEntryPoint
class SetupProfileActivity : Hilt_SetupProfileActivity() {

    val binding by viewBinding(ActivitySetupProfileBinding::inflate)

    private val viewModel: SetupProfileViewModel by viewModels()

    override fun setupContent() {

        applyWindowStyle(true)

        binding.imgBack.setOnDebouncedClickListener( SetupProfileBackListener(this) )
        binding.tvSkip.setOnDebouncedClickListener( SetupProfileNextListener(this) )

        // Skip starts hidden, and nothing in this activity makes it visible again.
        binding.tvSkip.setInvisible()

        val profilePagerAdapter = SetupPagerAdapter(supportFragmentManager)
        val tabLayout = binding.tabLayout
        val viewPager = binding.viewPager
        // With the adapter set two lines below, the TabLayout builds its tabs from that adapter.
        // The custom-view loop therefore has to come after it.
        tabLayout.setupWithViewPager(viewPager, false)
        // A limit equal to the step count keeps every page's fragment alive while paging, so
        // earlier pages are not destroyed.
        viewPager.offscreenPageLimit= SetupStep.entries.size
        viewPager.adapter = profilePagerAdapter
        viewPager.addOnPageChangeListener( PageSelectedListener(SetupProfilePageSelectedListener(this)))

        // tab custom views creation
        for (i in 0..SetupStep.entries.size) {
            // Inflating with a null parent means the layout params of item_step's root are not
            // applied, and each tab sizes the view itself.
            val view = LayoutInflater.from(this).inflate(R.layout.item_step, null)
            tabLayout.getTabAt(i)?.customView = view
        }
        // first tab activate
        tabLayout.getTabAt(0)?.customView?.isActivated = true

        // make unable tabLayout to touch
        (tabLayout.getChildAt(0) as? LinearLayout)?.let {
            // A TabLayout's first child is its tab strip, and each tab view in it gets the same
            // TouchConsumer listener.
            for (index in 0 until it.childCount) {
                it.getChildAt(index).setOnTouchListener(TouchConsumer.INSTANCE)
            }
        }
    }

    fun goToNextStep(){
        // From page 0, nextStep is 1, and any value below SetupStep.entries.size is a page that
        // exists.
        val nextStep = binding.viewPager.currentItem + 1
        if (nextStep < SetupStep.entries.size)
        {
            // Earlier tabs stay activated, so the activated markers build up as the user moves
            // forward.
            binding.tabLayout.getTabAt(nextStep)?.customView?.isActivated = true
            // setCurrentItem changes currentItem at once even with a smooth scroll, so the
            // tracking below reads the new page. Going 0 to 1 logs ONBOARDING_JOB, 2 to 3 logs
            // ONBOARDING_THEME, and pages 4 and up log ONBOARDING_WELCOME.
            binding.viewPager.setCurrentItem(
                binding.viewPager.currentItem + 1,
                true
            )

            //tracking
            val trackingStep = when (binding.viewPager.currentItem) {
                1 -> {
                    OnboardingStep.ONBOARDING_JOB
                }
                2 -> {
                    OnboardingStep.ONBOARDING_SOCIAL
                }
                3 -> {
                    OnboardingStep.ONBOARDING_THEME
                }
                else -> {
                    OnboardingStep.ONBOARDING_WELCOME
                }
            }
            // If getAppHelper returns null, no onboarding view is logged.
            getAppHelper()?.logOnboardingView(trackingStep.condition)
        }
        else {
            // This is reached on the last step: SignUpFragment fills frContainer and slides in
            // from the right.
            replaceFragment(R.id.frContainer,SignUpFragment(),true) {
                it.applySlideInRight()
            }
        }
    }

}
