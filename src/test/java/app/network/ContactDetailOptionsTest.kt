/*
 * Drives a contact's detail, its options sheet, the contact editor and the search screen through
 * the signed-in fixture, with contacts added to the server before each screen opens. Each test
 * seeds data with call or server, launches a screen, taps views with userTap, then checks outgoing
 * intents through the activity's shadow or the contacts the server holds. The helpers build on one
 * another: openNetworkTab waits for the list, row lays the list out so a view holder exists, and
 * openOptions and openDetail tap that row. openNetworkTab sets the activity field, so it must run
 * before chosen or any other read of the main screen's started intents.
 */
package app.network

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.card.ConfirmDialogFragment
import app.dialog.MessageDialog
import app.invite.ui.DetailContactDialogFragment
import app.ui.editconnection.EditConnectionFragment
import app.ui.main.StepType
import com.google.android.material.snackbar.SnackbarContentLayout
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.main.MainActivity
import com.lanvirix.android.snapcard.ui.main.SignedInFixture
import com.lanvirix.android.snapcard.ui.network.search.SearchContactActivity
import com.lanvirix.android.snapcard.ui.scan.add.ConnectionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// A contact's detail and options on the Network tab: editing a
// contact (ConnectionActivity on EditConnectionFragment, PUT contacts/{id}) from the detail or the
// options sheet, and the options that share it: its card link, its vCard, a mail or SMS with my
// card link, an invite by message, and a long press that copies a field; and the search
// screen's remove option.
@RunWith(RobolectricTestRunner::class)
class ContactDetailOptionsTest : SignedInFixture() {

    /**
     * Set by openNetworkTab; the tests that launch only the editor or the search screen never
     * assign it.
     */
    private lateinit var activity: MainActivity

    /**
     * Returns the new contact's server id from the data object of the POST answer; later steps use
     * it to read or change server.contacts directly.
     */
    private fun addContact(json: String): String =
        call("POST", "contacts", json).getAsJsonObject("data").get("_id").asString

    /**
     * Creates my own card first, so the mail, SMS and invite texts have a card link to carry. It
     * then waits until the list holds the support row plus [contacts] entries, so with one contact
     * the wait ends at two items.
     */
    private fun openNetworkTab(contacts: Int): NetworkFragment {
        createCard("""{"name":"Work","profileName":"Jane Doe","uri":"janedoe"}""")
        activity = launchMain(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        // Selecting the tab is what brings up the Network host, so the fragment is looked up again
        // on each poll rather than once.
        activity.binding.tabLayout.getTabAt(StepType.NETWORK.ordinal)!!.select()
        var fragment: NetworkFragment? = null
        waitUntil {
            fragment = (activity.getFragmentAt(StepType.NETWORK.ordinal) as? NetworkHostFragment)?.networkFragment
            fragment?.view != null && fragment!!.items.size == contacts + 1
        }
        return fragment!!
    }

    private fun row(fragment: NetworkFragment, name: String): View {
        val list = fragment.binding.rcvContact
        var holder: RecyclerView.ViewHolder? = null
        waitUntil {
            // Robolectric draws no frames, so the list is measured and laid out by hand at 1000 by
            // 4000 pixels; without this, findViewHolderForAdapterPosition finds no holder.
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1000, 4000)
            // The position comes from the fragment's items, where index 0 is the support row; a
            // name that is not listed yet gives -1, which keeps the wait polling.
            holder = list.findViewHolderForAdapterPosition(fragment.items.indexOfFirst { it.name == name })
            holder != null
        }
        return holder!!.itemView
    }

    /** Taps the menu of the contact's row; the options sheet's view. */
    private fun openOptions(fragment: NetworkFragment, name: String): View {
        userTap(row(fragment, name).findViewById<View>(R.id.imgMenu))
        // Drains the main looper so the sheet's fragment transaction commits before the lookup;
        // single fails if no sheet or more than one sheet is open.
        shadowOf(Looper.getMainLooper()).idle()
        return fragment.childFragmentManager.fragments.filterIsInstance<ContactOptionFragment>().single().requireView()
    }

