/*
 * Container that builds a new NetworkFragment whenever its view is created, keeps it in
 * networkFragment and displays it through showFragment.
 */
package app.network

import android.os.Bundle
import android.view.View
import app.ui.sheet.FragmentContainerActivity

class NetworkHostFragment : FragmentContainerActivity() {

    /**
     * lateinit, so reading it before onViewCreated throws UninitializedPropertyAccessException.
     */
    lateinit var networkFragment: NetworkFragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        networkFragment = NetworkFragment()
        showFragment(networkFragment)
    }
    companion object {

    }
}
