/*
 * Exercises the card's social-icon editor against the fixture's server. Each test seeds a card and
 * its icons over HTTP, then opens CardEditSocialActivity in edit mode. It waits for the fragment's
 * `cardSocialIcons` to reflect the server, then drives taps and checks both the server's maps and
 * the fragment's list. Seeding must come before openEditor, because the assertions count on the
 * icons already existing when the fragment loads. The row and fragment helpers lay out views or
 * idle the main looper before reading, so bound rows and committed fragment transactions are in
 * place.
 */
package com.lanvirix.android.snapcard.ui.card.change.edit.social

import android.content.Intent
import android.os.Looper
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.main.SignedInFixture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Social icons on the card: the edit screen (CardEditSocialActivity with
// EXTRA_OPEN_EDIT) lists the card's icons in their priority order; "bottom" then Save sends the
// order (POST cardSocialIcons/priorities) and the card with its new placement (PUT cards/{id}).
// "+" opens the catalogue (GET socialIcons); an icon with its link is put on the card (POST
// cardSocialIcons); a tapped row opens its editor, which saves (PUT cardSocialIcons/{id}) or
// deletes it (DELETE cardSocialIcons/{id}); the list then shows the server's icons again.
@RunWith(RobolectricTestRunner::class)
class CardEditSocialTest : SignedInFixture() {

    /**
     * Finds the catalogue icon by its display name and posts it to the card with the given
     * priority. It returns the new record's id from the response's data object. `first` throws
     * NoSuchElementException if no catalogue icon has that name. The priority, not the call order,
     * decides the list order: the first test adds priority 1 before priority 0 and expects the
     * priority 0 icon first.
     */
    private fun addIcon(card: String, name: String, value: String, priority: Int): String {
        val icon = server.socialIcons.first { it.get("name").asString == name }.get("_id").asString
        return call("POST", "cardSocialIcons", """{"card":"$card","socialIcon":"$icon","value":"$value","priority":$priority}""")
            .getAsJsonObject("data").get("_id").asString
    }

    private fun openEditor(card: String, placement: String): CardEditSocialFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), CardEditSocialActivity::class.java)
            .putExtra("EXTRA_CARD_ID", card)
            .putExtra("EXTRA_SOCIAL_ICON_PLACEMENT", placement)
            .putExtra("EXTRA_OPEN_EDIT", true)
        val activity = launch(CardEditSocialActivity::class.java, intent)
        // `single()` fails if the activity holds no CardEditSocialFragment, or more than one.
        return activity.supportFragmentManager.fragments.filterIsInstance<CardEditSocialFragment>().single()
    }

    @Test
    fun listsTheIconsInOrderAndSavesTheBottomPlacement() {
        val card = createCard("""{"name":"Work","socialIconPlacement":"top"}""")
        addIcon(card, "LinkedIn", "in/jane", 1)
        addIcon(card, "X", "@jane", 0)
        val editor = openEditor(card, "top")
        // The icons load asynchronously; a size of 2 means both seeded icons have arrived.
        waitUntil { editor.cardSocialIcons.size == 2 }
        // "@jane" was added second but has priority 0, so it sorts ahead of "in/jane" at priority
        // 1.
        assertEquals(listOf("@jane", "in/jane"), editor.cardSocialIcons.map { it.value })
        // Nothing differs from the opening state yet, so Save is off.
        assertFalse(editor.binding.btnSave.isEnabled)

        // "bottom" differs from the "top" placement the screen opened with, which turns Save on.
        click(editor.binding.tvBottom)
        assertTrue(editor.binding.btnSave.isEnabled)
        click(editor.binding.btnSave)

        // Passes only once the card's PUT has reached the server; the safe calls keep polling
        // while the card or its field is missing.
        waitUntil { card(card)?.get("socialIconPlacement")?.asString == "bottom" }
    }

    /**
     * `measure(0, 0)` passes UNSPECIFIED specs, and the fixed 1000×2000 layout then binds the rows
     * that fit. The `!!` throws if the position is past the adapter's end or outside that area.
     */
    private fun androidx.recyclerview.widget.RecyclerView.row(position: Int) = run {
        measure(0, 0)
        layout(0, 0, 1000, 2000)
        findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Idles the main looper so pending fragment transactions commit, then returns the most
     * recently added fragment of type T; `last()` throws if there is none.
     */
    private inline fun <reified T : androidx.fragment.app.Fragment> CardEditSocialFragment.shown(): T {
        shadowOf(Looper.getMainLooper()).idle()
        return requireActivity().supportFragmentManager.fragments.filterIsInstance<T>().last()
    }

    /** Taps the link of the editor's icon at [position]; its edit screen. */
    private fun CardEditSocialFragment.editIcon(position: Int): app.ui.social.EditSocialFragment {
        // The tap goes to the row's edtPlaceHolder view, not to the row itself.
        click(binding.recyclerView.row(position).findViewById(R.id.edtPlaceHolder))
        return shown()
    }

    @Test
    fun addsAnIconFromTheCatalogue() {
        val card = createCard("""{"name":"Work"}""")
        addIcon(card, "X", "@jane", 0)
        val editor = openEditor(card, "top")
        waitUntil { editor.cardSocialIcons.size == 1 }

        click(editor.binding.imgAdd)
        // This picker and the detail screen below are different classes that share the simple name
        // AddSocialIconFragment, hence the fully qualified names.
        val picker = editor.shown<app.social.icon.AddSocialIconFragment>()
        waitUntil { picker.recommendedIcons.isNotEmpty() }
        assertEquals(listOf("Phone", "Email", "Website", "Instagram", "LinkedIn"), picker.recommendedIcons.map { it.name })
        // Row 3 is the fourth recommended entry, Instagram by the list just asserted; the check
        // below expects its id to be the catalogue's fourth entry.
        click(picker.binding.recyclerViewRecommend.row(3).findViewById(R.id.tvAdd))
        val detail = editor.shown<com.lanvirix.android.snapcard.ui.setup.social.AddSocialIconFragment>()
        detail.binding.edtUserId.setText("jane.doe")
        click(detail.binding.tvSave)

        // Reaches 2 only after the detail screen's POST lands beside the seeded icon.
        waitUntil { server.cardSocialIcons.size == 2 }
        // Taking the last of the map's values as the new icon holds only if the map iterates in
        // insertion order.
        val added = server.cardSocialIcons.values.last()
        assertEquals("jane.doe", added.get("value").asString)
        assertEquals(server.socialIcons[3].get("_id"), added.get("socialIcon"))
        waitUntil { editor.cardSocialIcons.size == 2 }
        assertEquals(listOf("@jane", "jane.doe"), editor.cardSocialIcons.map { it.value })
        // The add flow returned to the editor, which is resumed again.
        assertTrue(editor.isResumed)
    }

    @Test
    fun theKeyboardsActionKeySearchesTheCatalogue() {
        val card = createCard("""{"name":"Work"}""")
        val editor = openEditor(card, "top")
        click(editor.binding.imgAdd)
        val picker = editor.shown<app.social.icon.AddSocialIconFragment>()
        // The catalogue is loaded before the search text is entered.
        waitUntil { picker.recommendedIcons.isNotEmpty() }

        picker.binding.edtSearch.setText("Tik")
        // The keyboard's action key sends the field's own action.
        picker.binding.edtSearch.run { onEditorAction(imeOptions and android.view.inputmethod.EditorInfo.IME_MASK_ACTION) }
        // The whole list gives way to the icons whose name holds the text, in any case.
        waitUntil { picker.allIcons.map { it.name } == listOf("TikTok") }
    }

    @Test
    fun editsAnIconsLink() {
        val card = createCard("""{"name":"Work"}""")
        // The returned id lets the test read back this same record after the edit.
        val id = addIcon(card, "Website", "https://old.example.com", 0)
        val editor = openEditor(card, "top")
        waitUntil { editor.cardSocialIcons.size == 1 }

        val edit = editor.editIcon(0)
        // The editor opens prefilled with the stored link.
        assertEquals("https://old.example.com", edit.binding.edtUserId.text.toString())
        edit.binding.edtUserId.setText("https://jane.example.com")
        click(edit.binding.tvSave)

        // The `!!` fails outright if the record is gone instead of updated.
        waitUntil { server.cardSocialIcons[id]!!.get("value").asString == "https://jane.example.com" }
        // `singleOrNull` yields null while the list holds zero or several icons, so the wait keeps
        // polling.
        waitUntil { editor.cardSocialIcons.singleOrNull()?.value == "https://jane.example.com" }
    }

    @Test
    fun aLinkThatIsNoUrlCannotBeSaved() {
        val card = createCard("""{"name":"Work"}""")
        addIcon(card, "Website", "https://old.example.com", 0)
        val editor = openEditor(card, "top")
        waitUntil { editor.cardSocialIcons.size == 1 }
        val edit = editor.editIcon(0)

        edit.binding.edtUserId.setText("not a link")
        // Validation runs on the text change alone; no server call is needed for Save to turn off.
        assertFalse(edit.binding.tvSave.isEnabled)
    }

    @Test
    fun deletesAnIcon() {
        val card = createCard("""{"name":"Work"}""")
        // X has priority 0, so it sorts into row 0, the row editIcon(0) opens.
        val gone = addIcon(card, "X", "@jane", 0)
        addIcon(card, "LinkedIn", "in/jane", 1)
        val editor = openEditor(card, "top")
        waitUntil { editor.cardSocialIcons.size == 2 }

        click(editor.editIcon(0).binding.tvDelete)

        // The DELETE removes the record from the server's map.
        waitUntil { gone !in server.cardSocialIcons }
        // The list shown again holds only the remaining icon.
        waitUntil { editor.cardSocialIcons.map { it.value } == listOf("in/jane") }
    }
}
