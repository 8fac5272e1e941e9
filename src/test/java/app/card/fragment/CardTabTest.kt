/*
 * Exercises the main screen's Card tab under Robolectric against the fixture's server. Each test
 * seeds cards or content blocks through createCard and call, opens the tab, and taps views. It
 * then checks the fragment's bindings, the activities the shadow recorded as started, or the
 * server's stored state. openCardTab and moreAction are the shared paths: the first launches
 * MainActivity and waits until the card fragment holds a loaded card, and the second opens the
 * more-actions sheet and taps one action row. Server answers arrive asynchronously, so checks on
 * server or view state go through waitUntil, and the main looper is idled after taps that add a
 * dialog or sheet.
 */
package app.card.fragment

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.CardAction
import app.ui.actionmore.ActionMoreCardDialog
import app.ui.main.StepType
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.card.add.CardAddContentActivity
import com.lanvirix.android.snapcard.ui.card.change.edit.bio.CardEditBioActivity
import com.lanvirix.android.snapcard.ui.card.change.edit.bio.CardEditBioFragment
import com.lanvirix.android.snapcard.ui.card.change.edit.social.CardEditSocialActivity
import com.lanvirix.android.snapcard.ui.card.content.edit.CardContentEditActivity
import com.lanvirix.android.snapcard.ui.main.MainActivity
import com.lanvirix.android.snapcard.ui.main.SignedInFixture
import com.lanvirix.android.snapcard.ui.paywall.PaywallActivity
import com.lanvirix.android.snapcard.ui.paywall.PaywallState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

// The Card tab (J13): my primary card with its contents and social icons, its profile link
// copied, its public page previewed, the guide tour; the avatar changed from the card page; the
// more-actions sheet (duplicate, set primary, delete) and the profile URL editor; adding a content
// block, up to the free tier's limit.
@RunWith(RobolectricTestRunner::class)
class CardTabTest : SignedInFixture() {

    /**
     * Set by openCardTab and by the no-card test; later steps read started activities, system
     * services and strings from it, so a launch must come first.
     */
    private lateinit var activity: MainActivity

