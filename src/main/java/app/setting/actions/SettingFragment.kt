package app.setting.actions

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.viewBinding
import app.card.change.CardChangeStatusLiveData
import app.card.fragment.StepSetupStatusLiveData
import app.enjoy.dialog.RateDialogFragment
import app.network3.checkBadgeNotification
import app.ui.sheet.BaseViewModel
import app.ui.util.onError
import app.ui.util.onSuccess
import app.ui.util.setGone
import app.ui.util.setInvisible
import app.ui.util.setOnDebouncedClickListener
import app.ui.util.setVisible
import app.ui.util.startActivityWithExtras
import app.ui.util.withErrorHandling
import app.ui.util.withLoading
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.FragmentSettingBinding
import com.lanvirix.android.snapcard.ui.card.share.ShareCardActivity
import com.lanvirix.android.snapcard.ui.paywall.PaywallState
import com.lanvirix.android.snapcard.ui.setting.SettingViewModel
import kotlinx.coroutines.flow.launchIn

/**
 * The Settings tab (hosted by SettingHostFragment): account rows (e-mail, phone), the setup
 * progress, premium rows, notifications, appearance, sharing, rating, support, legal pages, sign
 * out and account deletion. Each row runs its handler from this package.
 */
class SettingFragment : HiltSettingsFragmentBase() {

    companion object

    val binding by viewBinding(FragmentSettingBinding::bind)

    val settingViewModel: SettingViewModel by viewModels()

    /** Notifications screen; its return may have marked notifications as read. */
    val pickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        requestBadgeNotification()
    }

    /** Manage subscription; a purchase made from there refreshes the tabs. */
    val cropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        MainRefreshHandler(this).invoke(it.resultCode)
    }

    /** E-mail / phone screens; RESULT_OK means the account changed and is read again. */
    val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == -1) requestUser()
    }

    override fun getViewModelOwner(): BaseViewModel = settingViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            viewSetupAccount.setOnDebouncedClickListener(MainActivityClickListener(this@SettingFragment))
            tvUpgrade.setOnDebouncedClickListener(ShowPaywallClick(this@SettingFragment))
            tvEmail.setOnDebouncedClickListener(SettingAuthClickListener(this@SettingFragment))
            textView4.setOnDebouncedClickListener(SettingAuthCallbackClickListener(this@SettingFragment))
            tvNotification.setOnDebouncedClickListener(DetailInsightClickListener(this@SettingFragment))
            tvAppearance.setOnDebouncedClickListener(AppearanceClickListener(this@SettingFragment))
            tvManageSubscription.setOnDebouncedClickListener(ManageSubscriptionClickListener(this@SettingFragment))
            tvShareCard.setOnDebouncedClickListener(SettingActionClickListener(this@SettingFragment))
            imgShare.setOnDebouncedClickListener(FragmentActionClick(this@SettingFragment))
            tvRateUs.setOnDebouncedClickListener(RateAppClick(this@SettingFragment))
            tvPlayStore.setOnDebouncedClickListener(OpenPlayStoreClick(this@SettingFragment))
            tvFeedback.setOnDebouncedClickListener {
                RateDialogFragment().show(childFragmentManager, RateDialogFragment::class.java.simpleName)
            }
            tvSupport.setOnDebouncedClickListener(OpenMessengerClick(this@SettingFragment))
            tvTerms.setOnDebouncedClickListener(OpenTermsWebPageClick(this@SettingFragment))
            tvPrivacy.setOnDebouncedClickListener(OpenPrivacyWebPageClick(this@SettingFragment))
            tvAbout.setOnDebouncedClickListener(OpenAboutWebPageClick(this@SettingFragment))
            tvSignOut.setOnDebouncedClickListener(ConfirmSignOutClick(this@SettingFragment))
            tvDeleteAccount.setOnDebouncedClickListener(ConfirmDeleteAccountClick(this@SettingFragment))
        }
        updateUpgradeVisibility()
        // The setup steps arrive with MainActivity's userMetadata answer; each answer redraws the
        // progress and reads the account again.
        StepSetupStatusLiveData.getInstance().observe(viewLifecycleOwner, SetupProgressCallback(this))
        CardChangeStatusLiveData.get().observe(viewLifecycleOwner) { RefreshSettingsHandler(this).invoke(it) }
    }

    /** GET users/me: the e-mail and phone rows show the account's values, or "not set". */
    fun requestUser() {
        settingViewModel.repository.getUser()
            .withLoading(settingViewModel)
            .withErrorHandling(settingViewModel)
            .onSuccess {
                binding.tvEmail.text = it.data?.email ?: getString(R.string.not_set)
                binding.textView4.text = it.data?.phoneNumber ?: getString(R.string.not_set)
            }
            .onError { showSnackbar(binding.root, it.message) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /** The unread dot of the notifications row, for the current card. */
    fun requestBadgeNotification() {
        val cardId = CardChangeStatusLiveData.get().getCurrentPair()?.first ?: return
        settingViewModel.repository.checkBadgeNotification(cardId)
            .withErrorHandling(settingViewModel)
            .onSuccess {
                if ((it.total ?: 0) > 0) binding.imgUnread.setVisible() else binding.imgUnread.setInvisible()
            }
            .onError { showSnackbar(binding.root, it.message) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /** The upgrade row is offered only while the premium flag is off. */
    fun updateUpgradeVisibility() {
        if (view == null) return
        if (PaywallState.getInstance()?.enabled == true) binding.tvUpgrade.setGone() else binding.tvUpgrade.setVisible()
    }

    /** Opens the share screen of the card currently shown on the card tab. */
    fun shareCard() {
        val cardId = CardChangeStatusLiveData.get().getCurrentPair()?.first ?: ""
        requireActivity().startActivityWithExtras(ShareCardActivity::class.java) { putString("card_id", cardId) }
    }
}
