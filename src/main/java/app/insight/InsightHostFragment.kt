/*
 * Hosts an InsightFragment: once the view is created, it builds a new instance, stores it and
 * shows it.
 */
package app.insight

import android.os.Bundle
import android.view.View
import app.ui.sheet.FragmentContainerActivity

class InsightHostFragment : FragmentContainerActivity() {
    companion object
    /**
     * Reading this before onViewCreated throws UninitializedPropertyAccessException.
     */
    public lateinit var insightFragment: InsightFragment
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        insightFragment = InsightFragment()
        showFragment(insightFragment)
    }
}
