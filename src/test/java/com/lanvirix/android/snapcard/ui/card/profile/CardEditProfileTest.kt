/*
 * Drives the card profile editor hub and its design tabs against the fixture's server. open()
 * launches with a card id and waits until the view model holds the profile and the profile-fields
 * page has a view. tab() selects a tab the way a tap does and waits for that page. Most tests
 * change one thing, then saveAndWait clicks Save, waits for the activity to finish with RESULT_OK
 * and reads the card back from the server. `screen` is set by open() and read by saveAndWait and
 * the intent checks, so open() must run first. The failure tests instead check for the paywall or
 * a snackbar and confirm the screen stays open.
 */
package com.lanvirix.android.snapcard.ui.card.profile

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.cardedit.background.ClassicLayoutBackgroundFragment
import app.layoutpicker.EditLayoutFragment
import app.ui.editfont.EditFontFragment
import app.ui.editprofile.EditProfileFragment
import com.google.android.material.snackbar.SnackbarContentLayout
import com.lanvirix.android.snapcard.ui.main.SignedInFixture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ui.theme.EditThemeFragment
import ui.theme.ThemePreviewDialog

// Edit card profile and design: the hub opens on the card's profile fields; an
// edited field or a design tab's choice turns Save on, and Save sends PUT cards/{id} and closes
// with a result. The design tabs load their catalogues from the server (GET themes, GET fonts);
// a background image (Unsplash through the stand-in server, then cropped) is uploaded on Save
// (POST uploads) before the card is sent.
// The Card tab opens this screen with EXTRA_CARD_ID (CardTabTest covers the Card tab).
@RunWith(RobolectricTestRunner::class)
class CardEditProfileTest : SignedInFixture() {

    /**
     * Reading this before open() throws UninitializedPropertyAccessException.
     */
    private lateinit var screen: CardEditProfileActivity

