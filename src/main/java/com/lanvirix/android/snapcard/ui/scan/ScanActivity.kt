package com.lanvirix.android.snapcard.ui.scan

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.ActivityScanBinding
import dagger.hilt.android.AndroidEntryPoint
import app.binding.viewBinding
import scan.ScanTransactionAction
import app.ui.util.overrideEnterDown

@AndroidEntryPoint
class ScanActivity : Hilt_ScanActivity() {

    private val binding by viewBinding(ActivityScanBinding::inflate)
    override fun setupContent() {
        overridePopExit()
        // The first fragment stays off the back stack, so a count of zero means only it is
        // showing.
        // A recreated activity gets its fragment back from the saved state, so it is added only once.
        if (supportFragmentManager.findFragmentById(R.id.frContainer) == null) {
            replaceFragment(ScanFragment(), false, ScanTransactionAction)
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.popBackStack()
                } else {
                    finish()
                    // Back with nothing left to pop closes the activity instead of leaving an
                    // empty container.
                    overrideEnterDown()
                }
            }
        })
    }

    fun replaceFragment(
        fragment: Fragment,
        addToBackStack: Boolean,
        t: (FragmentTransaction) -> Unit
    ) {
        // The caller's action runs on the transaction before the add, so whatever it sets up also
        // covers this fragment.
        val transaction = supportFragmentManager.beginTransaction()
        t(transaction)
        // The tag is the class's simple name, so two instances of the same fragment class share
        // one tag.
        transaction.add(R.id.frContainer, fragment, fragment.javaClass.simpleName)
        if (addToBackStack) {
            transaction.addToBackStack(fragment.javaClass.simpleName)
        }
        transaction.commit()
    }

}
