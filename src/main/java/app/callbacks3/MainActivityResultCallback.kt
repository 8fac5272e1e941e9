package app.callbacks3

import android.app.Activity

import com.lanvirix.android.snapcard.ui.main.MainActivity

import datastore.m_2

import network.NetworkTabFragment

import app.callbacks3.p0_2

import tabs.MainTab

class MainActivityResultCallback(val target: Any?) :
    m_2.a_2<Any?>,
    androidx.activity.result.ActivityResultCallback<Any?> {

    /** Reloads the network tab when it is shown, otherwise marks the activity for a reload. */
    override fun onActivityResult(result: Any?) {
        val activity = target as MainActivity

        result as androidx.activity.result.ActivityResult
        if (result.resultCode == Activity.RESULT_OK) {
            val index = activity.getBinding().viewPager.currentItem
            // This check only holds while the pager's page order matches MainTab's declaration
            // order.
            if (index == MainTab.NETWORK.ordinal) {
                // If the tab fragment is missing or of another type, nothing reloads and
                // needReload stays unset.
                val fragment = activity.getFragmentAt(MainTab.NETWORK.ordinal) as? NetworkTabFragment
                fragment?.networkFragment?.loadData(true)
            } else {
                activity.needReload = true
            }
        }
    }

    override fun invoke(listener: Any?) {
        val state = target as p0_2

        (listener as k3.a0_2.c_2).e0(state.f)
    }
}
