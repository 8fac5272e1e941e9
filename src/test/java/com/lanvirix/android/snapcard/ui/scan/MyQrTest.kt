package com.lanvirix.android.snapcard.ui.scan

import android.content.Intent
import app.card.change.CardChangeStatusLiveData
import app.myqr.MyQRFragment
import com.lanvirix.android.snapcard.ui.main.SignedInFixture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// Show my QR: the scan screen's My-QR page shows the QR code of my current
// card's link with its name and username (GET cards/{id}). The main screen's scan button opens
// ScanActivity (MainActivityTest covers the way there).
@RunWith(RobolectricTestRunner::class)
class MyQrTest : SignedInFixture() {

    @Test
    fun theMyQrPageShowsMyCurrentCard() {
        val id = createCard("""{"name":"Work","profileName":"Jane Doe","uri":"janedoe","jobTitle":"Designer","companyName":"Acme"}""")
        CardChangeStatusLiveData.get().value = Pair(id, "Work")
        val intent = Intent(RuntimeEnvironment.getApplication(), ScanActivity::class.java)
        val activity = launch(ScanActivity::class.java, intent)
        val scan = activity.supportFragmentManager.fragments.filterIsInstance<ScanFragment>().single()

        click(scan.requireView().findViewById<android.view.View>(com.lanvirix.android.snapcard.R.id.tvMyQR))
        var page: MyQRFragment? = null
        waitUntil {
            page = activity.supportFragmentManager.fragments.filterIsInstance<MyQRFragment>().firstOrNull()
            page?.view != null && page!!.binding.tvUsername.text.isNotEmpty()
        }
        assertEquals("Jane Doe", page!!.binding.tvName.text.toString())
        assertEquals("janedoe", page!!.binding.tvUsername.text.toString())
        waitUntil { page!!.binding.imgQRCode.drawable != null }
        assertNotNull(page!!.binding.imgQRCode.drawable)
    }
}
