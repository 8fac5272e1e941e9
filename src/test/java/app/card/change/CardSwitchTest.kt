/*
 * Each test first creates cards on the fixture's server. openSwitcher then starts MainActivity,
 * waits for the Card tab to hold a card and taps its title, and the test reads the switcher from
 * that tab's child fragments. Assertions check both the switcher's list and server.cards, so a
 * change must reach the server and also come back into the UI. The card manager is started for
 * result but never run by Robolectric, so the helpers launch it by hand and feed its result back
 * to MainActivity.
 */
package app.card.change

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.card.CreateEditDialogFragment
import app.card.fragment.CardFragment
import app.card.fragment.HostFragment
import app.ui.main.StepType
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.card.change.edit.CardEditActivity
import com.lanvirix.android.snapcard.ui.card.change.edit.CardEditFragment
import com.lanvirix.android.snapcard.ui.main.MainActivity
import com.lanvirix.android.snapcard.ui.main.SignedInFixture
import com.lanvirix.android.snapcard.ui.paywall.PaywallActivity
import android.widget.Button
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Switching and creating cards from the Card tab's card switcher (J19): the user's cards listed,
// a tap making another one current, a new card created by name (more than the free number only
// for premium users), "Edit" opening the card manager.
@RunWith(RobolectricTestRunner::class)
class CardSwitchTest : SignedInFixture() {

    /**
     * Both fields are set only by openSwitcher, so every test calls it before reading them.
     */
    private lateinit var activity: MainActivity
    private lateinit var cardTab: CardFragment

