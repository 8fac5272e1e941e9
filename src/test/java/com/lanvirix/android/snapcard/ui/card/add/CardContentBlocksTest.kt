package com.lanvirix.android.snapcard.ui.card.add

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.blocks.BlockType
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Content blocks on a card (issue 10): add a block through the picker, edit and delete a block,
// reorder the blocks. Each screen starts from its own intent as the card page sends it (the way
// there is the Card tab's test); results are read from the stand-in backend.
@RunWith(RobolectricTestRunner::class)
class CardContentBlocksTest : SignedInFixture() {

    private lateinit var cardId: String

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun contents() = server.cardContents.values.filter { it.get("card")?.asString == cardId }

    private fun addBlock(json: String): String =
        call("POST", "cardContents", json).getAsJsonObject("data").get("_id").asString

    private fun openAddContent(content: CardContent? = null): CardAddContentActivity {
        cardId = createCard("""{"name":"Jane","layout":"classic"}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), CardAddContentActivity::class.java)
            .putExtra("EXTRA_CARD_ID", cardId)
            .putExtra("EXTRA_SIZE", contents().size)
        content?.let { intent.putExtra("EXTRA_CARD_CONTENT", it) }
        return Robolectric.buildActivity(CardAddContentActivity::class.java, intent).setup().get()
    }

    private fun CardAddContentActivity.screen() = supportFragmentManager.findFragmentById(R.id.frContainer)!!

    private fun RecyclerView.clickRow(position: Int) {
        measure(0, 0)
        layout(0, 0, 1000, 4000)
        click(findViewHolderForAdapterPosition(position)!!.itemView)
        idle()
    }

    private fun confirmDialog(activity: CardAddContentActivity) {
        val dialog = activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<DialogFragment>().single()
        click(dialog.requireView().findViewById<View>(R.id.btnConfirm))
        idle()
    }

    @Test
    fun addParagraphFromThePicker() {
        val activity = openAddContent()
        val picker = activity.screen().requireView().findViewById<RecyclerView>(R.id.recyclerViewContent)
        assertEquals(BlockType.entries.size, picker.adapter!!.itemCount)

        picker.clickRow(BlockType.PARAGRAPH.ordinal)
        val editor = activity.screen() as CardAddParagraphFragment
        // An empty paragraph can't be saved.
        assertFalse(editor.binding.tvSave.isEnabled)
        editor.binding.edtParagraph.setText("Hello from my card")
        assertTrue(editor.binding.tvSave.isEnabled)
        click(editor.binding.tvSave)

        waitUntil { contents().isNotEmpty() }
        val block = contents().single()
        assertEquals("paragraph", block.get("type").asString)
        assertEquals("Hello from my card", block.get("paragraph").asString)
        assertTrue(activity.hasResult)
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

        val again = openAddContentFor(CardContent(id = id, card = cardId, type = "header", header = "New title"))
        click((again.screen() as CardAddHeaderFragment).binding.tvDelete)
        idle()
        confirmDialog(again)
        waitUntil { server.cardContents[id] == null }
        assertEquals(id, again.deletedCardId)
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
        assertEquals(1, contents().size)
    }

    @Test
    fun reorderBlocks() {
        cardId = createCard("""{"name":"Jane","layout":"classic"}""")
        val first = addBlock("""{"card":"$cardId","type":"header","header":"First","priority":0}""")
        val second = addBlock("""{"card":"$cardId","type":"paragraph","paragraph":"Second","priority":1}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), CardContentEditActivity::class.java)
            .putExtra("extra_card_id", cardId)
        val activity = Robolectric.buildActivity(CardContentEditActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewContent)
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
        waitUntil { !activity.isFinishing && activity.findViewById<View>(com.google.android.material.R.id.snackbar_text) != null }
        assertNull(server.cardContents["missing"])
        assertFalse(activity.isFinishing)
    }

    private fun openAddContentFor(content: CardContent): CardAddContentActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CardAddContentActivity::class.java)
            .putExtra("EXTRA_CARD_ID", cardId)
            .putExtra("EXTRA_CARD_CONTENT", content)
        return Robolectric.buildActivity(CardAddContentActivity::class.java, intent).setup().get()
    }
}
