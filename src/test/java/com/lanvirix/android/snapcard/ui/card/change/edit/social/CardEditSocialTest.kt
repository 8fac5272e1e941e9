package com.lanvirix.android.snapcard.ui.card.change.edit.social

import android.content.Intent
import com.lanvirix.android.snapcard.ui.main.SignedInFixture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// Social icons on the card (issue 9, job 3): the edit screen (CardEditSocialActivity with
// EXTRA_OPEN_EDIT) lists the card's icons in their priority order; "bottom" then Save sends the
// order (POST cardSocialIcons/priorities) and the card with its new placement (PUT cards/{id}).
@RunWith(RobolectricTestRunner::class)
class CardEditSocialTest : SignedInFixture() {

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
        val activity = Robolectric.buildActivity(CardEditSocialActivity::class.java, intent).setup().get()
        return activity.supportFragmentManager.fragments.filterIsInstance<CardEditSocialFragment>().single()
    }

    @Test
    fun listsTheIconsInOrderAndSavesTheBottomPlacement() {
        val card = createCard("""{"name":"Work","socialIconPlacement":"top"}""")
        addIcon(card, "LinkedIn", "in/jane", 1)
        addIcon(card, "X", "@jane", 0)
        val editor = openEditor(card, "top")
        waitUntil { editor.cardSocialIcons.size == 2 }
        assertEquals(listOf("@jane", "in/jane"), editor.cardSocialIcons.map { it.value })
        assertFalse(editor.binding.btnSave.isEnabled)

        click(editor.binding.tvBottom)
        assertTrue(editor.binding.btnSave.isEnabled)
        click(editor.binding.btnSave)

        waitUntil { card(card)?.get("socialIconPlacement")?.asString == "bottom" }
    }
}