    private fun open(id: String): CardEditProfileFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), CardEditProfileActivity::class.java)
            .putExtra("EXTRA_CARD_ID", id)
        screen = launch(CardEditProfileActivity::class.java, intent)
        val hub = screen.supportFragmentManager.fragments.filterIsInstance<CardEditProfileFragment>().single()
        // Both conditions are needed: the loaded profile, and a fields page with a view, so tests
        // can use its binding at once.
        waitUntil { hub.viewModel.profile != null && hub.childFragmentManager.fragments.any { it is EditProfileFragment && it.view != null } }
        return hub
    }

    /** Selects the hub's tab [index], as a tap on it does; its page once shown. */
    private inline fun <reified T : Fragment> CardEditProfileFragment.tab(index: Int): T {
        // `select()` fires the TabLayout's listeners just as a tap would.
        binding.tabLayout.getTabAt(index)!!.select()
        var page: T? = null
        // The assignment inside the predicate keeps the page that was found. A fragment that is
        // added but has no view yet is skipped.
        waitUntil { page = childFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null }; page != null }
        return page!!
    }

    private fun RecyclerView.row(position: Int): View {
        measure(0, 0)
        // The 4000 px height binds more rows than the social test's 2000, enough for positions
        // such as the themes' row 3.
        layout(0, 0, 1000, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Save is asserted on first, so a change that failed to enable it fails here instead of timing
     * out in the wait.
     */
    private fun CardEditProfileFragment.saveAndWait() {
        assertTrue(binding.tvSave.isEnabled)
        click(binding.tvSave)
        waitUntil { screen.isFinishing }
        // The result code is read through the activity's Robolectric shadow.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    /**
     * Depth-first search of the view tree for the first SnackbarContentLayout, returning its
     * message text. Returns null when no snackbar is attached.
     */
    private fun snackbarText(view: View): String? {
        if (view is SnackbarContentLayout) return view.messageView.text.toString()
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) snackbarText(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun anEditedNameIsSavedOnTheCard() {
        val id = createCard("""{"name":"Work","profileName":"Jane Doe","jobTitle":"Designer"}""")
        val hub = open(id)
        val fields = hub.childFragmentManager.fragments.filterIsInstance<EditProfileFragment>().single()
        assertEquals("Jane Doe", fields.binding.edtName.text.toString())

        fields.binding.edtName.setText("Jane Smith")
        // Runs work queued on the main looper by the edit before Save is checked.
        shadowOf(Looper.getMainLooper()).idle()
        hub.saveAndWait()

        assertEquals("Jane Smith", card(id)!!.get("profileName").asString)
        // A field the user left alone keeps its value after the save.
        assertEquals("Designer", card(id)!!.get("jobTitle").asString)
    }

    @Test
    fun aChosenThemeIsSavedWithItsDesign() {
        val id = createCard("""{"name":"Work","profileName":"Jane Doe"}""")
        val hub = open(id)
        val themes = hub.tab<EditThemeFragment>(1)
        // Waits for the full list: every server theme plus one extra leading entry.
        waitUntil { themes.themes.size == 1 + server.themes.size }
        // The loaded card differs in nothing yet, so Save is off.
        assertFalse(hub.binding.tvSave.isEnabled)

        // Position 0 is "no theme"; Midnight (free) is the second of the server's themes.
        click(themes.binding.recyclerViewThemes.row(2))
        // A free theme opens a ThemePreviewDialog in the themes page's child manager; its select
        // button applies the theme.
        val preview = themes.childFragmentManager.fragments.filterIsInstance<ThemePreviewDialog>().single()
        click(preview.requireView().findViewById(com.lanvirix.android.snapcard.R.id.btnSelect))
        hub.saveAndWait()

        // Rows are offset by one for the extra entry, so row 2 is server.themes[2 − 1] =
        // themes[1].
        val midnight = server.themes[1]
        val saved = card(id)!!
        // Choosing a theme writes its id onto the card and also copies its font and font colour.
        // The background colour is expected as a literal.
        assertEquals(midnight.get("_id"), saved.get("theme"))
        assertEquals("#06071F", saved.get("pageBackgroundColorValue").asString)
        assertEquals(midnight.get("font"), saved.get("font"))
        assertEquals(midnight.get("fontColor"), saved.get("fontColor"))
    }

    @Test
    fun aPremiumThemeOpensThePaywallAndIsNotApplied() {
        val id = createCard("""{"name":"Work"}""")
        val hub = open(id)
        val themes = hub.tab<EditThemeFragment>(1)
        waitUntil { themes.themes.size == 1 + server.themes.size }

        // Ocean, the third of the server's themes, is premium; billing answers unpaid.
        click(themes.binding.recyclerViewThemes.row(3))

        // Waits until the screen has started an activity, which must be the paywall.
        waitUntil { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(com.lanvirix.android.snapcard.ui.paywall.PaywallActivity::class.java.name,
            shadowOf(screen).nextStartedActivity.component?.className)
        // No preview opened, the profile's theme is still null and Save stays off, so nothing was
        // applied.
        assertTrue(themes.childFragmentManager.fragments.none { it is ThemePreviewDialog })
        assertEquals(null, hub.viewModel.profile!!.theme)
        assertFalse(hub.binding.tvSave.isEnabled)
    }

    @Test
    fun aChosenFontIsSaved() {
        val id = createCard("""{"name":"Work"}""")
        val hub = open(id)
        // Tab index 4 holds the fonts page.
        val fonts = hub.tab<EditFontFragment>(4)
        waitUntil { fonts.fonts.size == server.fonts.size }
        // The list shows the server's fonts last first.
        assertEquals(server.fonts.map { it.get("name").asString }.reversed(), fonts.fonts.map { it.name })

        // In the reversed list, row 1 is server.fonts[size − 2]. Expecting index 2 therefore means
        // the fixture serves four fonts.
        click(fonts.binding.recyclerView.row(1))
        hub.saveAndWait()

        assertEquals(server.fonts[2].get("_id"), card(id)!!.get("font"))
    }

    @Test
    fun aSolidBackgroundColourIsSaved() {
        // The card starts on an image background, so picking a solid colour is a real change.
        val id = createCard("""{"name":"Work","pageBackground":"image"}""")
        val hub = open(id)
        val layout = hub.tab<EditLayoutFragment>(2)
        var classic: ClassicLayoutBackgroundFragment? = null
        waitUntil { classic = layout.childFragmentManager.fragments.filterIsInstance<ClassicLayoutBackgroundFragment>().firstOrNull { it.view != null }; classic != null }

        // First the solid mode, then the fifth swatch, which the test expects to be "#212121".
        click(classic!!.binding.viewBackgroundSolid)
        click(classic!!.binding.recyclerViewColor.row(4))
        hub.saveAndWait()

        assertEquals("solid", card(id)!!.get("pageBackground").asString)
        assertEquals("#212121", card(id)!!.get("pageBackgroundColorValue").asString)
    }

    @Test
    fun aGradientOutsideThePresetsStillOpensTheBackgroundEditor() {
        // The two gradient colours are not among the presets. The test only checks that the
        // background page still opens with its controls shown.
        val id = createCard("""{"name":"Work","pageBackground":"gradient","pageBackgroundGradientValue":["#123456","#654321"]}""")
        val hub = open(id)
        val layout = hub.tab<EditLayoutFragment>(2)
        var classic: ClassicLayoutBackgroundFragment? = null
        waitUntil { classic = layout.childFragmentManager.fragments.filterIsInstance<ClassicLayoutBackgroundFragment>().firstOrNull { it.view != null }; classic != null }
        assertEquals(View.VISIBLE, classic!!.binding.viewBackgroundSolid.visibility)
    }

    @Test
    fun aLayoutChosenAloneIsSaved() {
        val id = createCard("""{"name":"Work","layout":"classic"}""")
        val hub = open(id)
        val layout = hub.tab<EditLayoutFragment>(2)
        // Opening the layout tab is no change by itself.
        assertFalse(hub.binding.tvSave.isEnabled)

        // Row 1 of the layout list is expected to be "banner".
        click(layout.binding.recyclerView.row(1))
        hub.saveAndWait()

        assertEquals("banner", card(id)!!.get("layout").asString)
    }

    @Test
    fun aRemovedBackgroundPhotoIsSaved() {
        val id = createCard("""{"name":"Work","pageBackground":"image","pageBackgroundImageValue":{"src":"https://img.example/bg.jpg"}}""")
        val hub = open(id)
        val layout = hub.tab<EditLayoutFragment>(2)
        var classic: ClassicLayoutBackgroundFragment? = null
        waitUntil { classic = layout.childFragmentManager.fragments.filterIsInstance<ClassicLayoutBackgroundFragment>().firstOrNull { it.view != null }; classic != null }

        click(classic!!.binding.viewImage)
        // The photo action menu is a child fragment of the background page.
        val menu = classic!!.childFragmentManager.fragments.filterIsInstance<actionmenu.ActionMenuFragment>().single()
        // Library, Unsplash, camera, then "Remove photo" for a card with a photo.
        click(menu.requireView().findViewById<RecyclerView>(com.lanvirix.android.snapcard.R.id.recyclerViewAction).row(3).findViewById(com.lanvirix.android.snapcard.R.id.tvTitle))
        hub.saveAndWait()

        // `takeUnless` maps JSON null to null, so a field that is absent and one that is null both
        // count as removed.
        assertEquals(null, card(id)!!.get("pageBackgroundImageValue")?.takeUnless { it.isJsonNull })
    }

    @Test
    fun noThemeIsSavedForAnUnpaidUser() {
        // The card starts with the second server theme set.
        val midnight = server.themes[1].get("_id").asString
        val id = createCard("""{"name":"Work","theme":"$midnight"}""")
        val hub = open(id)
        val themes = hub.tab<EditThemeFragment>(1)
        waitUntil { themes.themes.size == 1 + server.themes.size }

        // Position 0 is "no theme".
        click(themes.binding.recyclerViewThemes.row(0))
        // Choosing the extra leading entry needs no payment and clears the theme.
        hub.saveAndWait()

        assertEquals(null, card(id)!!.get("theme")?.takeUnless { it.isJsonNull })
    }

    @Test
    fun anUnsplashPhotoIsCroppedUploadedAndSavedAsTheBackground() {
        // The system property carries the fixture's photo URL. The finally block clears it so
        // later tests in the same JVM don't see it.
        System.setProperty("snapcard.unsplash.url", server.unsplashUrl)
        try {
            val id = createCard("""{"name":"Work","pageBackground":"solid","pageBackgroundColorValue":"#212121"}""")
            val hub = open(id)
            // `tab()` already waited for the layout page, and its background child is expected to
            // be there at once.
            val classic = hub.tab<EditLayoutFragment>(2).childFragmentManager.fragments
                .filterIsInstance<ClassicLayoutBackgroundFragment>().single()

            click(classic.binding.viewImage)
            val menu = classic.childFragmentManager.fragments.filterIsInstance<actionmenu.ActionMenuFragment>().single()
            // Row 1 of the menu is the photo-search entry, by the order the earlier menu comment
            // gives.
            click(menu.requireView().findViewById<RecyclerView>(com.lanvirix.android.snapcard.R.id.recyclerViewAction).row(1).findViewById(com.lanvirix.android.snapcard.R.id.tvTitle))
            val unsplash = classic.childFragmentManager.fragments.filterIsInstance<app.cardedit.background.UnsplashDialogFragment>().single()
            // Before any search the dialog shows all of the server's photos; "mountain" narrows
            // them to two.
            waitUntil { unsplash.photos.size == server.photos.size }
            unsplash.binding.editText.setText("mountain")
            // The keyboard's action key sends the field's own action.
            unsplash.binding.editText.run { onEditorAction(imeOptions and android.view.inputmethod.EditorInfo.IME_MASK_ACTION) }
            waitUntil { unsplash.photos.size == 2 }
            // Picks the second of the two results.
            click(unsplash.binding.recyclerView.row(1))

            // The photo is downloaded, then cropped 9:16 in the cropper the fragment starts.
            var crop: Intent? = null
            // The assignment inside the predicate keeps the intent the screen started for a
            // result.
            waitUntil { crop = shadowOf(screen).nextStartedActivityForResult?.intent; crop != null }
            // Robolectric only records started activities, so the cropper is launched here from
            // that same intent.
            val cropper = launch(com.theartofdev.edmodo.cropper.CropImageActivity::class.java, crop)
            click(buttonLabelled(cropper.window.decorView, "OK")!!)
            // Passing the same intent lets Robolectric match the result to the screen's request.
            shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).resultIntent)
            shadowOf(Looper.getMainLooper()).idle()
            hub.saveAndWait()

            val saved = card(id)!!
            assertEquals("image", saved.get("pageBackground").asString)
            val src = saved.getAsJsonObject("pageBackgroundImageValue").get("src").asString
            // Files are keyed by the last path segment of the saved URL; `getValue` throws if no
            // upload has that name.
            val upload = server.files.getValue(src.substringAfterLast("/"))
            assertEquals("image/jpeg", upload.contentType)
        } finally {
            System.clearProperty("snapcard.unsplash.url")
        }
    }

    /**
     * Depth-first search for the first Button whose text equals the label exactly.
     */
    private fun buttonLabelled(view: View, label: String): View? {
        if (view is android.widget.Button && view.text.toString() == label) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) buttonLabelled(view.getChildAt(i), label)?.let { return it }
        return null
    }

    @Test
    fun aFailedSaveIsShownAndTheScreenStays() {
        val id = createCard("""{"name":"Work","profileName":"Jane Doe"}""")
        val hub = open(id)
        val fields = hub.childFragmentManager.fragments.filterIsInstance<EditProfileFragment>().single()
        fields.binding.edtName.setText("Jane Smith")
        shadowOf(Looper.getMainLooper()).idle()
        // The card is deleted elsewhere meanwhile: the server answers 404.
        synchronized(server) { server.cards.remove(id) }

        click(hub.binding.tvSave)

        // The message comes from the server's 404.
        waitUntil { snackbarText(hub.requireView().rootView) == "Card not found" }
        // The failed save leaves the screen open.
        assertFalse(screen.isFinishing)
    }
}
