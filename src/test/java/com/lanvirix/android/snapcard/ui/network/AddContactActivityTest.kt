/*
 * Exercises AddContactActivity and its AddContactFragment against the fixture's backend, with a
 * second user created on the server to be found. open creates and selects the signed-in user's
 * card, launches the activity and returns its single fragment. otherUsersCard swaps the fixture's
 * access token for a moment so that createCard posts as that other user. A found user opens a
 * ConnectCardDialogFragment, and the tests drive its WebView page by handing a built request to
 * its WebViewClient through pageAsks. Taps go through userTap so the debounce lets them pass, and
 * server effects are awaited with waitUntil.
 */
package com.lanvirix.android.snapcard.ui.network

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.widget.TextView
import app.card.change.CardChangeStatusLiveData
import app.dialog.MessageDialog
import com.lanvirix.android.snapcard.R
import app.network.NetworkFragment
import app.network.NetworkHostFragment
import app.ui.main.StepType
import com.lanvirix.android.snapcard.ui.main.MainActivity
import com.lanvirix.android.snapcard.ui.main.SignedInFixture
import com.lanvirix.android.snapcard.ui.network.add.AddContactActivity
import com.lanvirix.android.snapcard.ui.network.add.AddContactFragment
import com.lanvirix.android.snapcard.ui.permission.RequestPermissionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ui.connect.card.ConnectCardDialogFragment

// Finding another user and connecting (J25/J37): a username search (GET cards/by/uri) opens the
// user's card page in the connect dialog; the page's appConnect link sends POST contacts (card,
// userActiveCard); a phone search goes through users/by/phone and the user's primary card; an
// unknown username shows the not-found message and the button stays off while the field is blank.
// A user connected from the Network tab's add button appears in its list on return.
@RunWith(RobolectricTestRunner::class)
class AddContactActivityTest : SignedInFixture() {

    /**
     * Set by open, or directly in the Network-tab test. It is used to check that my card is sent
     * back to the other user.
     */
    private lateinit var myCard: String

    private fun open(): AddContactFragment {
        myCard = createCard("""{"name":"Work","profileName":"Jane Doe"}""")
        // Marks this card, by id and name, as the active one. The fixture resets this LiveData
        // before each test.
        CardChangeStatusLiveData.get().setPair(myCard, "Work")
        // Posted: the card switcher sets it long before this screen opens.
        shadowOf(Looper.getMainLooper()).idle()
        val intent = Intent(RuntimeEnvironment.getApplication(), AddContactActivity::class.java)
        val activity = launch(AddContactActivity::class.java, intent)
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the activity holds no AddContactFragment or more than one.
        return activity.supportFragmentManager.fragments.filterIsInstance<AddContactFragment>().single()
    }

    /** Another user with a card at [uri]; the card's id. */
    private fun otherUsersCard(uri: String, phone: String? = null): String {
        // Deriving the email from uri keeps each extra user distinct. A phone number is given only
        // by the phone-search test.
        val other = server.createUser(email = "$uri@example.com", phone = phone, name = "Max").get("_id").asString
        val (token, _) = server.issueTokens(other)
        // call reads accessToken at each request, so the swap makes createCard post as the other
        // user. The signed-in user's token is then put back for the rest of the test.
        val mine = accessToken
        accessToken = token
        val id = createCard("""{"name":"Max card","uri":"$uri","profileName":"Max Stone"}""")
        accessToken = mine
        return id
    }

    /**
     * Both the connect dialog and the email dialog are shown in the fragment's parent manager.
     */
    private fun connectDialog(fragment: AddContactFragment): ConnectCardDialogFragment? =
        fragment.parentFragmentManager.fragments.filterIsInstance<ConnectCardDialogFragment>().firstOrNull()