    /** Taps the contact's row; its detail once loaded. */
    private fun openDetail(fragment: NetworkFragment, name: String): DetailContactDialogFragment {
        userTap(row(fragment, name))
        var detail: DetailContactDialogFragment? = null
        waitUntil {
            detail = fragment.childFragmentManager.fragments.filterIsInstance<DetailContactDialogFragment>().firstOrNull()
            // The detail fills in only after its contact is loaded, so the wait is on the name
            // field rather than on the fragment merely existing.
            detail?.view?.findViewById<TextView>(R.id.tvName)?.text?.toString() == name
        }
        return detail!!
    }

    /** Opens the editor for [intent]; its form once filled from GET contacts/{id}. */
    private fun openEditor(intent: Intent, name: String): Pair<ConnectionActivity, EditConnectionFragment> {
        val editor = launch(ConnectionActivity::class.java, intent)
        // Looked up by the tag the activity adds it under; the form fills in asynchronously, so
        // the wait is on the name field matching [name].
        val form = editor.supportFragmentManager.findFragmentByTag("EditConnectionFragment") as EditConnectionFragment
        waitUntil { form.view != null && form.binding.edtName.text.toString() == name }
        return editor to form
    }

    /**
     * The same extra the detail puts on the editor intent, as the first test checks; building the
     * intent here reaches the editor without the Network tab.
     */
    private fun editorIntent(id: String) = Intent(RuntimeEnvironment.getApplication(), ConnectionActivity::class.java)
        .putExtra("connection_id", id)

