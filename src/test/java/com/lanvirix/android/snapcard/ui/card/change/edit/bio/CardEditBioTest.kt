package com.lanvirix.android.snapcard.ui.card.change.edit.bio

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import com.lanvirix.android.snapcard.ui.main.SignedInFixture
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Edit the bio: CardEditBioActivity opens with the card's bio (EXTRA_BIO), counts
// its length, and Save (or Enter) returns RESULT_OK with the edited bio under EXTRA_BIO, the key
// the card page's result listener reads before it saves the card (PUT cards/{id}).
@RunWith(RobolectricTestRunner::class)
class CardEditBioTest : SignedInFixture() {

    private fun open(bio: String?) = launch(
        CardEditBioActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), CardEditBioActivity::class.java).putExtra(CardEditBioActivity.EXTRA_BIO, bio),
    )

    private fun CardEditBioActivity.editor() =
        supportFragmentManager.fragments.filterIsInstance<CardEditBioFragment>().single()

    @Test
    fun saveReturnsTheEditedBio() {
        val activity = open("Designer")
        val editor = activity.editor()
        assertEquals("Designer", editor.binding.edtBio.text.toString())

        editor.binding.edtBio.setText("Designer at Acme")
        click(editor.binding.tvSave)

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("Designer at Acme", shadowOf(activity).resultIntent.getStringExtra(CardEditBioActivity.EXTRA_BIO))
    }

    @Test
    fun enterSavesLikeTheButtonAndAnEmptyFieldReturnsEmpty() {
        val activity = open(null)
        val editor = activity.editor()
        // A user's Enter comes a while after the screen opened (the save it triggers is debounced).
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2))
        editor.binding.edtBio.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("", shadowOf(activity).resultIntent.getStringExtra(CardEditBioActivity.EXTRA_BIO))
    }

    @Test
    fun backLeavesWithoutAResult() {
        val activity = open("Designer")
        activity.editor().binding.edtBio.setText("Changed")
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
