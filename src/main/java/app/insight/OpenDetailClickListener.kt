/*
 * Click handler that launches DetailInsightActivity for a result through the fragment's activity
 * launcher, passing is_open_notification true and the fragment's cardId.
 */
package app.insight

import android.view.View
import app.ui.util.launchActivityForResult
import com.lanvirix.android.snapcard.ui.insights.detail.DetailInsightActivity

internal class OpenDetailClickListener(
    private val fragment: InsightFragment
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        this.fragment.activityLauncher.launchActivityForResult(this.fragment.requireActivity() , DetailInsightActivity::class.java , {
            putBoolean("is_open_notification" , true)
            putString("card_id" , fragment.cardId)
        })
    }
}
