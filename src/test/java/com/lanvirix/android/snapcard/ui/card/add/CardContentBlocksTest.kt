/*
 * Exercises the card content editor end to end on Robolectric. Each test creates a card on the
 * server and starts CardAddContentActivity with the card id, or CardContentEditActivity for
 * reordering. It then drives the editor fragment hosted in R.id.frContainer and reads the
 * resulting blocks from server.cardContents, filtered by card id. New blocks come from tapping the
 * picker row whose position equals the BlockType's ordinal, which ties the picker order to the
 * enum order. Existing blocks are seeded with a POST and opened with a matching CardContent extra,
 * so saving must update that same record; cardId is shared state each test sets before the helpers
 * read it.
 */
package com.lanvirix.android.snapcard.ui.card.add

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.auth.flow.SelectCountryDialogFragment
import app.blocks.BlockType
import app.card.link.CardAddLinkFragment
import app.cardadd.youtube.CardAddYoutubeFragment
import app.cardphoto.CardAddPhotoFragment
import card.add.form.CardAddFormFragment
import card.add.form.CardFieldFragment
import dalradex.DalraDexFragment
import java.io.File
import app.card.add.CardAddEmailFragment
import app.cardadd.header.CardAddHeaderFragment
import app.editcontent.CardContentAdapter
import app.model.CardContent
import cardadd.paragraph.CardAddParagraphFragment
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.card.content.edit.CardContentEditActivity
import com.lanvirix.android.snapcard.ui.main.SignedInFixture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Content blocks on a card: add a block through the picker (paragraph, photos, YouTube,
// link, phone, contact form), edit and delete a block, reorder the blocks. Each screen starts from its own intent as the card page sends it (the way
// there is the Card tab's test); results are read from the stand-in backend.
@RunWith(RobolectricTestRunner::class)
class CardContentBlocksTest : SignedInFixture() {

    /**
     * Assigned by openAddContent or at the top of a test; contents() and openAddContentFor read
     * it, so reading it before assignment throws.
     */
    private lateinit var cardId: String

    /**
     * Runs the queued main-looper tasks, so that fragment transactions, dialogs and posted click
     * handlers take effect before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Blocks with no "card" field give null and are dropped, so only this test's card counts.
     */
    private fun contents() = server.cardContents.values.filter { it.get("card")?.asString == cardId }

    /**
     * Seeds a block directly through the server API and returns the _id from the reply's data
     * object, so an editor can then be opened on an existing record.
     */
    private fun addBlock(json: String): String =
        call("POST", "cardContents", json).getAsJsonObject("data").get("_id").asString

    private fun openAddContent(content: CardContent? = null): CardAddContentActivity {
        // Creates a fresh card and overwrites cardId, so this helper is meant to be called once
        // per test.
        cardId = createCard("""{"name":"Jane","layout":"classic"}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), CardAddContentActivity::class.java)
            .putExtra("EXTRA_CARD_ID", cardId)
            .putExtra("EXTRA_SIZE", contents().size)
        // With a CardContent the screen opens that block's editor instead of the picker.
        content?.let { intent.putExtra("EXTRA_CARD_CONTENT", it) }
        return launch(CardAddContentActivity::class.java, intent)
    }

    /**
     * The fragment in frContainer is the picker or the current editor; the !! fails the test if
     * nothing is shown.
     */
    private fun CardAddContentActivity.screen() = supportFragmentManager.findFragmentById(R.id.frContainer)!!

    private fun RecyclerView.clickRow(position: Int) {
        // Robolectric does no real layout, so measuring and laying out at 1000 by 4000 pixels
        // binds enough rows for findViewHolderForAdapterPosition to return one.
        measure(0, 0)
        layout(0, 0, 1000, 4000)
        click(findViewHolderForAdapterPosition(position)!!.itemView)
        idle()
    }

    /** Opens the add-content screen and taps [type] in its block picker; the editor it opens. */
    private fun pick(type: BlockType): androidx.fragment.app.Fragment {
        val activity = openAddContent()
        // The row position is the enum ordinal; for example, BlockType.PHOTO.ordinal taps the
        // photo row, so the picker must list the types in enum order.
        activity.screen().requireView().findViewById<RecyclerView>(R.id.recyclerViewContent).clickRow(type.ordinal)
        return activity.screen()
    }

    private fun confirmDialog(activity: CardAddContentActivity) {
        // Searches the top-level fragments and their direct children, since a dialog may be shown
        // from either manager; single() fails on zero dialogs or on more than one.
        val dialog = activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<DialogFragment>().single()
        click(dialog.requireView().findViewById<View>(R.id.btnConfirm))
        idle()
    }

    @Test
    fun addParagraphFromThePicker() {
        val activity = openAddContent()
        val picker = activity.screen().requireView().findViewById<RecyclerView>(R.id.recyclerViewContent)
        // Exactly one row per BlockType entry, which the ordinal-based taps rely on.
        assertEquals(BlockType.entries.size, picker.adapter!!.itemCount)

        picker.clickRow(BlockType.PARAGRAPH.ordinal)
        val editor = activity.screen() as CardAddParagraphFragment
        // An empty paragraph can't be saved.
        assertFalse(editor.binding.tvSave.isEnabled)
        editor.binding.edtParagraph.setText("Hello from my card")
        assertTrue(editor.binding.tvSave.isEnabled)
        click(editor.binding.tvSave)

        // Saving is asynchronous, so the test waits until the server holds a block before reading
        // it.
        waitUntil { contents().isNotEmpty() }
        val block = contents().single()
        assertEquals("paragraph", block.get("type").asString)
        assertEquals("Hello from my card", block.get("paragraph").asString)
        // Saved with the emphasis the editor shows selected.
        assertEquals("underline", block.get("paragraphEmphasis").asString)
        waitUntil { activity.hasResult }
    }

    @Test
    fun editingAParagraphKeepsItsEmphasisAndPosition() {
        cardId = createCard("""{"name":"Jane","layout":"classic"}""")
        // Seeds a non-default emphasis and position, so a save that reset them to the editor's
        // defaults would fail the checks below.
        val id = addBlock("""{"card":"$cardId","type":"paragraph","paragraph":"Old","paragraphEmphasis":"strikethrough","paragraphPosition":"right"}""")
        // The CardContent mirrors the seeded JSON; the editor takes its starting values from this
        // extra.
        val activity = openAddContentFor(CardContent(id = id, card = cardId, type = "paragraph", paragraph = "Old", paragraphEmphasis = "strikethrough", paragraphPosition = "right"))
        val editor = activity.screen() as CardAddParagraphFragment
        editor.binding.edtParagraph.setText("New")
        click(editor.binding.tvSave)
        waitUntil { server.cardContents[id]?.get("paragraph")?.asString == "New" }
        assertEquals("strikethrough", server.cardContents[id]!!.get("paragraphEmphasis").asString)
        assertEquals("right", server.cardContents[id]!!.get("paragraphPosition").asString)
    }

    @Test
    fun editAndDeleteAHeader() {
        cardId = createCard("""{"name":"Jane","layout":"classic"}""")
        val id = addBlock("""{"card":"$cardId","type":"header","header":"Old title","headerTextSize":"h1"}""")
        val activity = openAddContentFor(CardContent(id = id, card = cardId, type = "header", header = "Old title", headerTextSize = "h1"))
        val editor = activity.screen() as CardAddHeaderFragment
        assertEquals("Old title", editor.binding.edtHeader.text.toString())

        editor.binding.edtHeader.setText("New title")
        click(editor.binding.tvSave)
        waitUntil { server.cardContents[id]?.get("header")?.asString == "New title" }
        // Saving an edited block changes it (PUT), it doesn't add another.
        assertEquals(1, contents().size)

        // A second activity on the same block, now carrying the new title.
        val again = openAddContentFor(CardContent(id = id, card = cardId, type = "header", header = "New title"))
        click((again.screen() as CardAddHeaderFragment).binding.tvDelete)
        // Lets the confirmation dialog appear before confirmDialog looks for it.
        idle()
        confirmDialog(again)
        waitUntil { server.cardContents[id] == null }
        // The editor notes the deleted block when the answer comes.
        waitUntil { again.deletedCardId == id }
    }

    @Test
    fun editingAnEmailButtonUpdatesIt() {
        cardId = createCard("""{"name":"Jane","layout":"classic"}""")
        val id = addBlock("""{"card":"$cardId","type":"emailButton","email":"a@example.com","emailTitle":"Mail me"}""")
        val activity = openAddContentFor(CardContent(id = id, card = cardId, type = "emailButton", email = "a@example.com", emailTitle = "Mail me"))
        val editor = activity.screen() as CardAddEmailFragment
        editor.binding.edtTitle.setText("Write to me")
        click(editor.binding.tvSave)
        waitUntil { server.cardContents[id]?.get("emailTitle")?.asString == "Write to me" }
        // A count of 1 shows that the save updated the seeded record rather than adding a block.
        assertEquals(1, contents().size)
    }

    @Test
    fun reorderBlocks() {
        cardId = createCard("""{"name":"Jane","layout":"classic"}""")
        // Priorities 0 and 1 put "First" before "Second" on the server.
        val first = addBlock("""{"card":"$cardId","type":"header","header":"First","priority":0}""")
        val second = addBlock("""{"card":"$cardId","type":"paragraph","paragraph":"Second","priority":1}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), CardContentEditActivity::class.java)
            .putExtra("extra_card_id", cardId)
        val activity = launch(CardContentEditActivity::class.java, intent)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewContent)
        // Waits until both seeded blocks are loaded into the list.
        waitUntil { list.adapter?.itemCount == 2 }

        (list.adapter as CardContentAdapter).onItemMove(0, 1)
        click(activity.findViewById<TextView>(R.id.tvSave))
        waitUntil { server.cardContents[second]!!.get("priority").asInt == 0 }
        assertEquals(1, server.cardContents[first]!!.get("priority").asInt)
    }

    @Test
    fun aServerErrorIsShown() {
        cardId = createCard("""{"name":"Jane","layout":"classic"}""")
        // A block the server doesn't have: deleting it fails and the editor stays open.
        val activity = openAddContentFor(CardContent(id = "missing", card = cardId, type = "header", header = "Gone"))
        click((activity.screen() as CardAddHeaderFragment).binding.tvDelete)
        idle()
        confirmDialog(activity)
        // The Material snackbar's text view appears once the failed delete is reported, while the
        // activity must not be finishing.
        waitUntil { !activity.isFinishing && activity.findViewById<View>(com.google.android.material.R.id.snackbar_text) != null }
        // The failed delete also created no record under "missing".
        assertNull(server.cardContents["missing"])
        assertFalse(activity.isFinishing)
    }

    /**
     * Unlike openAddContent, this creates no card and passes no EXTRA_SIZE, so callers set cardId
     * first.
     */
    private fun openAddContentFor(content: CardContent): CardAddContentActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CardAddContentActivity::class.java)
            .putExtra("EXTRA_CARD_ID", cardId)
            .putExtra("EXTRA_CARD_CONTENT", content)
        return launch(CardAddContentActivity::class.java, intent)
    }

    @Test
    fun addPhotosUploadsThemThenSavesTheirAddresses() {
        // pick creates the card, so cardId is set for the contents() reads below.
        val editor = pick(BlockType.PHOTO) as CardAddPhotoFragment
        val activity = editor.requireActivity()
        // Save stays disabled until a photo is picked.
        assertFalse(editor.binding.tvSave.isEnabled)
        val photo = pickPhoto(editor)
        click(editor.binding.tvSave)

        waitUntil { contents().isNotEmpty() }
        val block = contents().single()
        assertEquals("photo", block.get("type").asString)
        assertEquals("slide", block.get("photoLayout").asString)
        // Takes the image src of the block's only photo entry; single() fails unless exactly one
        // photo was saved.
        val src = block.getAsJsonArray("cardContentPhotos").single().asJsonObject.getAsJsonObject("image").get("src").asString
        // The block points at the uploaded photo (POST uploads first).
        org.junit.Assert.assertArrayEquals(photo.readBytes(), server.files.getValue(src.substringAfter("files/")).bytes)
        // The card page is told to reload.
        waitUntil { activity.isFinishing }
        // RESULT_OK is what the card page reads as the signal to reload.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    /** Picks a photo in the photo editor's gallery; the picked file. */
    private fun pickPhoto(editor: CardAddPhotoFragment): File {
        val activity = editor.requireActivity()
        // Each call writes to the same shop.jpg path in the cache dir, so repeated picks reuse one
        // file.
        val photo = File(activity.cacheDir, "shop.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 1, 2, 3)) }
        click(editor.binding.imgAddPhoto)
        // Tapping the add-photo view starts an activity for result; the test answers that request
        // with RESULT_OK and the file's Uri as data, as a gallery would.
        val pickRequest = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pickRequest.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        idle()
        return photo
    }

    @Test
    fun aPhotoSavedAgainAfterAFailedSaveIsUploadedOnce() {
        cardId = createCard("""{"name":"Jane","layout":"classic"}""")
        // A block the server doesn't hold yet: the first save uploads the photo, then its update fails.
        val activity = openAddContentFor(CardContent(id = "later", card = cardId, type = "photo", photoLayout = "slide"))
        val editor = activity.screen() as CardAddPhotoFragment
        pickPhoto(editor)
        // The file count before saving lets the last check prove exactly one upload across both
        // saves.
        val files = server.files.size
        click(editor.binding.tvSave)
        waitUntil { activity.findViewById<View>(com.google.android.material.R.id.snackbar_text) != null }

        // The server now holds a block with id "later", so the second save's update can succeed.
        addBlock("""{"_id":"later","card":"$cardId","type":"photo"}""")
        click(editor.binding.tvSave)
        waitUntil { activity.isFinishing }
        assertEquals(1, server.cardContents.getValue("later").getAsJsonArray("cardContentPhotos").size())
        // One photo in the block and one new file show that the retry reused the first upload.
        assertEquals(files + 1, server.files.size)
    }

    @Test
    fun aNewPhotoBlockSavedAgainAfterAFailedSaveHoldsThePhotoOnce() {
        val editor = pick(BlockType.PHOTO) as CardAddPhotoFragment
        val activity = editor.requireActivity()
        pickPhoto(editor)
        // The first save finds the card in other hands, so the block isn't created.
        server.cards.getValue(cardId).addProperty("user", "someone else")
        click(editor.binding.tvSave)
        waitUntil { activity.findViewById<View>(com.google.android.material.R.id.snackbar_text) != null }

        // Ownership is restored to the signed-in user, so the retry can create the block.
        server.cards.getValue(cardId).addProperty("user", userId)
        click(editor.binding.tvSave)
        waitUntil { activity.isFinishing }
        // single() also proves that only one block was created across the two saves.
        assertEquals(1, contents().single().getAsJsonArray("cardContentPhotos").size())
    }

    @Test
    fun removingAPhotoWhileThePhotosUploadStillSaves() {
        val editor = pick(BlockType.PHOTO) as CardAddPhotoFragment
        val activity = editor.requireActivity()
        // Three picks of the same file give three rows to remove from.
        repeat(3) { pickPhoto(editor) }
        val photos = editor.binding.recyclerViewPhoto.apply { measure(0, 0); layout(0, 0, 1000, 4000) }
        // Save waits for the first upload, and meanwhile the first photo is tapped away.
        userTap(editor.binding.tvSave)
        userTap(photos.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.imgRemove))
        waitUntil { activity.isFinishing }
        // The save still completes with a single photo block after the first row is removed.
        assertEquals("photo", contents().single().get("type").asString)
    }

    @Test
    fun addYoutubeVideoTakesItsTitleAndThumbnailFromOembed() {
        server.addVideo("abcDEF12345", "Our launch video")
        // Points the oEmbed lookup at the server; the finally clears the property, so later tests
        // see no override.
        System.setProperty("snapcard.oembed.url", server.oembedUrl)
        try {
            val editor = pick(BlockType.YOUTUBE) as CardAddYoutubeFragment
            assertFalse(editor.binding.tvSave.isEnabled)
            // The preview is looked up once the layout tab has reported its preselected layout.
            waitUntil { !editor.hasDefaultLayout }
            // The title field is filled from the oEmbed answer for this video id.
            editor.binding.edtYoutube.setText("https://www.youtube.com/watch?v=abcDEF12345")
            waitUntil { editor.binding.edtTitle.text.toString() == "Our launch video" }
            click(editor.binding.tvSave)

            waitUntil { contents().isNotEmpty() }
            val block = contents().single()
            assertEquals("video", block.get("type").asString)
            assertEquals("https://www.youtube.com/watch?v=abcDEF12345", block.get("videoUrl").asString)
            assertEquals("Our launch video", block.get("videoTitle").asString)
            // classic is the layout preselected by the layout tab; the test never changes it.
            assertEquals("classic", block.get("videoLayout").asString)
            // The thumbnail address is built from the video id found in the URL.
            assertEquals("https://img.youtube.com/vi/abcDEF12345/mqdefault.jpg", block.getAsJsonObject("videoThumbnail").get("src").asString)
        } finally {
            System.clearProperty("snapcard.oembed.url")
        }
    }

    @Test
    fun addLinkButtonNeedsAUrlAndATitle() {
        val editor = pick(BlockType.LINK_BUTTON) as CardAddLinkFragment
        editor.binding.edtUrl.setText("example.org/shop")
        // A URL alone leaves Save disabled; a title is also needed.
        assertFalse(editor.binding.tvSave.isEnabled)
        editor.binding.edtTitle.setText("My shop")
        assertTrue(editor.binding.tvSave.isEnabled)
        click(editor.binding.tvSave)

        waitUntil { contents().isNotEmpty() }
        val block = contents().single()
        assertEquals("linkButton", block.get("type").asString)
        assertEquals("https://example.org/shop", block.get("linkUrl").asString)
        assertEquals("My shop", block.get("linkTitle").asString)
        assertEquals("classic", block.get("linkLayout").asString)
    }

    @Test
    fun hidingALinkWhileGivingItANewThumbnailIsSaved() {
        cardId = createCard("""{"name":"Jane","layout":"classic"}""")
        val id = addBlock("""{"card":"$cardId","type":"linkButton","linkUrl":"https://example.org/shop","linkTitle":"My shop"}""")
        val activity = openAddContentFor(CardContent(id = id, card = cardId, type = "linkButton", linkUrl = "https://example.org/shop", linkTitle = "My shop"))
        val editor = activity.screen() as CardAddLinkFragment
        val icon = File(activity.cacheDir, "icon.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 4, 5, 6)) }
        // Delivers the thumbnail pick as a fragment result under REQUEST_THUMBNAIL_PHOTO, with the
        // file Uri in ARG_URI.
        editor.childFragmentManager.setFragmentResult("REQUEST_THUMBNAIL_PHOTO", androidx.core.os.bundleOf("ARG_URI" to Uri.fromFile(icon)))
        editor.binding.btnSwitch.isChecked = true
        click(editor.binding.tvSave)

        // Waits on linkThumbnail, then checks that hided=true from the checked switch was saved
        // along with it.
        waitUntil { server.cardContents.getValue(id).has("linkThumbnail") }
        assertEquals(true, server.cardContents.getValue(id).get("hided")?.asBoolean)
    }

    @Test
    fun addPhoneButtonSavesTheNumberInInternationalForm() {
        val editor = pick(BlockType.PHONE_BUTTON) as DalraDexFragment
        // No country is chosen, so the number is saved with +1 prepended: "+1" plus "4155550100"
        // gives "+14155550100".
        editor.binding.edtPhone.setText("4155550100")
        editor.binding.edtTitle.setText("Call me")
        click(editor.binding.tvSave)

        waitUntil { contents().isNotEmpty() }
        val block = contents().single()
        assertEquals("phoneButton", block.get("type").asString)
        assertEquals("+14155550100", block.get("phone").asString)
        assertEquals("Call me", block.get("phoneTitle").asString)
    }

    @Test
    fun addPhoneButtonInTheChosenCountry() {
        val editor = pick(BlockType.PHONE_BUTTON) as DalraDexFragment
        click(editor.binding.tvCodeNumber)
        // The country picker is shown as a child of the phone editor.
        val picker = editor.childFragmentManager.fragments.filterIsInstance<SelectCountryDialogFragment>().single()
        picker.requireView().findViewById<TextView>(R.id.edtSearch).text = "Germany"
        val countries = picker.requireView().findViewById<RecyclerView>(R.id.recycleViewCountry)
        // The "Germany" search must narrow the list to a single row before it is tapped.
        waitUntil { countries.adapter?.itemCount == 1 }
        countries.clickRow(0)
        assertEquals("+49", editor.binding.tvCodeNumber.text.toString())

        editor.binding.edtPhone.setText("30123456")
        editor.binding.edtTitle.setText("Call Berlin")
        click(editor.binding.tvSave)
        waitUntil { contents().isNotEmpty() }
        // "+49" plus "30123456" gives "+4930123456".
        assertEquals("+4930123456", contents().single().get("phone").asString)
    }

    @Test
    fun editingAPhoneButtonUpdatesIt() {
        cardId = createCard("""{"name":"Jane","layout":"classic"}""")
        // Takes the id of the animation named Pulse; single() fails unless exactly one such
        // animation exists.
        val pulse = server.animations.single { it.get("name").asString == "Pulse" }.get("_id").asString
        val id = addBlock("""{"card":"$cardId","type":"phoneButton","phone":"+14155550100","phoneTitle":"Call me","phoneAnimation":"$pulse"}""")
        val activity = openAddContentFor(CardContent(id = id, card = cardId, type = "phoneButton", phone = "+14155550100", phoneTitle = "Call me", phoneAnimation = pulse))
        val editor = activity.screen() as DalraDexFragment
        // The animation tab reports its choice once the animations have loaded.
        waitUntil { editor.source != null }
        editor.binding.edtTitle.setText("Call the office")
        click(editor.binding.tvSave)
        waitUntil { server.cardContents[id]?.get("phoneTitle")?.asString == "Call the office" }
        assertEquals("+14155550100", server.cardContents[id]!!.get("phone").asString)
        // The block keeps its own animation, which the animation tab shows checked.
        assertEquals(pulse, server.cardContents[id]!!.get("phoneAnimation").asString)
        // Still one block, so the edit was an update.
        assertEquals(1, contents().size)
    }

    @Test
    fun addContactFormWithItsFields() {
        val editor = pick(BlockType.CONTACT_FORM) as CardAddFormFragment
        editor.binding.edtFormName.setText("Get in touch")
        var fields: CardFieldFragment? = null
        // The fields fragment is added after the editor opens, so the loop keeps re-reading the
        // child fragments until one has a view.
        waitUntil {
            fields = editor.childFragmentManager.fragments.filterIsInstance<CardFieldFragment>().firstOrNull()
            fields?.view != null
        }
        fields!!.binding.edtResponse.setText("jane@example.com")
        // Job title becomes a required field.
        val rows = fields!!.binding.recyclerViewFields.apply { measure(0, 0); layout(0, 0, 1000, 4000) }
        // Rows follow FormField enum order, so JOB_TITLE.ordinal is its row, and tapping
        // imgSelected marks that field required.
        click(rows.findViewHolderForAdapterPosition(CardAddContentViewModel.FormField.JOB_TITLE.ordinal)!!.itemView.findViewById(R.id.imgSelected))
        click(editor.binding.tvSave)

        waitUntil { contents().isNotEmpty() }
        val block = contents().single()
        assertEquals("contactForm", block.get("type").asString)
        assertEquals("Get in touch", block.get("contactName").asString)
        assertEquals("jane@example.com", block.get("contactResponses").asString)
        val field = block.getAsJsonObject("contactField")
        assertTrue(field.getAsJsonObject("jobTitle").get("required").asBoolean)
        // name being required and country not displayed come from the form's defaults, not from
        // this test.
        assertTrue(field.getAsJsonObject("name").get("required").asBoolean)
        assertFalse(field.getAsJsonObject("country").get("display").asBoolean)
    }
}
