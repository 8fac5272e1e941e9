package com.lanvirix.android.snapcard.ui.card.profile

import android.app.Activity
import android.content.Intent
import app.ui.editprofile.EditProfileFragment
import com.lanvirix.android.snapcard.ui.main.SignedInFixture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Edit card profile (issue 9, job 1): the hub opens on the card's profile fields; an edited field
// turns Save on, and Save sends PUT cards/{id} and closes with a result. The Card tab opens this
// screen with EXTRA_CARD_ID (CardTabTest covers the Card tab).
@RunWith(RobolectricTestRunner::class)
class CardEditProfileTest : SignedInFixture() {

    @Test
    fun anEditedNameIsSavedOnTheCard() {
        val id = createCard("""{"name":"Work","profileName":"Jane Doe","jobTitle":"Designer"}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), CardEditProfileActivity::class.java)
            .putExtra("EXTRA_CARD_ID", id)
        val activity = Robolectric.buildActivity(CardEditProfileActivity::class.java, intent).setup().get()
        val hub = activity.supportFragmentManager.fragments.filterIsInstance<CardEditProfileFragment>().single()
        var fields: EditProfileFragment? = null
        waitUntil {
            fields = hub.childFragmentManager.fragments.filterIsInstance<EditProfileFragment>().firstOrNull()
            fields?.view != null && fields!!.binding.edtName.text.toString() == "Jane Doe"
        }

        fields!!.binding.edtName.setText("Jane Smith")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(hub.binding.tvSave.isEnabled)
        click(hub.binding.tvSave)

        waitUntil { card(id)!!.get("profileName")?.asString == "Jane Smith" }
        assertEquals("Designer", card(id)!!.get("jobTitle").asString)
        waitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
