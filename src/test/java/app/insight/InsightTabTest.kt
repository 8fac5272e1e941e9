package app.insight

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.card.change.CardChangeStatusLiveData
import app.insight.detail.TopPerformingLinkFragment
import app.ui.main.StepType
import com.lanvirix.android.snapcard.ui.insights.detail.DetailInsightActivity
import com.lanvirix.android.snapcard.ui.main.MainActivity
import com.lanvirix.android.snapcard.ui.main.SignedInFixture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.Instant

// Card insights: the Insight tab of the main screen asks GET insights/card/{id}
// for the period of the tab picked (7, 30 or 90 days) and shows views, link taps and connections;
// an unpaid user sees the top links blurred; "see all" opens the top-links list
// (DetailInsightActivity, TopPerformingLinkFragment) for the same card.
@RunWith(RobolectricTestRunner::class)
class InsightTabTest : SignedInFixture() {

    private lateinit var activity: MainActivity

    /**
     * The main screen on its Insight tab once the app has made [cardId] (the user's primary card)
     * current: the card tab does so when GET cards/primary answers, and the Insight tab then loads
     * the week, so a period picked before that answer would be put back to the week.
     */
    private fun openInsightTab(cardId: String): InsightFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("is_open_from_splash", true)
        activity = launchMain(intent)
        activity.binding.viewPager.currentItem = StepType.INSIGHT.ordinal
        shadowOf(Looper.getMainLooper()).idle()
        var fragment: InsightFragment? = null
        waitUntil {
            fragment = (activity.getFragmentAt(StepType.INSIGHT.ordinal) as? InsightHostFragment)
                ?.takeIf { it.isAdded }?.insightFragment?.takeIf { it.view != null }
            fragment != null
        }
        waitUntil { CardChangeStatusLiveData.get().getCurrentPair()?.first == cardId }
        return fragment!!
    }

    private fun RecyclerView.rowCount(): Int {
        measure(0, 0)
        layout(0, 0, 1000, 2000)
        return adapter?.itemCount ?: 0
    }

    @Test
    fun showsTheCountsOfThePickedPeriodAndBlursTopLinksForAnUnpaidUser() {
        val card = createCard("""{"name":"Work"}""")
        val now = Instant.now()
        repeat(3) { server.recordInsight(card, "PAGE_VIEW", at = now.minus(Duration.ofDays(1))) }
        server.recordInsight(card, "PAGE_VIEW", at = now.minus(Duration.ofDays(20)))
        server.recordInsight(card, "LINK_TAP", "https://shop.example", "Shop", now.minus(Duration.ofDays(2)))
        server.recordInsight(card, "LINK_TAP", "https://shop.example", "Shop", now.minus(Duration.ofDays(2)))
        server.recordInsight(card, "CONNECTION", at = now.minus(Duration.ofDays(3)))

        val insight = openInsightTab(card)
        waitUntil { insight.binding.tvPageViewsCount.text.toString() == "3" }
        assertEquals("2", insight.binding.tvLinkTapCount.text.toString())
        assertEquals("1", insight.binding.tvConnectionCount.text.toString())
        // Unpaid (the billing stand-in answers unpaid): the links are covered by the blur and the
        // "Unlock Pro" group.
        waitUntil { insight.binding.groupPremium.visibility == View.VISIBLE }

        // "Last 30 days" takes in the view of 20 days ago.
        insight.binding.tabLayoutDay.getTabAt(1)!!.select()
        waitUntil { insight.binding.tvPageViewsCount.text.toString() == "4" }
    }

    @Test
    fun seeAllOpensTheTopLinksOfTheSameCard() {
        val card = createCard("""{"name":"Work"}""")
        server.recordInsight(card, "LINK_TAP", "https://shop.example", "Shop")
        server.recordInsight(card, "LINK_TAP", "https://blog.example", "Blog")
        server.recordInsight(card, "LINK_TAP", "https://shop.example", "Shop")
        val insight = openInsightTab(card)
        waitUntil { insight.topLinksShown() }

        userTap(insight.binding.tvViewAllPerformingLinks)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(DetailInsightActivity::class.java.name, started.component!!.className)
        assertFalse(started.getBooleanExtra("is_open_notification", true))
        assertEquals(card, started.getStringExtra("card_id"))

        val detail = launch(DetailInsightActivity::class.java, started)
        val links = detail.supportFragmentManager.fragments.filterIsInstance<TopPerformingLinkFragment>().single()
        val list = links.requireView().findViewById<RecyclerView>(com.lanvirix.android.snapcard.R.id.rcvTopPerformingLinks)
        waitUntil { list.rowCount() == 2 }
        assertEquals("3", links.requireView().findViewById<android.widget.TextView>(com.lanvirix.android.snapcard.R.id.tvLinkTabCount).text.toString())
    }

    private fun InsightFragment.topLinksShown() = topLinks().isNotEmpty()

    private fun InsightFragment.topLinks() =
        binding.rcvTopPerformingLinks.adapter?.let { (0 until it.itemCount).toList() } ?: emptyList<Int>()
}
