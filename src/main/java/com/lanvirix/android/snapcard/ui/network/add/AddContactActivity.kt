/*
 * Hosts the add-contact fragment and handles back presses. The fragment is added under its class's
 * simple name only if no fragment with that tag exists, so a recreated activity keeps the restored
 * fragment instead of stacking a second one. Back finishes the activity, then calls
 * overrideExitRight.
 */
package com.lanvirix.android.snapcard.ui.network.add

import androidx.activity.OnBackPressedCallback
import app.binding.viewBinding
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.ActivityAddContactBinding
import dagger.hilt.android.AndroidEntryPoint
import app.ui.util.overrideExitRight
import app.ui.util.setResultWithExtras

@AndroidEntryPoint
class AddContactActivity : Hilt_AddContactActivity(){

    private val binding by viewBinding(ActivityAddContactBinding::inflate)
    /**
     * When true, back sets a result through setResultWithExtras before finishing; otherwise no
     * result is set here.
     */
    var resultSet = false

    override fun setupContent() {
        applyWindowStyle(false)
        if (supportFragmentManager.findFragmentByTag(AddContactFragment::class.java.simpleName) == null) {
            val scannerFragment = AddContactFragment()
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.frContainer, scannerFragment, AddContactFragment::class.java.simpleName)
            transaction.commit()
        }
        onBackPressedDispatcher.addCallback(this,object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (resultSet)
                    setResultWithExtras { }
                finish()
                overrideExitRight()
            }
        })
    }
}
