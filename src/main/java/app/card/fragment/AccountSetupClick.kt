/*
 * Click handler that hides the account-setup group and saves a true KEY_SHOW_ACCOUNT_SET_UP flag
 * in shared preferences.
 */
package app.card.fragment

import android.view.View
import androidx.constraintlayout.widget.Group
import app.ui.util.setGone

internal class AccountSetupClick(private val owner: CardFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        val fragment = owner
        val group: Group = fragment.binding.grSetupAccount
        group.setGone()
        val editor = fragment.cardViewModel.localRepository.sharedPreferences.edit()
        editor.putBoolean("KEY_SHOW_ACCOUNT_SET_UP", true)
        // commit writes synchronously before returning, unlike apply.
        editor.commit()
    }
}