    /**
     * Takes the next started activity, asserts it is a share chooser and unwraps the intent it
     * carries; any screen started before the chooser makes the assertion fail.
     */
    private fun chosen(): Intent {
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    @Test
    fun aContactEditedFromItsDetailIsSavedAndShown() {
        val id = addContact("""{"name":"Hal Eng","jobTitle":"Cook","phone":"(+44)7700900123"}""")
        val fragment = openNetworkTab(1)
        val detail = openDetail(fragment, "Hal Eng")

        userTap(detail.binding.tvEdit)
        // The detail starts the editor from the main activity, so its intent is taken from that
        // activity's shadow and launched again by hand.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(id, started.getStringExtra("connection_id"))
        val (editor, form) = openEditor(Intent(started), "Hal Eng")
        form.binding.edtName.setText("Hal Engel")
        form.binding.edtJobTitle.setText("Head Chef")
        userTap(form.binding.tvSave)

        // The failure tests below check that the editor stays open, so isFinishing here marks a
        // save that the server accepted.
        waitUntil { editor.isFinishing }
        assertEquals("Hal Engel", server.contacts.getValue(id).get("name").asString)
        assertEquals("Head Chef", server.contacts.getValue(id).get("jobTitle").asString)
        // The phone is shown as its number after the "(+44)" prefix and saved back whole.
        assertEquals("(+44)7700900123", server.contacts.getValue(id).get("phone").asString)
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)

        // Back on the detail: it reloads, and the list's row is fetched again.
        shadowOf(activity).receiveResult(started, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        waitUntil { detail.binding.tvName.text.toString() == "Hal Engel" }
        assertEquals("Head Chef", detail.binding.tvJobTitle.text.toString())
        // Index 1, because index 0 is always the support row.
        waitUntil { fragment.items[1].name == "Hal Engel" }
        assertEquals("Head Chef", row(fragment, "Hal Engel").findViewById<TextView>(R.id.tvDescription).text.toString())
    }

    @Test
    fun anEditLeavingNoNameEmailOrPhoneIsRefused() {
        val id = addContact("""{"name":"Ida Hale","email":"ida@example.com"}""")
        val (editor, form) = openEditor(editorIntent(id), "Ida Hale")
        // With the email also cleared, the contact has no name, email or phone. A MessageDialog
        // opens and the server's copy keeps its old name, so no change was saved.
        form.binding.edtName.setText("")
        form.binding.edtEmail.setText("")
        userTap(form.binding.tvSave)

        waitUntil { editor.supportFragmentManager.findFragmentByTag(MessageDialog::class.java.simpleName) != null }
        assertEquals("Ida Hale", server.contacts.getValue(id).get("name").asString)
        assertFalse(editor.isFinishing)
    }

    @Test
    fun aFailedEditShowsTheServersMessage() {
        val id = addContact("""{"name":"Jon Bay"}""")
        val (editor, form) = openEditor(editorIntent(id), "Jon Bay")
        // Removed elsewhere meanwhile: the server answers 404.
        server.contacts.remove(id)
        form.binding.edtName.setText("Jon Bayer")
        userTap(form.binding.tvSave)

        var message: String? = null
        waitUntil {
            // Snackbars attach to the window's root, so the search starts from rootView rather
            // than from the form's own view.
            message = snackbarText(form.requireView().rootView)
            message != null
        }
        assertTrue(message!!.contains("not found", ignoreCase = true))
        assertFalse(editor.isFinishing)
    }

    @Test
    fun theOptionsEditOpensTheEditorAndTheListReloadsOnReturn() {
        val id = addContact("""{"name":"Kit Marr"}""")
        val fragment = openNetworkTab(1)
        val sheet = openOptions(fragment, "Kit Marr")
        // A contact without a card shows Edit and hides Share; the card-link test below checks the
        // reverse.
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.tvShare).visibility)
        userTap(sheet.findViewById<View>(R.id.tvEdit))
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ConnectionActivity::class.java.name, started.component!!.className)
        assertEquals(id, started.getStringExtra("connection_id"))
        // Renamed on the server after the editor opened, so the new name can reach the list only
        // through the reload that RESULT_OK triggers.
        server.contacts.getValue(id).addProperty("name", "Kit Marren")
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, Intent())
        waitUntil { fragment.items.getOrNull(1)?.name == "Kit Marren" }
    }

    @Test
    fun aSnapCardContactIsSharedAsItsCardLink() {
        // A contact made by connecting with another user's card.
        val mine = accessToken
        accessToken = server.issueTokens(server.createUser(email = "lou@example.com").get("_id").asString).first
        val card = createCard("""{"name":"Lou's card","profileName":"Lou Park","uri":"loupark"}""")
        accessToken = mine
        val id = addContact("""{"name":"Lou Park"}""")
        // Linking that card to the contact on the server makes it a card contact, which hides Edit
        // and shows Share in the sheet.
        server.contacts.getValue(id).addProperty("card", card)
        val fragment = openNetworkTab(1)

        val sheet = openOptions(fragment, "Lou Park")
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.tvEdit).visibility)
        userTap(sheet.findViewById<View>(R.id.tvShare))
        shadowOf(Looper.getMainLooper()).idle()

        val send = chosen()
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared text is the link that ends in the other user's card uri, not in mine.
        assertEquals("https://cards.example/loupark", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theDetailSharesTheContactAsAVCard() {
        addContact("""{"name":"Mae Rowe","email":"mae@example.com","phone":"+1 555 0103","company":"Rowe Ltd"}""")
        val detail = openDetail(openNetworkTab(1), "Mae Rowe")

        userTap(detail.binding.tvSaveContact)
        val send = chosen()
        // The vCard goes out as plain text in EXTRA_TEXT with the vCard MIME type; each check
        // passes the whole card as its failure message.
        assertEquals("text/vcard", send.type)
        val vCard = send.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(vCard, vCard.startsWith("BEGIN:VCARD"))
        assertTrue(vCard, vCard.contains("FN:Mae Rowe"))
        assertTrue(vCard, vCard.contains("EMAIL:mae@example.com"))
        assertTrue(vCard, vCard.contains("TEL:+1 555 0103"))
    }

    @Test
    fun theDetailMailsMyCardLink() {
        addContact("""{"name":"Ned Voss","email":"ned@example.com"}""")
        val detail = openDetail(openNetworkTab(1), "Ned Voss")

        userTap(detail.binding.tvEmail)
        val mail = shadowOf(activity).nextStartedActivity
        // The mail starts directly, without a chooser; the link it must contain ends in my card's
        // uri, which openNetworkTab set.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.action)
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://profile.example/janedoe"))
    }

    @Test
    fun theDetailTextsMyCardLinkToThePhone() {
        addContact("""{"name":"Oda Park","phone":"+1 555 0104"}""")
        val detail = openDetail(openNetworkTab(1), "Oda Park")

        userTap(detail.binding.tvPhone)
        val sms = shadowOf(activity).nextStartedActivity
        // address and sms_body are the extras that SMS apps read for the recipient and the message
        // text.
        assertEquals("+1 555 0104", sms.getStringExtra("address"))
        assertTrue(sms.getStringExtra("sms_body")!!.contains("https://profile.example/janedoe"))
    }

    @Test
    fun theDetailsInviteSendsTheChosenMessageAndCloses() {
        addContact("""{"name":"Ola Brun","phone":"+1 555 0106"}""")
        val fragment = openNetworkTab(1)
        val detail = openDetail(fragment, "Ola Brun")

        userTap(detail.binding.tvInviteSnapcard)
        shadowOf(Looper.getMainLooper()).idle()
        // The invite dialog is a child of the detail, so it is looked up in the detail's fragment
        // manager, not in the list's.
        val invite = detail.childFragmentManager.fragments.filterIsInstance<app.invite.ui.InviteDialogFragment>().single()
        userTap(invite.requireView().findViewById<View>(R.id.tvMessage))
        shadowOf(Looper.getMainLooper()).idle()

        val sms = shadowOf(activity).nextStartedActivity
        assertEquals("+1 555 0106", sms.getStringExtra("address"))
        assertTrue(sms.getStringExtra("sms_body")!!.contains("https://profile.example/janedoe"))
        // After the message is sent, the detail itself is gone from the list fragment's children.
        assertTrue(fragment.childFragmentManager.fragments.none { it is DetailContactDialogFragment })
    }

    @Test
    fun aLongPressCopiesTheEmailOrPhone() {
        addContact("""{"name":"Pia Lund","email":"pia@example.com","phone":"+1 555 0105"}""")
        val detail = openDetail(openNetworkTab(1), "Pia Lund")
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // performLongClick returns true only when a listener handled the press; each copy replaces
        // the clip, so item 0 holds the field copied last.
        assertTrue(detail.binding.viewEmail.performLongClick())
        assertEquals("pia@example.com", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertTrue(detail.binding.viewPhone.performLongClick())
        assertEquals("+1 555 0105", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun theSearchScreensRemoveOptionDeletesTheContact() {
        val id = addContact("""{"name":"Quin Rask"}""")
        val search = launch(SearchContactActivity::class.java, Intent(RuntimeEnvironment.getApplication(), SearchContactActivity::class.java))
        search.binding.edtSearch.setText("quin")
        // Enter is sent after the text is typed to run the query; the wait below then checks that
        // exactly one match came back.
        search.binding.edtSearch.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        waitUntil { search.contacts.size == 1 }
        val list = search.binding.rcvContact
        // Laid out once, without a wait, because the results are already in when the wait above
        // ends.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 3000)

        userTap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.imgMenu))
        shadowOf(Looper.getMainLooper()).idle()
        // On the search screen the sheet and its confirm dialog belong to the activity's fragment
        // manager, not to a fragment's.
        val sheet = search.supportFragmentManager.fragments.filterIsInstance<ContactOptionFragment>().single()
        userTap(sheet.requireView().findViewById<View>(R.id.tvRemove))
        shadowOf(Looper.getMainLooper()).idle()
        userTap(search.supportFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().single().requireView().findViewById<View>(R.id.btnConfirm))

        waitUntil { search.contacts.isEmpty() }
        assertNull(server.contacts[id])
        search.onBackPressedDispatcher.onBackPressed()
        // Going back returns has_changed as true after a removal, which tells the calling screen
        // that the list changed.
        assertTrue(shadowOf(search).resultIntent.getBooleanExtra("has_changed", false))
    }

    /**
     * A depth-first search of the view tree for the first snackbar; it returns that snackbar's
     * message, or null while none is shown.
     */
    private fun snackbarText(root: View): String? {
        if (root is SnackbarContentLayout) return root.messageView.text.toString()
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) snackbarText(root.getChildAt(i))?.let { return it }
        return null
    }
}