    /**
     * Returns only once the fragment on the CARD page holds a card, so callers can read its
     * bindings at once.
     */
    private fun openCardTab(): CardFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("is_open_from_splash", true)
        activity = launch(MainActivity::class.java, intent)
        var fragment: CardFragment? = null
        waitUntil {
            // Re-read on each poll: the host page or its cardFragment may not exist yet, and the
            // safe cast then gives null until both are there.
            fragment = (activity.getFragmentAt(StepType.CARD.ordinal) as? HostFragment)?.cardFragment
            fragment?.card != null
        }
        // Cannot be null here, because the loop only ends when fragment?.card is non-null, which
        // needs fragment itself to be non-null.
        return fragment!!
    }

    /**
     * Taps the row whose adapter position equals the action's ordinal, so it relies on the sheet
     * listing CardAction values in declaration order with none left out.
     */
    private fun moreAction(fragment: CardFragment, action: CardAction) {
        click(fragment.binding.imgOptionMenu)
        // Idling lets the transaction that adds the sheet run; single() then throws if there is no
        // sheet or more than one.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val sheet = fragment.childFragmentManager.fragments.filterIsInstance<ActionMoreCardDialog>().single()
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.recycleViewAction)
        // The list has no size in a test, so it is measured and laid out by hand; without that,
        // findViewHolderForAdapterPosition returns null and the !! fails.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        click(list.findViewHolderForAdapterPosition(action.ordinal)!!.itemView)
        // Lets the tap's effects, such as an activity start or a confirm dialog, settle before the
        // caller checks them.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun showsThePrimaryCardWithItsDetails() {
        // All the fields are seeded so each text view can be compared with a known value.
        createCard("""{"name":"Work","profileName":"Jane Doe","jobTitle":"Designer","companyName":"Acme","bio":"Hello","uri":"janedoe"}""")
        val fragment = openCardTab()

        assertEquals("Work", fragment.binding.tvSnapcard.text.toString())
        assertEquals("Jane Doe", fragment.binding.tvName.text.toString())
        // The job line comes from a formatted string resource, so the expected text uses the same
        // resource with job title and company as arguments.
        assertEquals(activity.getString(R.string.card_job_desc_at, "Designer", "Acme"), fragment.binding.tvDesJob.text.toString())
        assertEquals("Hello", fragment.binding.tvBioDes.text.toString())
        // Only containment is checked, because the view shows the slug inside a longer URL.
        assertTrue(fragment.binding.tvProfileUrl.text.toString().contains("janedoe"))
    }

    @Test
    fun copiesTheProfileLink() {
        createCard("""{"name":"Work","uri":"janedoe"}""")
        val fragment = openCardTab()
        click(fragment.binding.imgCopy)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard must hold exactly the text the profile URL view shows, whatever the view
        // adds around the slug.
        assertEquals(fragment.binding.tvProfileUrl.text.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun previewsThePublicPageAndSharesItsLink() {
        createCard("""{"name":"Work","uri":"janedoe"}""")
        val fragment = openCardTab()
        click(fragment.binding.tvPreview)
        // Idle so the PreviewFragment added by the tap is in the child fragment manager.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val preview = fragment.childFragmentManager.fragments.filterIsInstance<PreviewFragment>().single()
        assertEquals("https://profile.example/janedoe", shadowOf(preview.binding.webView).lastLoadedUrl)

        click(preview.binding.rightImageView)
        // The share tap starts a chooser; the real send intent sits in its EXTRA_INTENT, and that
        // intent's EXTRA_TEXT carries the page link.
        val chooser = shadowOf(activity).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://profile.example/janedoe", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theGuideTourRunsOnceAndIsRemembered() {
        // Starting from false makes the tour show; the test then checks that the flag turns true
        // once the tour ends.
        prefs().edit().putBoolean("KEY_SHOW_GUIDE_TOUR", false).commit()
        createCard("""{"name":"Work"}""")
        openCardTab()
        val decor = activity.window.decorView as ViewGroup
        // The tour adds its mask as a new child of the decor view, so the wait ends when a second
        // child appears, and the last child is taken as the mask.
        waitUntil { decor.childCount > 1 }
        val mask = decor.getChildAt(decor.childCount - 1)
        // Three taps step the tour to its end, after which the flag is saved and the mask is
        // detached, leaving its parent null.
        repeat(3) {
            mask.performClick()
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        assertTrue(prefs().getBoolean("KEY_SHOW_GUIDE_TOUR", false))
        assertNull(mask.parent)
    }

    @Test
    fun changesTheAvatarWithAnUploadedPhoto() {
        val id = createCard("""{"name":"Work"}""")
        val fragment = openCardTab()
        // A small file of fixed bytes is written to the cache, so the bytes stored on the server
        // can be compared with it afterwards.
        val photo = File(activity.cacheDir, "me.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 1, 2, 3)) }

        click(fragment.binding.imgAvatar)
        // The avatar tap starts an activity for result; receiveResult answers that same request
        // with RESULT_OK and the file URI, in place of a real picker.
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        // Upload and card update are asynchronous, so the test polls the server until the card
        // gains an avatar object.
        waitUntil { card(id)?.getAsJsonObject("avatar") != null }
        val src = card(id)!!.getAsJsonObject("avatar").get("src").asString
        // The src must point into the server's files path; the part after files/ is the key used
        // to fetch the stored bytes.
        assertTrue(src.startsWith(server.rootUrl + "files/"))
        // The uploaded photo is what the avatar points at.
        org.junit.Assert.assertArrayEquals(photo.readBytes(), server.files.getValue(src.substringAfter("files/")).bytes)
    }

    @Test
    fun duplicatingIsForPremiumUsers() {
        createCard("""{"name":"Work"}""")
        val fragment = openCardTab()
        // With PaywallState not enabled, the duplicate action starts PaywallActivity and the
        // server still holds one card.
        moreAction(fragment, CardAction.DUPLICATE)
        // Unpaid: the paywall, and no copy.
        assertEquals(PaywallActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals(1, server.cards.size)

        // Turning the shared PaywallState on makes the user count as paid; the finally block turns
        // it off again, even when the wait fails, so later tests see the default.
        PaywallState.Companion.getInstance()!!.enabled = true
        try {
            moreAction(fragment, CardAction.DUPLICATE)
            // A second card on the server shows that the copy was made.
            waitUntil { server.cards.size == 2 }
        } finally {
            PaywallState.Companion.getInstance()!!.enabled = false
        }
    }

    @Test
    fun addContentOpensTheAddScreenForThisCard() {
        val id = createCard("""{"name":"Work"}""")
        // One block exists, so the add screen should be told the current size is 1.
        call("POST", "cardContents", """{"card":"$id","type":"paragraph","paragraph":"One"}""")
        withRemoteConfigDefaults { click(openCardTab().binding.tvAddContent) }
        val add = shadowOf(activity).nextStartedActivity
        assertEquals(CardAddContentActivity::class.java.name, add.component?.className)
        assertEquals(id, add.getStringExtra("EXTRA_CARD_ID"))
        // The -1 default makes a missing extra fail the check instead of passing as 0.
        assertEquals(1, add.getIntExtra("EXTRA_SIZE", -1))
    }

    @Test
    fun aFreeCardFullOfBlocksShowsThePaywall() {
        val id = createCard("""{"name":"Work"}""")
        // The free tier holds free_limit_add_content (3) blocks.
        repeat(3) { call("POST", "cardContents", """{"card":"$id","type":"paragraph","paragraph":"Block $it"}""") }
        withRemoteConfigDefaults { click(openCardTab().binding.tvAddContent) }
        // Drains every started activity, since nextStartedActivity returns null once none are left
        // and so ends the sequence; the paywall must be first and the add screen must not appear
        // at all.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList()
        assertEquals(PaywallActivity::class.java.name, started.first())
        assertFalse(CardAddContentActivity::class.java.name in started)
    }

    @Test
    fun deletesTheCardOnceConfirmed() {
        val first = createCard("""{"name":"Work"}""")
        val second = createCard("""{"name":"Side"}""")
        val fragment = openCardTab()
        // The first card created is the one the tab shows before the delete.
        assertEquals(first, fragment.cardId)

        moreAction(fragment, CardAction.DELETE_CARD)
        // The confirm dialog is found in the parent fragment manager, while the sheet lives in the
        // child manager.
        val confirm = fragment.parentFragmentManager.fragments.filterIsInstance<app.card.ConfirmDialogFragment>().single()
        click(confirm.requireView().findViewById<android.view.View>(R.id.btnConfirm))

        // Both must hold: the server has dropped the first card, and the fragment has moved its
        // cardId to the remaining one; the title updates separately, hence the second wait.
        waitUntil { first !in server.cards && fragment.cardId == second }
        waitUntil { fragment.binding.tvSnapcard.text.toString() == "Side" }
    }

    @Test
    fun theLastCardCannotBeDeleted() {
        val only = createCard("""{"name":"Work"}""")
        val fragment = openCardTab()
        moreAction(fragment, CardAction.DELETE_CARD)
        val confirm = fragment.parentFragmentManager.fragments.filterIsInstance<app.card.ConfirmDialogFragment>().single()
        click(confirm.requireView().findViewById<android.view.View>(R.id.btnConfirm))

        // With a single card, confirming ends in a MessageDialog in the child manager, and the
        // server keeps the card.
        waitUntil { fragment.childFragmentManager.fragments.any { it is app.dialog.MessageDialog } }
        assertNotNull(server.cards[only])
    }

    @Test
    fun editsTheProfileUrl() {
        val id = createCard("""{"name":"Work","uri":"janedoe"}""")
        val fragment = openCardTab()
        click(fragment.binding.imgEditUrl)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<CardEditUrlProfileDialogFragment>().single()
        dialog.binding.edtProfileUrl.setText("jane-new")
        // Save stays disabled until the new slug has been checked, so the test waits for it to
        // become enabled before tapping.
        waitUntil { dialog.binding.btnSave.isEnabled }
        click(dialog.binding.btnSave)

        // The server's card and the shown URL update separately, each with its own wait.
        waitUntil { card(id)?.get("uri")?.asString == "jane-new" }
        waitUntil { fragment.binding.tvProfileUrl.text.toString().contains("jane-new") }
    }

    @Test
    fun aTakenProfileUrlCannotBeSaved() {
        createCard("""{"name":"Other","uri":"taken"}""")
        // Flagged primary so the tab shows this card rather than the first-created card, which
        // owns the slug the test then tries to take.
        val id = createCard("""{"name":"Work","uri":"janedoe","primaryEnabled":true}""")
        val fragment = openCardTab()
        click(fragment.binding.imgEditUrl)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<CardEditUrlProfileDialogFragment>().single()
        dialog.binding.edtProfileUrl.setText("taken")
        // The check answers with the error string; after that, save stays disabled and the server
        // keeps the old slug.
        waitUntil { dialog.binding.tvCheckUrl.text.toString() == activity.getString(R.string.set_up_check_url_error) }
        assertFalse(dialog.binding.btnSave.isEnabled)
        assertEquals("janedoe", card(id)!!.get("uri").asString)
    }

    @Test
    fun aUserWithoutACardIsShownTheServersError() {
        // No card: GET users/{id}/primaryCard answers 404, and the tab shows that message.
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("is_open_from_splash", true)
        // No card was created, so the test waits for the server's error text to appear anywhere in
        // the window.
        activity = launch(MainActivity::class.java, intent)
        waitUntil { texts(activity.window.decorView).any { it.contains("Card not found") } }
        val fragment = (activity.getFragmentAt(StepType.CARD.ordinal) as HostFragment).cardFragment
        assertNull(fragment.card)
        // cardId stays an empty string when no card has loaded.
        assertEquals("", fragment.cardId)
    }

    /** The user's seven set-up steps, the first [done] of them complete. */
    private fun setUpSteps(done: Int) {
        // Builds seven step objects with ids 0 to 6; for done = 2, steps 0 and 1 are complete and
        // steps 2 to 6 are not.
        val steps = (0 until 7).joinToString(",") { """{"id":$it,"isComplete":${it < done}}""" }
        call("POST", "userMetadata", """{"metadata":{"listStep":[$steps]}}""")
    }

    /** Taps [fragment]'s progress row: the set-up checklist, its step list laid out. */
    private fun openChecklist(fragment: CardFragment): app.setup.ProgressSetUpAccountDialogFragment {
        // The checklist is a dialog in the activity's fragment manager, not the card fragment's,
        // and its list is laid out by hand so its rows have view holders.
        click(fragment.binding.viewSetUpAccount)
        return activity.supportFragmentManager.fragments.filterIsInstance<app.setup.ProgressSetUpAccountDialogFragment>().single()
            .also { it.binding.rcvSetUpStep.apply { measure(0, 0); layout(0, 0, 1000, 2000) } }
    }

    /** Whether the server holds set-up step [index] as complete. */
    private fun stepMarked(index: Int) = server.userMetadata[userId]?.asJsonObject?.getAsJsonObject("metadata")
        ?.getAsJsonArray("listStep")?.get(index)?.asJsonObject?.get("isComplete")?.asBoolean == true

    @Test
    fun theSetUpChecklistSavesABioAndMarksItsStep() {
        val id = createCard("""{"name":"Work"}""")
        setUpSteps(done = 2)
        val fragment = openCardTab()
        // The progress text uses step_progress_done with the done and total counts: 2 of 7 here,
        // and 3 of 7 once the bio is saved.
        waitUntil { fragment.binding.tvStepDone.text.toString() == activity.getString(R.string.step_progress_done, 2, 7) }

        val checklist = openChecklist(fragment)
        // Step 4 of the list: the bio.
        click(checklist.binding.rcvSetUpStep.findViewHolderForAdapterPosition(3)!!.itemView)
        val started = shadowOf(activity).nextStartedActivityForResult
        // The bio screen is launched from the intent the checklist started, and its result is then
        // handed back to the main activity through receiveResult.
        val bioScreen = launch(CardEditBioActivity::class.java, started.intent)
        val editor = bioScreen.supportFragmentManager.fragments.filterIsInstance<CardEditBioFragment>().single()
        editor.binding.edtBio.setText("Designer at Acme")
        click(editor.binding.tvSave)
        shadowOf(activity).receiveResult(started.intent, shadowOf(bioScreen).resultCode, shadowOf(bioScreen).resultIntent)

        waitUntil { card(id)?.get("bio")?.asString == "Designer at Acme" }
        // Saving the bio must also mark step index 3 on the server.
        waitUntil { stepMarked(3) }
        waitUntil { fragment.binding.tvStepDone.text.toString() == activity.getString(R.string.step_progress_done, 3, 7) }
    }

    @Test
    fun theSetUpChecklistMarksTheShareStepWhenTheShareScreenCloses() {
        createCard("""{"name":"Work"}""")
        setUpSteps(done = 0)
        val checklist = openChecklist(openCardTab())
        // Step 6 of the list: share the card.
        click(checklist.binding.rcvSetUpStep.findViewHolderForAdapterPosition(5)!!.itemView)
        // A RESULT_OK with no data from the share screen is enough to mark step 5 and close the
        // checklist.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK, null)

        waitUntil { stepMarked(5) }
        // Either still being removed or already detached counts as closed.
        assertTrue(checklist.isRemoving || !checklist.isAdded)
    }

    @Test
    fun aSocialIconAddedToTheCardShowsOnTheTab() {
        val id = createCard("""{"name":"Work"}""")
        // The add screen, as the tab's "add social icon" opens it.
        val add = launch(
            CardEditSocialActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), CardEditSocialActivity::class.java).putExtra("EXTRA_CARD_ID", id),
        )
        // Idle so the social activity's fragment is attached before it is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val picker = add.supportFragmentManager.fragments.filterIsInstance<app.social.icon.AddSocialIconFragment>().single()
        // Recommended icons load asynchronously; the list is laid out only once they are there, so
        // position 3 can have a row.
        waitUntil { picker.recommendedIcons.isNotEmpty() }
        val row = picker.binding.recyclerViewRecommend.run {
            measure(0, 0)
            layout(0, 0, 1000, 2000)
            findViewHolderForAdapterPosition(3)!!.itemView
        }
        click(row.findViewById(R.id.tvAdd))
        val detail = add.supportFragmentManager.fragments
            .filterIsInstance<com.lanvirix.android.snapcard.ui.setup.social.AddSocialIconFragment>().last()
        detail.binding.edtUserId.setText("jane.doe")
        click(detail.binding.tvSave)
        // The icon is saved before the tab opens, so the tab's first load should already show it.
        waitUntil { server.cardSocialIcons.size == 1 }

        val fragment = openCardTab()
        assertEquals(1, fragment.binding.recyclerViewSocialIcon.adapter!!.itemCount)
        assertTrue(fragment.binding.recyclerViewSocialIcon.visibility == android.view.View.VISIBLE)
    }

    @Test
    fun theContentPencilOpensTheReorderScreen() {
        val id = createCard("""{"name":"Work"}""")
        call("POST", "cardContents", """{"card":"$id","type":"paragraph","paragraph":"One"}""")
        val fragment = openCardTab()
        withRemoteConfigDefaults { click(fragment.binding.imgEditContent) }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CardContentEditActivity::class.java.name, started.component?.className)
        // The pencil must open the content edit screen for this same card id.
        assertEquals(id, started.getStringExtra("EXTRA_CARD_ID"))
    }

    /**
     * Walks the view tree depth first and collects each TextView's text; any other leaf view adds
     * nothing.
     */
    private fun texts(view: android.view.View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