    /**
     * Feeds the dialog's WebViewClient a main-frame GET with a user gesture, as if the loaded page
     * navigated to url. It returns whether the client took over that navigation.
     */
    private fun pageAsks(dialog: ConnectCardDialogFragment, url: String): Boolean {
        val webView = dialog.binding.webView
        val request = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders(): Map<String, String> = emptyMap()
        }
        // The shadow hands back the client that the dialog set on its WebView.
        return shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request)
    }

    @Test
    fun aRecreatedScreenKeepsOneScanner() {
        open()
        // This controller is built outside the fixture's launch helper, so the test destroys it
        // itself at the end.
        val screen = Robolectric.buildActivity(AddContactActivity::class.java, Intent(RuntimeEnvironment.getApplication(), AddContactActivity::class.java)).setup()
        // A rotation: the activity is built again from its saved state.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // After the rebuild from saved state, exactly one AddContactFragment is expected, not a
        // restored one plus a newly added one.
        assertEquals(1, screen.get().supportFragmentManager.fragments.count { it is AddContactFragment })
        screen.pause().stop().destroy()
    }

    @Test
    fun scanningWithoutTheCameraAsksForTheCamera() {
        // With the camera denied, the scan tap should route to the permission screen instead of
        // scanning.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA)
        val fragment = open()
        userTap(fragment.binding.viewScanQRCode)
        // Takes the recorded for-result intent off Robolectric's queue.
        val asked = shadowOf(fragment.requireActivity()).nextStartedActivityForResult
        assertEquals(RequestPermissionActivity::class.java.name, asked.intent.component?.className)
        // Launching with that same intent checks that it carries which permission to ask for,
        // shown as the camera title.
        val screen = launch(RequestPermissionActivity::class.java, asked.intent)
        assertEquals(screen.getString(R.string.title_request_camera_permission), screen.findViewById<TextView>(R.id.tvAllowTitle).text.toString())
    }

    @Test
    fun aUsernameSearchOpensTheCardPageAndConnects() {
        val theirCard = otherUsersCard("maxstone")
        val fragment = open()
        // Seeing my own profile name shows that the screen has loaded my active card.
        waitUntil { fragment.binding.tvName.text.toString() == "Jane Doe" }

        // The search button is off while the field is blank; setText turns it on straight away.
        assertFalse(fragment.binding.imgSearch.isEnabled)
        fragment.binding.edtSearchUser.setText("maxstone")
        assertTrue(fragment.binding.imgSearch.isEnabled)
        userTap(fragment.binding.imgSearch)

        var dialog: ConnectCardDialogFragment? = null
        waitUntil { dialog = connectDialog(fragment); dialog?.view != null }
        // The dialog loads the found card's page, whose address ends with the searched uri
        // "maxstone".
        assertEquals("https://app.example/maxstone", shadowOf(dialog!!.binding.webView).lastLoadedUrl)

        // The page's connect button navigates to an appConnect address.
        assertTrue(pageAsks(dialog!!, "https://app.example/maxstone/appConnect"))
        // The new contact has me as user and the found card as card.
        waitUntil { server.contacts.values.any { it.get("user").asString == userId && it.get("card")?.asString == theirCard } }
        // The other user gets my active card back.
        assertTrue(server.contacts.values.any { it.get("card")?.asString == myCard })
    }

    @Test
    fun aUserConnectedHereAppearsInTheNetworkList() {
        val theirCard = otherUsersCard("maxstone")
        // Only my card is created here, because this flow starts from MainActivity rather than
        // open.
        myCard = createCard("""{"name":"Work","profileName":"Jane Doe"}""")
        val main = launchMain(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("is_open_from_splash", true))
        // Selecting the tab makes the pager show the Network page. That page's fragment is created
        // later, hence the poll.
        main.binding.tabLayout.getTabAt(StepType.NETWORK.ordinal)!!.select()
        var network: NetworkFragment? = null
        waitUntil {
            network = (main.getFragmentAt(StepType.NETWORK.ordinal) as? NetworkHostFragment)?.networkFragment
            network?.view != null
        }
        userTap(network!!.binding.imgAdd)
        // MainActivity may start other activities for result as it opens, so this drains recorded
        // intents until it reaches AddContactActivity. The test fails if the queue runs out first.
        var started = shadowOf(main).nextStartedActivityForResult
        while (started.intent.component?.className != AddContactActivity::class.java.name) started = shadowOf(main).nextStartedActivityForResult
        val add = launch(AddContactActivity::class.java, started.intent)
        val fragment = add.supportFragmentManager.fragments.filterIsInstance<AddContactFragment>().single()

        fragment.binding.edtSearchUser.setText("maxstone")
        userTap(fragment.binding.imgSearch)
        var dialog: ConnectCardDialogFragment? = null
        waitUntil { dialog = connectDialog(fragment); dialog?.view != null }
        assertTrue(pageAsks(dialog!!, "https://app.example/maxstone/appConnect"))
        // Waiting for resultSet ensures the add screen holds its result before it is closed.
        waitUntil { add.resultSet }
        // Closes the dialog, then leaves the add screen through its back button so it finishes
        // with that result.
        userTap(dialog!!.binding.leftImageView)
        userTap(fragment.binding.imgBack)
        // Robolectric does not route results between activities by itself, so the add screen's
        // code and intent are delivered to main here.
        shadowOf(main).receiveResult(started.intent, shadowOf(add).resultCode, shadowOf(add).resultIntent)

        // The Network list must pick up the new contact whose card is theirCard.
        waitUntil { network!!.items.any { it.card?.id == theirCard } }
    }

    @Test
    fun aPhoneSearchFindsTheUsersPrimaryCard() {
        // The stored "+15550123" is split below into the code "+1" and the number "5550123".
        otherUsersCard("maxphone", phone = "+15550123")
        val fragment = open()
        // Tab 1 is the phone search. Idling applies the visibility change of the phone group.
        fragment.binding.tabLayoutTypeSearch.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, fragment.binding.groupSearchPhone.visibility)
        // The country code is set on the view directly instead of through its picker.
        fragment.binding.tvCodeNumber.text = "+1"
        fragment.binding.edtSearchPhone.setText("5550123")
        userTap(fragment.binding.imgSearch)

        var dialog: ConnectCardDialogFragment? = null
        waitUntil { dialog = connectDialog(fragment); dialog?.view != null }
        // A phone search lands on the same kind of page as a username search: the other user's
        // card at "maxphone".
        assertEquals("https://app.example/maxphone", shadowOf(dialog!!.binding.webView).lastLoadedUrl)
    }

    @Test
    fun anUnknownUsernameShowsTheNotFoundMessage() {
        val fragment = open()
        fragment.binding.edtSearchUser.setText("nobody")
        userTap(fragment.binding.imgSearch)

        var dialog: MessageDialog? = null
        waitUntil {
            // This not-found dialog is shown in the fragment's child manager, unlike the connect
            // and email dialogs.
            dialog = fragment.childFragmentManager.fragments.filterIsInstance<MessageDialog>().firstOrNull()
            dialog?.view != null
        }
        // The message may sit in either the title or the subtitle, so both are collected.
        val texts = listOf(R.id.tvTitle, R.id.tvSubtitle).map { dialog!!.requireView().findViewById<TextView>(it).text.toString() }
        assertTrue(texts.contains(fragment.getString(R.string.not_found_username, "nobody")))
        // A failed search must create no contact for me.
        assertTrue(server.contacts.values.none { it.get("user").asString == userId })
    }

    @Test
    fun anUnknownEmailOffersToInviteByMail() {
        val fragment = open()
        // Tab 2 is the email search.
        fragment.binding.tabLayoutTypeSearch.getTabAt(2)!!.select()
        fragment.binding.edtSearchMail.setText("who@example.com")
        userTap(fragment.binding.imgSearch)

        var dialog: MessageDialog? = null
        waitUntil {
            dialog = fragment.parentFragmentManager.fragments.filterIsInstance<MessageDialog>().firstOrNull()
            dialog?.view != null
        }
        // "Invite" sends the app link by mail.
        userTap(dialog!!.requireView().findViewById<View>(R.id.btnPositive))
        shadowOf(Looper.getMainLooper()).idle()
        val mail = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, mail.action)
        // EXTRA_EMAIL is a string array, and exactly one address is expected in it.
        assertEquals("who@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
    }
}
