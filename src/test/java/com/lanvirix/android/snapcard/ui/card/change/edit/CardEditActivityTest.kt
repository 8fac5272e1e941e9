/*
 * Runs CardEditActivity on Robolectric against the server and drives its CardEditFragment's list
 * of the user's cards. Each test seeds cards with createCard, opens the screen and waits for the
 * fragment's cards to load. It then taps row icons or calls the adapter directly, and checks both
 * the fragment's list and the server's records. The tests rely on rows appearing in creation
 * order, so the first card created is row 0.
 */
package com.lanvirix.android.snapcard.ui.card.change.edit

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.card.ConfirmDialogFragment
import app.card.CreateEditDialogFragment
import app.card.edit.CardEditAdapter
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.main.SignedInFixture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Managing my cards (J19, CardEditActivity opened from the switcher's "Edit"): rename, delete
// (not the last card), and reorder, the new order sent when the screen is left.
@RunWith(RobolectricTestRunner::class)
class CardEditActivityTest : SignedInFixture() {

    /**
     * Assigned by openManager and read later for the finishing state and the result code.
     */
    private lateinit var activity: CardEditActivity

    private fun openManager(): CardEditFragment {
        activity = launch(CardEditActivity::class.java)
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<CardEditFragment>().single()
        // A non-empty list means the cards have loaded before any row is touched.
        waitUntil { fragment.cards.isNotEmpty() }
        return fragment
    }

    private fun CardEditFragment.row(position: Int): View {
        val list: RecyclerView = binding.recyclerView
        // A manual layout binds rows in Robolectric; the !! fails if the row at position was not
        // bound.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun renamesACard() {
        val id = createCard("""{"name":"Work"}""")
        val fragment = openManager()
        click(fragment.row(0).findViewById<View>(R.id.imgEdit))
        // Lets the rename prompt be shown before it is looked up in the child manager.
        shadowOf(Looper.getMainLooper()).idle()
        val prompt = fragment.childFragmentManager.fragments.filterIsInstance<CreateEditDialogFragment>().single()
        // The prompt starts with the card's current name.
        assertEquals("Work", prompt.requireView().findViewById<EditText>(R.id.edtUserId).text.toString())
        prompt.requireView().findViewById<EditText>(R.id.edtUserId).setText("Office")
        click(prompt.requireView().findViewById<Button>(R.id.btnSave))

        waitUntil { card(id)?.get("name")?.asString == "Office" }
        // The fragment's own list also shows the new name.
        assertEquals("Office", fragment.cards[0].name)
    }

    @Test
    fun deletesACardOnceConfirmed() {
        createCard("""{"name":"Work"}""")
        val side = createCard("""{"name":"Side"}""")
        val fragment = openManager()
        click(fragment.row(1).findViewById<View>(R.id.imgDelete))
        shadowOf(Looper.getMainLooper()).idle()
        // The delete confirmation lives in the parent fragment manager, unlike the rename prompt.
        val confirm = fragment.parentFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().single()
        click(confirm.requireView().findViewById<View>(R.id.btnConfirm))

        // The row goes when the server's answer comes, after the server has dropped the card.
        waitUntil { side !in server.cards && fragment.cards.map { it.name } == listOf("Work") }
    }

    @Test
    fun theLastCardIsNotOfferedForDeleting() {
        val only = createCard("""{"name":"Work"}""")
        val fragment = openManager()
        click(fragment.row(0).findViewById<View>(R.id.imgDelete))
        shadowOf(Looper.getMainLooper()).idle()
        // With one card left, deleting shows a MessageDialog, no confirmation appears, and the
        // server still holds the card.
        assertTrue(fragment.childFragmentManager.fragments.any { it is app.dialog.MessageDialog })
        assertTrue(fragment.parentFragmentManager.fragments.none { it is ConfirmDialogFragment })
        assertNotNull(server.cards[only])
    }

    @Test
    fun aNewOrderIsSentWhenTheScreenIsLeft() {
        val work = createCard("""{"name":"Work"}""")
        val side = createCard("""{"name":"Side"}""")
        val fragment = openManager()
        // The drag of the second row above the first.
        (fragment.binding.recyclerView.adapter as CardEditAdapter).onMove(1, 0)
        assertEquals(listOf("Side", "Work"), fragment.cards.map { it.name })

        // Leaving the screen sends each card's list index as its priority, so Side gets 0 and Work
        // gets 1.
        click(fragment.binding.tvDone)
        waitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(0, card(side)!!.get("priority").asInt)
        assertEquals(1, card(work)!!.get("priority").asInt)
    }
}