    private fun openSwitcher(): CardSwitchDialogFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("is_open_from_splash", true)
        activity = launch(MainActivity::class.java, intent)
        // The title is tapped next, so the wait is for the Card tab's HostFragment to have loaded
        // a card first.
        waitUntil {
            (activity.getFragmentAt(StepType.CARD.ordinal) as? HostFragment)?.cardFragment?.card != null
        }
        cardTab = (activity.getFragmentAt(StepType.CARD.ordinal) as HostFragment).cardFragment
        click(cardTab.binding.tvSnapcard)
        // Idling the main looper commits the dialog's transaction; single() then fails if no
        // switcher or more than one is showing.
        shadowOf(Looper.getMainLooper()).idle()
        val switcher = cardTab.childFragmentManager.fragments.filterIsInstance<CardSwitchDialogFragment>().single()
        // The switcher fills its list after it is shown, so tests wait until the cards have
        // arrived.
        waitUntil { switcher.cards.isNotEmpty() }
        return switcher
    }

    private fun RecyclerView.row(position: Int) = run {
        // Under Robolectric the list has not been laid out, so it is measured and laid out at 1000
        // by 2000 to bind view holders; the !! fails the test when the position has no bound row.
        measure(0, 0)
        layout(0, 0, 1000, 2000)
        findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun listsTheCardsAndSwitchesToTheOneTapped() {
        createCard("""{"name":"Work"}""")
        val side = createCard("""{"name":"Side"}""")
        val switcher = openSwitcher()
        // The switcher lists cards in the order they were created.
        assertEquals(listOf("Work", "Side"), switcher.cards.map { it.name })

        // Row 1 is "Side", the second card created.
        click(switcher.binding.recyclerViewCards.row(1))
        waitUntil { cardTab.cardId == side }
        waitUntil { cardTab.binding.tvSnapcard.text.toString() == "Side" }
        // Picking a card dismisses the switcher, which may still be removing or may already be
        // gone.
        assertTrue(switcher.isRemoving || !switcher.isAdded)
    }

    @Test
    fun createsACardByName() {
        createCard("""{"name":"Work"}""")
        val switcher = openSwitcher()
        click(switcher.binding.btnCreate)
        shadowOf(Looper.getMainLooper()).idle()
        val prompt = switcher.childFragmentManager.fragments.filterIsInstance<CreateEditDialogFragment>().single()
        val name = prompt.requireView().findViewById<EditText>(R.id.edtUserId)
        val save = prompt.requireView().findViewById<Button>(R.id.btnSave)

        // A card needs a name.
        assertFalse(save.isEnabled)
        name.setText("   ")
        // A name made only of spaces still keeps Save disabled, so blank names are rejected, not
        // just empty ones.
        assertFalse(save.isEnabled)
        name.setText("Side")
        assertTrue(save.isEnabled)
        click(save)

        // The new card must reach the server first and then appear in the switcher's list.
        waitUntil { server.cards.values.any { it.get("name")?.asString == "Side" } }
        waitUntil { switcher.cards.any { it.name == "Side" } }
    }

    @Test
    fun pastTheFreeNumberOfCardsAnUnpaidUserIsShownThePaywall() {
        createCard("""{"name":"Work"}""")
        createCard("""{"name":"Side"}""")
        val switcher = openSwitcher()
        click(switcher.binding.btnCreate)
        shadowOf(Looper.getMainLooper()).idle()

        // With two cards already on the server, Create sends an unpaid user to PaywallActivity, no
        // name prompt opens and the server still holds exactly 2 cards.
        assertEquals(PaywallActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(switcher.childFragmentManager.fragments.none { it is CreateEditDialogFragment })
        assertEquals(2, server.cards.size)
    }

    /** Taps "Edit" in [switcher]: the card manager, as the switcher starts it, and that start. */
    private fun openManager(switcher: CardSwitchDialogFragment): Pair<CardEditActivity, Intent> {
        click(switcher.binding.tvEdit)
        // The switcher starts the manager for result; the test takes that intent and launches the
        // activity itself.
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        val manager = launch(CardEditActivity::class.java, started)
        waitUntil { manager.supportFragmentManager.fragments.filterIsInstance<CardEditFragment>().single().cards.isNotEmpty() }
        return manager to started
    }

    /** The card manager's result, once it has finished, goes back to the switcher. */
    private fun returnFrom(manager: CardEditActivity, started: Intent) {
        waitUntil { manager.isFinishing }
        // The manager's result code and data go to MainActivity as if the started activity had
        // returned, then the looper is idled so the switcher handles them.
        shadowOf(activity).receiveResult(started, shadowOf(manager).resultCode, shadowOf(manager).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theManagersAddAsksForTheNewCardsName() {
        createCard("""{"name":"Work"}""")
        val switcher = openSwitcher()
        val (manager, started) = openManager(switcher)
        click(manager.supportFragmentManager.fragments.filterIsInstance<CardEditFragment>().single().binding.btnAddCard)
        returnFrom(manager, started)

        // Add in the manager closes it, and the prompt for the new card's name then opens in the
        // switcher.
        val prompt = switcher.childFragmentManager.fragments.filterIsInstance<CreateEditDialogFragment>().single()
        prompt.requireView().findViewById<EditText>(R.id.edtUserId).setText("Side")
        click(prompt.requireView().findViewById<Button>(R.id.btnSave))
        waitUntil { server.cards.values.any { it.get("name")?.asString == "Side" } }
    }

    @Test
    fun deletingTheShownCardInTheManagerShowsTheFirstCardLeft() {
        val work = createCard("""{"name":"Work"}""")
        val side = createCard("""{"name":"Side"}""")
        click(openSwitcher().binding.recyclerViewCards.row(1))
        waitUntil { cardTab.cardId == side }
        click(cardTab.binding.tvSnapcard)
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping the title again opens a second switcher while the first one may still be
        // removing, so only the one that is not removing is used.
        deleteInManager(cardTab.childFragmentManager.fragments.filterIsInstance<CardSwitchDialogFragment>().single { !it.isRemoving }, 1, side)

        waitUntil { cardTab.cardId == work }
        waitUntil { cardTab.binding.tvSnapcard.text.toString() == "Work" }
    }

    @Test
    fun deletingTheShownPrimaryCardInTheManagerShowsTheCardLeft() {
        val clinic = createCard("""{"name":"Clinic"}""")
        val football = createCard("""{"name":"Football"}""")
        val switcher = openSwitcher()
        // The first card created is current before anything is deleted.
        assertEquals(clinic, cardTab.cardId)
        deleteInManager(switcher, 0, clinic)

        waitUntil { cardTab.cardId == football }
        waitUntil { cardTab.binding.tvSnapcard.text.toString() == "Football" }
    }

    /** Deletes [id], the card at [position], in the manager opened from [switcher]; Done once the list has dropped it. */
    private fun deleteInManager(switcher: CardSwitchDialogFragment, position: Int, id: String) {
        val (manager, started) = openManager(switcher)
        val list = manager.supportFragmentManager.fragments.filterIsInstance<CardEditFragment>().single()
        click(list.binding.recyclerView.row(position).findViewById<android.view.View>(R.id.imgDelete))
        // The confirm dialog is added to the manager list's parent fragment manager, not to the
        // list's own child manager.
        val confirm = list.parentFragmentManager.fragments.filterIsInstance<app.card.ConfirmDialogFragment>().single()
        click(confirm.requireView().findViewById<android.view.View>(R.id.btnConfirm))
        // The manager drops the row (and notes a deleted current card) when the server's answer comes.
        waitUntil { id !in server.cards && list.cards.none { it.id == id } }
        // Done is tapped only after the row is gone, so the result the manager returns already
        // includes the deletion.
        click(list.binding.tvDone)
        returnFrom(manager, started)
    }

    @Test
    fun editOpensTheCardManager() {
        createCard("""{"name":"Work"}""")
        val switcher = openSwitcher()
        click(switcher.binding.tvEdit)
        // Only the class of the activity started for result is checked; the manager itself is not
        // launched here.
        assertEquals(CardEditActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component?.className)
    }
}
