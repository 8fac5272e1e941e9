/*
 * Covers the Network tab on the main screen: the contact list, a contact's detail, the options for
 * each contact, the export of the whole list and the header buttons. Contacts are seeded on the
 * server before the tab opens. openNetworkTab creates my card, launches the main activity, stores
 * it in the activity field and returns the list fragment once its view exists; later helpers
 * depend on that field. row lays the list out so a holder exists, pickOption taps a row's menu and
 * then an entry in the sheet, and nextChooser and sharedCsv find the share intent and read the
 * exported file back. Item counts include the support row at index 0.
 */
package app.network

import android.content.Intent
import android.os.Looper
import android.provider.ContactsContract
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.card.ConfirmDialogFragment
import app.invite.ui.DetailContactDialogFragment
import app.ui.main.StepType
import com.google.android.material.snackbar.SnackbarContentLayout
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.main.MainActivity
import com.lanvirix.android.snapcard.ui.main.SignedInFixture
import com.lanvirix.android.snapcard.ui.network.add.AddContactActivity
import com.lanvirix.android.snapcard.ui.network.invite.InviteFriendActivity
import com.lanvirix.android.snapcard.ui.network.search.SearchContactActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The Network tab (J23/J32-J35): my contacts paged from GET contacts, a contact's detail (GET
// contacts/{id}, a new one marked seen), its options (remove after the confirm, export as a CSV
// file, save to the phone book), the whole list exported, and the buttons to search, add, invite.
@RunWith(RobolectricTestRunner::class)
class NetworkTabTest : SignedInFixture() {

    /**
     * Assigned in openNetworkTab and read by every helper that inspects started intents or
     * resolves shared files.
     */
    private lateinit var activity: MainActivity

    private fun addContact(json: String): String =
        call("POST", "contacts", json).getAsJsonObject("data").get("_id").asString

