/*
 * The main screen: a five-tab pager (card, network, scan, insight, setting) with a custom tab
 * strip and a scan button, plus account set-up progress cached in memory and synced with the
 * server. setupContent builds the pager and tabs, registers the device once, and decides between
 * the post-sign-in paywall and the notification-permission request. It then loads the set-up
 * steps. requestSetUpAccountData fills accountData, setStepAccount marks steps complete and sends
 * the data back, and both signal the shared StepSetupStatusLiveData. getFragmentAt finds a tab's
 * host fragment so the refresh methods can call into the insight, card and setting pages.
 */
package com.lanvirix.android.snapcard.ui.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.ui.sheet.FragmentContainerActivity
import app.callbacks3.MainActivityResultCallback
import app.card.fragment.HostFragment
import app.card.fragment.StepSetupStatusLiveData
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.ActivityMainBinding
import app.config.ConfigKey
import dagger.hilt.android.AndroidEntryPoint
import app.binding.viewBinding
import app.ui.main.MainPagerAdapter
import app.ui.main.OnTabSelectedAction
import app.ui.main.ScanButtonClickListener
import app.ui.main.StepType
import app.ui.main.showPaywallAfterLogin
import app.analytics.FeatureTag
import app.insight.InsightHostFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import app.model.Step
import app.model.StepAccountData
import app.model.TabItem
import app.setting.actions.SettingHostFragment
import app.setup.ProgressSetUpAccountDialogFragment
import app.ui.util.onError
import app.ui.util.onSuccess
import app.ui.util.setOnDebouncedClickListener
import app.ui.util.setOnTabSelectedListener
import app.ui.util.launchActivityForResultWithDefaults
import com.lanvirix.android.snapcard.ui.scan.ScanActivity

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    val binding by viewBinding(ActivityMainBinding::inflate)
    val viewModel: MainViewModel by viewModels()

    /**
     * Follows accountData, so it is null until requestSetUpAccountData succeeds with step data, or
     * after a response without it.
     */
    val stepList: List<Step>?
        get() = accountData.stepData?.listStep

    private var accountData: StepAccountData = StepAccountData()

    /**
     * Tab i of the strip takes tabs[i], so this order must match the pager's page order and the
     * StepType ordinals used to switch and look up pages.
     */
    private val tabs = arrayOf(
        TabItem(R.drawable.selector_tab_card, R.string.tab_card),
        TabItem(R.drawable.selector_tab_network, R.string.tab_network),
        TabItem(R.drawable.selector_tab_scan, R.string.tab_scan),
        TabItem(R.drawable.selector_tab_insight, R.string.tab_insight),
        TabItem(R.drawable.selector_tab_setting, R.string.tab_setting)
    )


    /**
     * The launchers are registered as field initializers because registerForActivityResult must be
     * called before the activity is started.
     */
    val imagePickerLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            MainActivityResultCallback(this)
        )

    val contactPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Switches to the network page without animation, then starts ScanActivity through
                // imagePickerLauncher, so MainActivityResultCallback handles the scanner's result.
                binding.viewPager.setCurrentItem(StepType.NETWORK.ordinal, false)
                // The scan button's permission screen answered OK: the scanner opens.
                imagePickerLauncher.launchActivityForResultWithDefaults(this, ScanActivity::class.java)
            }
        }

    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    override fun setupContent() {
        applyWindowStyle(immersive = true)
        // Setup ViewPager
        with(binding) {
            viewPager.adapter = MainPagerAdapter(supportFragmentManager)
            // With the limit set to the number of step types, swiping never destroys pages. Their
            // fragments stay alive for getFragmentAt and the refresh methods.
            viewPager.offscreenPageLimit = StepType.entries.size
            tabLayout.setupWithViewPager(viewPager, false)
            // Marks tab 0's view activated to match the pager's first page at start.
            tabLayout.getTabAt(0)?.view?.isActivated = true

        }

        (0 until tabs.size).forEach { index ->
            val tabView = LayoutInflater.from(this@MainActivity)
                .inflate(R.layout.item_tab, null)
            tabView.findViewById<ImageView>(R.id.imgTab)
                .setImageResource(tabs[index].iconResource)
            tabView.findViewById<TextView>(R.id.tvTitle).text =
                getString(tabs[index].titleResource)
            // getTabAt returns null for an index with no tab, and that tab then gets no custom
            // view.
            val tab = binding.tabLayout.getTabAt(index)
            tab?.customView = tabView
        }

        binding.tabLayout.setOnTabSelectedListener(OnTabSelectedAction(this))

        binding.viewScan.setOnDebouncedClickListener(ScanButtonClickListener(this))

        val liveDataData = StepSetupStatusLiveData.getInstance()
        // A new observer per activity: a shared no-op lambda can't observe the app-wide live data from two lifecycles.
        liveDataData.observe(this, object : androidx.lifecycle.Observer<Boolean> { override fun onChanged(value: Boolean) {} })


        // Register this device once, together with the stored FCM token
        if (!viewModel.preferences.sharedPreferences.getBoolean("KEY_IS_REGISTER_DEVICE", false)) {
            val deviceId = Settings.Secure.getString(
                contentResolver,
                Settings.Secure.ANDROID_ID
            )
            val fcmToken =
                viewModel.preferences.sharedPreferences.getString("KEY_FCM_TOKEN", "")
                    ?: ""
            // The flag is written only on success, so after a failed call registration is tried
            // again the next time setupContent runs.
            viewModel.getRegisterDeviceId(deviceId!!, fcmToken)
                .onSuccess {
                    viewModel.preferences.sharedPreferences.edit()
                        .putBoolean("KEY_IS_REGISTER_DEVICE", true)
                        .apply()
                }
                .onError {
                    showErrorSnackbar(binding.root, it.message)
                }
                .launchIn(lifecycleScope)
        }

        intent?.let {
            if (it.getBooleanExtra("new_contact", false)) {
                // Opens on the network page when the starting intent asks for it.
                binding.viewPager.currentItem = StepType.NETWORK.ordinal
            }
        }

        if (!intent.getBooleanExtra("is_open_from_splash", false)) {
            // The comparison is with false, so the paywall also shows when there is no app config
            // or no value for the key. For example, a null config gives null != false, which is
            // true, and the paywall shows. Only an explicit false goes straight to the permission
            // check.
            if (getAppConfig()?.getConfigValue(ConfigKey.IS_SHOW_PAYWALL_AFTER_SIGN_IN, Boolean::class.javaObjectType) != false) {
                lifecycleScope.launch {
                    showPaywall()
                }
            } else {
                this@MainActivity.checkNotificationPermission()
            }
        } else {
            this@MainActivity.checkNotificationPermission()
        }


        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                setResult(RESULT_CANCELED)
                // Closes this activity and the activities below it in the task that share its
                // affinity, rather than returning to an earlier screen.
                finishAffinity()
            }
        })

        // Loads the set-up steps with isUpdateUI true, so observers of StepSetupStatusLiveData are
        // told once the data arrives.
        requestSetUpAccountData(true)
    }

    /**
     * The paywall shown once after sign-in (unpaid users see it; a premium state skips it). When it
     * closes, whatever the answer, the main screen goes on: notification permission, tabs refresh.
     */
    fun showPaywall() {
        observer.requestPurchased(FeatureTag.AFTER_LOGIN) {
            lifecycleScope.launch { showPaywallAfterLogin() }
        }
    }

    /**
     * A card was edited from the Card tab: the account set-up steps are loaded again, and the
     * Card tab's progress with them.
     */
    fun onCardUpdated() {
        requestSetUpAccountData(true)
    }

    fun showDialog() {
        // The tag is the dialog's simple class name.
        ProgressSetUpAccountDialogFragment.newInstance().show(
            supportFragmentManager,
            ProgressSetUpAccountDialogFragment::class.java.simpleName
        )
    }

    var isNeedReload: Boolean = false

    var pendingTitle: String = ""

    var pendingSubtitle: String = ""
    var cardName: String = ""

    fun requestSetUpAccountData(isUpdateUI: Boolean) {
        viewModel.callApiSetupAccount()
            .onSuccess {
                // The cached step data is replaced, not merged. A response with null data leaves
                // stepData null, and setStepAccount then marks nothing.
                accountData.stepData = it.data?.stepData
                accountData.stepData?.listStep = it.data?.stepData?.listStep

                if (isUpdateUI) {
                    val step1 = StepSetupStatusLiveData.getInstance()
                    // Posts through the app-wide live data, so every observer, not just this
                    // activity, learns the steps were reloaded.
                    step1.postStepCompleted()
                }
            }
            .onError {
                showErrorSnackbar(binding.root, it.message)
            }
            .launchIn(lifecycleScope)
    }

    /**
     * type, step2 and step3 are indexes into listStep. getOrNull skips any index out of range. For
     * example, setStepAccount(6) marks entry 6 only if the list has at least seven entries.
     */
    fun setStepAccount(type: Int, step2: Int? = null, step3: Int? = null) {
        // Mark the steps as complete in the cached data
        accountData.stepData?.listStep?.getOrNull(type)?.isComplete = true
        step2?.let { idx ->
            accountData.stepData?.listStep?.getOrNull(idx)?.isComplete = true
        }
        step3?.let { idx ->
            accountData.stepData?.listStep?.getOrNull(idx)?.isComplete = true
        }
        accountData.toString()
        // The whole cached accountData is sent. The completion flags set above stay in the cache
        // whether or not this request succeeds.
        viewModel.setStepAccountSetup(accountData)
            .onSuccess {
                val step3 = StepSetupStatusLiveData.getInstance()
                step3.postStepCompleted()
            }
            .onError {
                showErrorSnackbar(binding.root, it.message)
            }
            .launchIn(lifecycleScope)
    }

    fun refreshInsightAndSettings() {
        // A page that is not the expected host type is skipped, with no error.
        val hostInsight = getFragmentAt(StepType.INSIGHT.ordinal) as? InsightHostFragment
        hostInsight?.let {
            it.insightFragment.requestBadgeNotification()
            hostInsight.insightFragment.requestNotification()
        }

        val hostSetting = getFragmentAt(StepType.SETTING.ordinal) as? SettingHostFragment
        hostSetting?.let {
            it.settingFragment?.requestBadgeNotification()
        }
    }

    fun refreshAllFragments() {
        val hostInsight = getFragmentAt(StepType.INSIGHT.ordinal) as? InsightHostFragment
        hostInsight?.let { host -> host.insightFragment.updatePremiumState() }

        val hostCard = getFragmentAt(StepType.CARD.ordinal) as? HostFragment
        hostCard?.let {
            hostCard.cardFragment.updateProIcons()
        }

        val hostSetting = getFragmentAt(StepType.SETTING.ordinal) as? SettingHostFragment
        hostSetting?.let { host ->
            host.settingFragment?.updateUpgradeVisibility()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            999 -> {
                when (resultCode) {
                    RESULT_OK -> {
                        // A successful result for request code 999 marks step index 6 complete and
                        // syncs it through setStepAccount.
                        this@MainActivity.setStepAccount(6)
                        data.toString()
                    }

                    2 -> {
                        data?.getStringExtra("extra_api_error_message")
                    }
                }
            }
        }
    }

    fun getFragmentAt(position: Int): FragmentContainerActivity? {
        return try {
            val adapter = binding.viewPager.adapter
            // Asks the adapter for the page at position, which may create its fragment. Any
            // exception gives null, so callers skip that page.
            val element = (adapter as? MainPagerAdapter)?.instantiateItem(binding.viewPager, position)
            (element as? FragmentContainerActivity)
        } catch (e: Exception) {
            null
        }
    }

    fun checkNotificationPermission() {
        // Runtime notification permission exists only from API 33. The request is made only when
        // it is not yet granted, and the launcher ignores the answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }
}
