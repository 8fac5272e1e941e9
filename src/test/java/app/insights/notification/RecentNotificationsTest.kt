package app.insights.notification

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.card.change.CardChangeStatusLiveData
import app.insight.InsightFragment
import app.insight.InsightHostFragment
import app.ui.main.StepType
import com.google.gson.JsonObject
import com.lanvirix.android.snapcard.ui.insights.detail.DetailInsightActivity
import com.lanvirix.android.snapcard.ui.main.MainActivity
import com.lanvirix.android.snapcard.ui.main.SignedInFixture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ui.connect.card.ConnectCardDialogFragment
import java.time.Instant

// Notifications (issue 14, job 2): the Insight tab shows the two latest notifications of the card
// (GET cards/{id}/notifications) and an unread dot (?read=false); the bell opens the full list
// (DetailInsightActivity, RecentNotificationFragment); opening a notification shows the
// connection's card and marks it read (PUT notifications/{id}), and back leaves with RESULT_OK so
// the tab's dot is asked again.
@RunWith(RobolectricTestRunner::class)
class RecentNotificationsTest : SignedInFixture() {

    /** A notification of the signed-in user's card from a user who connected with it. */
    private fun notify(card: String, from: String, title: String): String {
        val id = "n" + server.notifications.size
        server.notifications[id] = JsonObject().apply {
            addProperty("_id", id)
            addProperty("user", userId)
            addProperty("card", card)
            addProperty("connectUser", from)
            addProperty("type", "CONNECTION")
            addProperty("title", title)
            addProperty("body", title)
            addProperty("read", false)
            addProperty("createdAt", Instant.now().toString())
        }
        return id
    }

    private fun openInsightTab(cardId: String): InsightFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("is_open_from_splash", true)
        val activity = launchMain(intent)
        activity.binding.viewPager.currentItem = StepType.INSIGHT.ordinal
        var fragment: InsightFragment? = null
        waitUntil {
            fragment = (activity.getFragmentAt(StepType.INSIGHT.ordinal) as? InsightHostFragment)
                ?.takeIf { it.isAdded }?.insightFragment?.takeIf { it.view != null }
            fragment != null
        }
        // The app makes the primary card current itself (GET cards/primary); the tab then loads.
        waitUntil { CardChangeStatusLiveData.get().getCurrentPair()?.first == cardId }
        return fragment!!
    }

    private fun RecyclerView.row(position: Int): View {
        measure(0, 0)
        layout(0, 0, 1000, 2000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun theTabShowsTheLatestNotificationsAndTheUnreadDot() {
        val card = createCard("""{"name":"Work"}""")
        val ann = server.createUser(email = "ann@example.com", name = "Ann").get("_id").asString
        notify(card, ann, "Ann connected with you")
        val insight = openInsightTab(card)

        waitUntil { insight.notifications.size == 1 }
        assertEquals("Ann connected with you", insight.notifications.single().title)
        waitUntil { insight.binding.imgUnread.visibility == View.VISIBLE }
    }

    @Test
    fun openingANotificationShowsTheCardAndMarksItRead() {
        val card = createCard("""{"name":"Work"}""")
        val ann = server.createUser(email = "ann@example.com", name = "Ann").get("_id").asString
        val id = notify(card, ann, "Ann connected with you")
        val insight = openInsightTab(card)
        waitUntil { insight.notifications.size == 1 }

        userTap(insight.binding.imgNotification)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(DetailInsightActivity::class.java.name, started.component!!.className)
        assertTrue(started.getBooleanExtra("is_open_notification", false))
        assertEquals(card, started.getStringExtra("card_id"))

        val detail = launch(DetailInsightActivity::class.java, started)
        val list = detail.supportFragmentManager.fragments.filterIsInstance<RecentNotificationFragment>().single()
        val rows = list.binding.rcvRecentNotification
        waitUntil { (rows.adapter?.itemCount ?: 0) >= 2 } // the day's header and the notification
        val position = (0 until rows.adapter!!.itemCount).first { rows.adapter!!.getItemViewType(it) == 2 }
        userTap(rows.row(position))

        waitUntil { server.notifications.getValue(id).get("read").asBoolean }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(list.parentFragmentManager.fragments.any { it is ConnectCardDialogFragment })

        detail.onBackPressedDispatcher.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
    }
}