    /** Opens the app's main screen and taps the Network tab; the tab's list fragment. */
    private fun openNetworkTab(): NetworkFragment {
        // My card exists before launch; the wait below needs only the fragment's view, so each
        // test waits on the item count itself.
        createCard("""{"name":"Work","profileName":"Jane Doe"}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        activity = launchMain(intent)
        activity.binding.tabLayout.getTabAt(StepType.NETWORK.ordinal)!!.select()
        var fragment: NetworkFragment? = null
        waitUntil {
            fragment = (activity.getFragmentAt(StepType.NETWORK.ordinal) as? NetworkHostFragment)?.networkFragment
            fragment?.view != null
        }
        return fragment!!
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The list's row at [position], laid out as on screen. */
    private fun row(fragment: NetworkFragment, position: Int): View {
        val list = fragment.binding.rcvContact
        var holder: RecyclerView.ViewHolder? = null
        waitUntil {
            // requestLayout on every poll makes rows that arrived since the last pass get bound;
            // Robolectric draws no frames, so measure and layout are done by hand.
            list.requestLayout()
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1000, 4000)
            holder = list.findViewHolderForAdapterPosition(position)
            holder != null
        }
        return holder!!.itemView
    }

    private fun rowName(fragment: NetworkFragment, position: Int) =
        row(fragment, position).findViewById<TextView>(R.id.tvName).text.toString()

    /**
     * Returns -1 for a name that is not listed, which makes row keep waiting.
     */
    private fun position(fragment: NetworkFragment, name: String) = fragment.items.indexOfFirst { it.name == name }

    /** Taps the row's menu and picks [option] in the contact options sheet. */
    private fun pickOption(fragment: NetworkFragment, name: String, option: Int) {
        userTap(row(fragment, position(fragment, name)).findViewById<View>(R.id.imgMenu))
        idle()
        // The sheet is a child of the list fragment; single fails if it did not open or opened
        // twice.
        val sheet = fragment.childFragmentManager.fragments.filterIsInstance<ContactOptionFragment>().single()
        userTap(sheet.requireView().findViewById<View>(option))
        idle()
    }

    /** The next share sheet started; the main screen may have started its own screens before it. */
    private fun nextChooser(): Intent? {
        var started = shadowOf(activity).nextStartedActivity
        // Skips any intent in the queue that is not a chooser; it returns null once the queue runs
        // out, which the whole-list export test treats as not shared yet.
        while (started != null && started.action != Intent.ACTION_CHOOSER) started = shadowOf(activity).nextStartedActivity
        return started
    }

    /** The file behind the chooser's EXTRA_STREAM, read through the app's FileProvider. */
    private fun sharedCsv(chooser: Intent? = nextChooser()): String {
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        @Suppress("DEPRECATION")
        val uri = send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        // The stream must come from the app's own FileProvider authority, and the file is read
        // through the content resolver, as a receiving app would read it.
        assertEquals("com.lanvirix.android.snapcard.fileprovider", uri.authority)
        return activity.contentResolver.openInputStream(uri)!!.bufferedReader().use { it.readText() }
    }

    @Test
    fun theTabListsMyContactsFromTheFirstPage() {
        addContact("""{"name":"Ann Lee","jobTitle":"CTO"}""")
        addContact("""{"name":"Ben Ode","jobTitle":"Chef"}""")
        val fragment = openNetworkTab()

        // The support row first, then the first page of contacts, without a scroll or a refresh.
        waitUntil { fragment.items.size == 3 }
        assertEquals(activity.getString(R.string.snap_support_title), fragment.items[0].title)
        // Compared as sets, because the order within the first page is left to the server.
        assertEquals(setOf("Ann Lee", "Ben Ode"), setOf(rowName(fragment, 1), rowName(fragment, 2)))
        assertEquals("CTO", row(fragment, position(fragment, "Ann Lee")).findViewById<TextView>(R.id.tvDescription).text.toString())
    }

    @Test
    fun theFirstRowIsTheSupportHeaderWithoutOptions() {
        val fragment = openNetworkTab()
        val header = row(fragment, 0)
        assertEquals(activity.getString(R.string.snap_support_title), header.findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals(activity.getString(R.string.snap_support_subtitle), header.findViewById<TextView>(R.id.tvDescription).text.toString())
        // The header row hides its menu icon, so no options sheet can open for it.
        assertEquals(View.GONE, header.findViewById<View>(R.id.imgMenu).visibility)
    }

    @Test
    fun openingANewContactShowsItsDetailAndMarksItSeen() {
        val id = addContact("""{"name":"Cara Moss","email":"cara@example.com","phone":"+1 555 0101"}""")
        // Flagging the contact as new on the server is what makes its row show the new badge.
        server.contacts.getValue(id).addProperty("isNew", true)
        val fragment = openNetworkTab()
        waitUntil { fragment.items.size == 2 }
        assertEquals(View.VISIBLE, row(fragment, 1).findViewById<View>(R.id.tvNew).visibility)

        userTap(row(fragment, 1))
        var detail: DetailContactDialogFragment? = null
        waitUntil {
            detail = fragment.childFragmentManager.fragments.filterIsInstance<DetailContactDialogFragment>().firstOrNull()
            detail?.view?.findViewById<TextView>(R.id.tvName)?.text?.toString() == "Cara Moss"
        }
        assertEquals("cara@example.com", detail!!.requireView().findViewById<TextView>(R.id.tvEmail).text.toString())
        // Opening the detail marks the contact seen on the server, and then the list item loses
        // its flag; both are polled because each follows a request.
        waitUntil { server.contacts.getValue(id).get("isNew").asBoolean.not() }
        waitUntil { !fragment.items[1].isNew }
    }

    @Test
    fun removingAContactDeletesItOnTheServerAfterTheConfirm() {
        val id = addContact("""{"name":"Dan Roe"}""")
        addContact("""{"name":"Eve Fox"}""")
        val fragment = openNetworkTab()
        waitUntil { fragment.items.size == 3 }

        pickOption(fragment, "Dan Roe", R.id.tvRemove)
        // The confirm dialog is on the activity's fragment manager, and nothing is deleted until
        // its button is tapped.
        val confirm = activity.supportFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().single()
        userTap(confirm.requireView().findViewById<View>(R.id.btnConfirm))

        waitUntil { fragment.items.none { it.name == "Dan Roe" } }
        assertNull(server.contacts[id])
        // drop(1) skips the support row, leaving only the contacts that remain.
        assertEquals(listOf("Eve Fox"), fragment.items.drop(1).map { it.name })
    }

    @Test
    fun aContactIsExportedAsACsvFileAndSavedToThePhoneBook() {
        addContact("""{"name":"Fay Lin","email":"fay@example.com","phone":"+1 555 0102","jobTitle":"Editor","company":"Daily"}""")
        val fragment = openNetworkTab()
        waitUntil { fragment.items.size == 2 }

        pickOption(fragment, "Fay Lin", R.id.tvExport)
        val csv = sharedCsv().lines()
        // A header row, then one line per contact; the ID column is the row's position in the
        // export, counting from 0, not the server id.
        assertEquals("ID,Name,Email,Phone,JobTitle,Company,SnapCard Page", csv[0])
        assertEquals("0,Fay Lin,fay@example.com,+1 555 0102,Editor,Daily,https://profile.example/", csv[1])

        pickOption(fragment, "Fay Lin", R.id.tvSaveContact)
        // Saving to the phone book starts an ACTION_INSERT carrying the contact's name and email
        // as ContactsContract insert extras.
        val insert = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, insert.action)
        assertEquals("Fay Lin", insert.getStringExtra(ContactsContract.Intents.Insert.NAME))
        assertEquals("fay@example.com", insert.getStringExtra(ContactsContract.Intents.Insert.EMAIL))
    }

    @Test
    fun aFieldWithACommaOrAQuoteKeepsItsColumnInTheExport() {
        addContact("""{"name":"Lee, Ann","company":"The \"Daily\""}""")
        val fragment = openNetworkTab()
        waitUntil { fragment.items.size == 2 }

        pickOption(fragment, "Lee, Ann", R.id.tvExport)
        // A field containing a comma is wrapped in quotes, and a quote inside a field is doubled
        // within quotes, so each value keeps its column; the empty fields between them stay empty.
        assertEquals("0,\"Lee, Ann\",,,,\"The \"\"Daily\"\"\",https://profile.example/", sharedCsv().lines()[1])
    }

    @Test
    fun theWholeListIsExportedSortedByName() {
        addContact("""{"name":"Zed Ray"}""")
        addContact("""{"name":"Amy Kay"}""")
        val fragment = openNetworkTab()
        waitUntil { fragment.items.size == 3 }

        // The chooser for the whole list may appear only after the app does work, so the wait
        // polls for it instead of reading it once.
        userTap(fragment.binding.imgShare)
        var csv = ""
        waitUntil {
            val chooser = nextChooser()
            if (chooser != null) csv = sharedCsv(chooser)
            csv.isNotEmpty()
        }
        // Rows are sorted by name, so the contact added second comes first and gets ID 0; the
        // filter drops the empty string that follows the file's final line break.
        assertEquals(
            listOf("0,Amy Kay,,,,,https://profile.example/", "1,Zed Ray,,,,,https://profile.example/"),
            csv.lines().drop(1).filter { it.isNotEmpty() },
        )
    }

    @Test
    fun theHeaderButtonsOpenSearchAddAndInvite() {
        val fragment = openNetworkTab()
        userTap(fragment.binding.edtSearch)
        assertEquals(SearchContactActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        userTap(fragment.binding.imgAdd)
        assertEquals(AddContactActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        userTap(fragment.binding.tvInviteFriends)
        assertEquals(InviteFriendActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aFailedRemovalShowsTheServersMessage() {
        val id = addContact("""{"name":"Gus Orr"}""")
        val fragment = openNetworkTab()
        waitUntil { fragment.items.size == 2 }
        // Removed elsewhere meanwhile: the server answers 404.
        server.contacts.remove(id)

        pickOption(fragment, "Gus Orr", R.id.tvRemove)
        activity.supportFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().single()
            .requireView().findViewById<View>(R.id.btnConfirm).let(::userTap)

        var message: String? = null
        waitUntil {
            message = snackbarText(fragment.requireView().rootView)
            message != null
        }
        assertTrue(message!!.contains("not found", ignoreCase = true))
        // A failed removal leaves the row in the list.
        assertEquals("Gus Orr", fragment.items[1].name)
    }

    /**
     * Walks the view tree depth-first and returns the first snackbar's message, or null while none
     * is shown.
     */
    private fun snackbarText(root: View): String? {
        if (root is SnackbarContentLayout) return root.messageView.text.toString()
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) snackbarText(root.getChildAt(i))?.let { return it }
        return null
    }
}
