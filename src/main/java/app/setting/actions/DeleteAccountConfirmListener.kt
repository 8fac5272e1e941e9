/*
 * Handles the answer to an account deletion prompt. On true, it removes this device's user, then
 * deletes the account, then wipes the stored session and restarts at onboarding. The calls are
 * chained, so deletion starts only after the device removal succeeds, and either failure shows its
 * message in a snackbar. Both flows run in the view lifecycle scope, so they stop if the view is
 * destroyed.
 */
package app.setting.actions

import android.provider.Settings
import androidx.lifecycle.lifecycleScope
import app.ui.util.onError
import app.ui.util.onSuccess
import app.ui.util.startActivityWithDefaults
import com.lanvirix.android.snapcard.ui.onboarding.OnboardingActivity
import kotlinx.coroutines.flow.launchIn

class DeleteAccountConfirmListener(private val fragment: SettingFragment) :
    Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        if (p1) {
            // ANDROID_ID is the device key; the !! below throws if it is null.
            val deviceId = Settings.Secure.getString(
                fragment.requireActivity().contentResolver,
                Settings.Secure.ANDROID_ID
            )
            fragment.settingViewModel.removeDeviceUser(deviceId!!).onSuccess {
                fragment.settingViewModel.onDeleteAccountConfirmed().onSuccess {
                    fragment.settingViewModel.localRepository.token = ""
                    fragment.settingViewModel.localRepository.userName = ""
                    // commit writes synchronously before onboarding starts.
                    fragment.settingViewModel.localRepository.sharedPreferences.edit()
                        .putBoolean("KEY_FIRST_TIME_OPEN_APP", true).commit()
                    fragment.activity?.startActivityWithDefaults(
                        OnboardingActivity::class.java
                    )
                    fragment.activity?.finishAffinity()
                }.onError {
                    fragment.showSnackbar(
                        fragment.binding.root,
                        it.message
                    )
                }.launchIn(fragment.viewLifecycleOwner.lifecycleScope)
            }.onError {
                fragment.showSnackbar(
                    fragment.binding.root,
                    it.message
                )
            }.launchIn(fragment.viewLifecycleOwner.lifecycleScope)
        }
    }
}
