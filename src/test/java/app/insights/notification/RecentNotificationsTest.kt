/*
 * Seeds notifications on the fixture's server, either written straight into server.notifications
 * or created by another user connecting through a real HTTP POST. Each test then opens the Insight
 * tab or the full list and checks rows, the unread dot, the stored read flag and the activity
 * result. openInsightTab hands back the tab's fragment only after it has a view and the card has
 * been made current. openList adds the bell tap and launches DetailInsightActivity from the intent
 * that tap recorded. RecyclerView rows are read only after the list is laid out by hand, and
 * server-side effects are polled with waitUntil.
 */
package app.insights.notification

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.card.change.CardChangeStatusLiveData
import app.insight.InsightFragment
import app.insight.InsightHostFragment
import app.ui.main.StepType
import com.google.gson.JsonObject
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.insights.detail.DetailInsightActivity
import com.lanvirix.android.snapcard.ui.main.MainActivity
import com.lanvirix.android.snapcard.ui.main.SignedInFixture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ui.connect.card.ConnectCardDialogFragment
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

// Notifications: the Insight tab shows the two latest notifications of the card
// (GET cards/{id}/notifications) and an unread dot (?read=false); the bell opens the full list
// (DetailInsightActivity, RecentNotificationFragment); opening a notification shows the
// connection's card and marks it read (PUT notifications/{id}), and back leaves with RESULT_OK so
// the tab's dot is asked again.
@RunWith(RobolectricTestRunner::class)
class RecentNotificationsTest : SignedInFixture() {

    /** A notification of the signed-in user's card from a user who connected with it. */
    private fun notify(card: String, from: String, title: String, at: Instant = Instant.now()): String {
        // Ids are built from the map's size, giving n0, n1 and so on, so they stay distinct only
        // while nothing is removed.
        val id = "n" + server.notifications.size
        server.notifications[id] = JsonObject().apply {
            addProperty("_id", id)
            addProperty("user", userId)
            addProperty("card", card)
            addProperty("connectUser", from)
            addProperty("type", "CONNECTION")
            addProperty("title", title)
            addProperty("body", title)
            // Every seeded notification starts unread, which is what the unread dot depends on.
            addProperty("read", false)
            // createdAt is written as UTC text with milliseconds, so a notification can be dated
            // back, such as three days ago for the older group.
            addProperty("createdAt", DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(at))
        }
        return id
    }

    private fun openInsightTab(cardId: String): InsightFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("is_open_from_splash", true)
        val activity = launchMain(intent)
        // Switching the pager page to the Insight tab lets its host fragment be created.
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
        // The !! fails if the position has no row after layout.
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
        // Picks the first position whose view type equals 2 instead of assuming a fixed index.
        val position = (0 until rows.adapter!!.itemCount).first { rows.adapter!!.getItemViewType(it) == 2 }
        userTap(rows.row(position))

        // Marking read happens on the server, so the test polls the stored read flag.
        waitUntil { server.notifications.getValue(id).get("read").asBoolean }
        shadowOf(Looper.getMainLooper()).idle()
        // The connection's card opens as a ConnectCardDialogFragment beside the list fragment.
        assertTrue(list.parentFragmentManager.fragments.any { it is ConnectCardDialogFragment })

        detail.onBackPressedDispatcher.onBackPressed()
        // Back must finish with RESULT_OK so the tab asks for its unread state again.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
    }

    /** [name] connects with [card] as the app does (POST contacts, a form); the stand-in notifies the card's owner. */
    private fun connects(card: String, name: String) {
        val other = server.createUser(email = "$name@example.com", name = name).get("_id").asString
        // The request goes straight to the server as the new user, with its own bearer token, so
        // the server creates the notification itself.
        val connection = URL(server.baseUrl + "contacts").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.setRequestProperty("Authorization", "Bearer " + server.issueTokens(other).first)
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.doOutput = true
        connection.outputStream.use { it.write("card=$card".toByteArray()) }
        // Any answer other than 200 fails the test here, before the list is opened.
        assertEquals(200, connection.responseCode)
    }

    /** The Insight tab's bell opens the full list. */
    private fun openList(card: String): RecentNotificationFragment {
        userTap(openInsightTab(card).binding.imgNotification)
        val detail = launch(DetailInsightActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        return detail.supportFragmentManager.fragments.filterIsInstance<RecentNotificationFragment>().single()
    }

    @Test
    fun theListGroupsNotificationsByDayAndShowsWhenEachCame() {
        val card = createCard("""{"name":"Work"}""")
        connects(card, "Ann")
        val bob = server.createUser(email = "bob@example.com", name = "Bob").get("_id").asString
        notify(card, bob, "Bob connected with you", Instant.now().minus(Duration.ofDays(1)))
        notify(card, bob, "Bob saw your card", Instant.now().minus(Duration.ofDays(3)))
        val rows = openList(card).binding.rcvRecentNotification
        // Six rows: three day headers and three notifications.
        waitUntil { rows.adapter?.itemCount == 6 }

        val shown = (0 until 6).map { position ->
            val row = rows.row(position)
            // A header row is the day's title itself; a notification row shows when it came.
            row.findViewById<TextView>(R.id.tvDay)?.text?.toString() ?: (row as TextView).text.toString()
        }
        // Row 1 is left out here because its age depends on how long the test has run.
        assertEquals(listOf("TODAY", "YESTERDAY", "24h", "LAST 7 DAYS", "2d"), shown.filterIndexed { i, _ -> i != 1 })
        // The stand-in's own notification came a moment ago.
        assertTrue(shown[1], shown[1].matches(Regex("\\d+s")))
    }

    @Test
    fun theEmptyTextShowsOnlyWhenThereAreNoNotifications() {
        val card = createCard("""{"name":"Work"}""")
        connects(card, "Ann")
        val list = openList(card)
        // Two rows, a header and the one connection notification, so the empty text must stay
        // hidden.
        waitUntil { list.binding.rcvRecentNotification.adapter?.itemCount == 2 }
        assertFalse(list.binding.tvEmpty.isShown)
    }
}
