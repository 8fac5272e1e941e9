/*
 * Holds the profile being edited, two Unsplash photo queries and the fixed option lists the
 * profile edit screens pick from. The single profile value is reachable under several alias
 * properties that all read and write one backing field. Each list is likewise exposed under extra
 * getter names that return the same list objects. Only the two image-source menus are built as
 * separate lists; every other Copy property points at its original list.
 */
package com.lanvirix.android.snapcard.ui.card.profile

import actionmenu.ImageAction
import actionmenu.toMenuItem
import com.lanvirix.android.snapcard.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.model.ActionMenu
import app.model.ButtonStyle
import app.model.CardLayout
import app.model.FillStyle
import app.model.GradientPreset
import app.model.GuidePage
import app.model.LayoutStyle
import app.model.TextStyle
import app.network3.AppPreferences
import app.network3.NetworkRepository
import app.card.request.CardRequest
import app.network3.GetUnsplashPhotosFlow
import app.network3.SearchUnsplashPhotosSafeFlow
import app.ui.util.Result
import data.network.response.UnsplashResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.ui.sheet.BaseViewModel

@HiltViewModel
class CardEditProfileViewModel @Inject constructor(
    val networkRepository: NetworkRepository,
    val localRepository: AppPreferences
) : BaseViewModel() {

    /**
     * This stays null until a caller sets it, and every alias below then reads null too.
     */
    var profile: CardRequest? = null

    // The names the edit screens and their result handlers read the profile under.
    var cardRequest by this::profile
    /**
     * Each alias delegates to the profile property reference, so assigning card also changes
     * profile, cardDesign and the rest. None of them holds a value of its own.
     */
    var cardDesign by this::profile
    var profileCopy by this::profile
    var request by this::profile
    var card by this::profile
    var currentButton by this::profile

    /**
     * Because this is a getter, it always returns the injected networkRepository.
     */
    val repository get() = networkRepository

    /** Unsplash's photo list at url, 30 a page. */
    fun getUnsplashPhotos(url: String, page: Int) = GetUnsplashPhotosFlow(networkRepository, url, page)

    /** Unsplash's photo search at url, 30 a page. */
    @Suppress("UNCHECKED_CAST")
    fun searchUnsplashPhotos(url: String, query: String, page: Int) =
        flow<Result<*>> { SearchUnsplashPhotosSafeFlow(networkRepository, url, page, query)(this) } as Flow<Result<UnsplashResponse>>

    /**
     * There are twelve entries: three title-only headers, then fill, outline and shadow for
     * square, rounded and pill shapes, in that order. Each shadow entry names the fill and outline
     * drawables of its own shape.
     */
    val frameStyles = mutableListOf(
        // Section headers
        ButtonStyle(backgroundRes = null, valueRes = null, titleRes = R.string.fill_title, type = TextStyle.TITLE),
        ButtonStyle(backgroundRes = null, valueRes = null, titleRes = R.string.outline_title, type = TextStyle.TITLE),
        ButtonStyle(backgroundRes = null, valueRes = null, titleRes = R.string.shadow_title, type = TextStyle.TITLE),

        ButtonStyle(backgroundRes = R.drawable.bg_fill, valueRes = R.string.fill, buttonType = FillStyle.FILL),
        ButtonStyle(backgroundRes = R.drawable.bg_outline, valueRes = R.string.outline, buttonType = FillStyle.OUTLINE),
        ButtonStyle(
            backgroundRes = R.drawable.bg_shadow, valueRes = R.string.shadow, buttonType = FillStyle.SHADOW,
            backgroundShadow = R.drawable.bg_fill, backgroundOutlineShadow = R.drawable.bg_outline
        ),

        ButtonStyle(backgroundRes = R.drawable.bg_fill_rounded, valueRes = R.string.fill_rounded, buttonType = FillStyle.FILL),
        ButtonStyle(backgroundRes = R.drawable.bg_outline_rounded, valueRes = R.string.outline_rounded, buttonType = FillStyle.OUTLINE),
        ButtonStyle(
            backgroundRes = R.drawable.bg_shadow_rounded, valueRes = R.string.shadow_rounded, buttonType = FillStyle.SHADOW,
            backgroundShadow = R.drawable.bg_fill_rounded, backgroundOutlineShadow = R.drawable.bg_outline_rounded
        ),

        ButtonStyle(backgroundRes = R.drawable.bg_fill_pill, valueRes = R.string.fill_pill, buttonType = FillStyle.FILL),
        ButtonStyle(backgroundRes = R.drawable.bg_outline_pill, valueRes = R.string.outline_pill, buttonType = FillStyle.OUTLINE),
        ButtonStyle(
            backgroundRes = R.drawable.bg_shadow_pill, valueRes = R.string.shadow_pill, buttonType = FillStyle.SHADOW,
            backgroundShadow = R.drawable.bg_fill_pill, backgroundOutlineShadow = R.drawable.bg_outline_pill
        ),
    )
    /**
     * This is the same list object as frameStyles, not a copy, so a change made through either
     * name shows in both.
     */
    val frameStylesCopy = frameStyles

    /**
     * Each display name comes from its LayoutStyle's value, so the four names follow the enum.
     */
    val layoutStyles = mutableListOf(
        CardLayout(name = LayoutStyle.CLASSIC.value, layoutType = LayoutStyle.CLASSIC),
        CardLayout(name = LayoutStyle.BANNER.value, layoutType = LayoutStyle.BANNER),
        CardLayout(name = LayoutStyle.PORTRAIT.value, layoutType = LayoutStyle.PORTRAIT),
        CardLayout(name = LayoutStyle.SPOTLIGHT.value, layoutType = LayoutStyle.SPOTLIGHT),
    )
    /**
     * This aliases the same list, as frameStylesCopy does.
     */
    val layoutStylesCopy = layoutStyles

    /**
     * There are twelve hex strings, laid out three per row.
     */
    val colorHexes = mutableListOf(
        "#FFFFFF", "#E2688C", "#64B0F1",
        "#907F79", "#212121", "#FFCC00",
        "#D54B43", "#00C7BE", "#AF52DE",
        "#5B9E51", "#EB9233", "#E0CFFD",
    )
    val colorHexesCopy = colorHexes

    /**
     * There are twelve presets. Only two set an angle (225 and 45) and only one has three colours;
     * the rest use GradientPreset's defaults.
     */
    val gradients = mutableListOf(
        GradientPreset(arrayOf("#17A7B4", "#33DC8D")),
        GradientPreset(arrayOf("#01DCBA", "#7F30CB")),
        GradientPreset(arrayOf("#FBDA61", "#F76B1C")),
        GradientPreset(arrayOf("#FEDC2A", "#DD5789", "#7A2C9E"), angle = 225),

        GradientPreset(arrayOf("#FFACC6", "#B6E0F5")),
        GradientPreset(arrayOf("#7EAEFF", "#FCA6E9")),
        GradientPreset(arrayOf("#F4426C", "#FBF2B1"), angle = 45),
        GradientPreset(arrayOf("#3A42E1", "#620C90")),

        GradientPreset(arrayOf("#FFE5CC", "#A1EA9A")),
        GradientPreset(arrayOf("#E3EDFE", "#E7D9CD")),
        GradientPreset(arrayOf("#6974DC", "#9679DD")),
        GradientPreset(arrayOf("#757575", "#050505")),
    )
    /**
     * This is the same list as gradients.
     */
    val gradientsCopy = gradients

    /**
     * There are five title and subtitle pairs, numbered 1 to 5 in display order.
     */
    val guidePages = mutableListOf(
        GuidePage(R.string.guide_profile_title_1, R.string.guide_profile_sub_title_1),
        GuidePage(R.string.guide_profile_title_2, R.string.guide_profile_sub_title_2),
        GuidePage(R.string.guide_profile_title_3, R.string.guide_profile_sub_title_3),
        GuidePage(R.string.guide_profile_title_4, R.string.guide_profile_sub_title_4),
        GuidePage(R.string.guide_profile_title_5, R.string.guide_profile_sub_title_5),
    )
    val guidePagesCopy = guidePages

    /**
     * The order is library, Unsplash, then photo.
     */
    val imageSources = arrayListOf<ActionMenu>().apply {
        add(ImageAction.IMAGE_LIBRARY.toMenuItem())
        add(ImageAction.IMAGE_UNSPLASH.toMenuItem())
        add(ImageAction.IMAGE_PHOTO.toMenuItem())
    }
    /**
     * Unlike the other Copy properties, this is built as its own list with the same three items.
     * Adding to or removing from one image menu therefore leaves the other as it was.
     */
    val imageSourcesCopy = arrayListOf<ActionMenu>().apply {
        add(ImageAction.IMAGE_LIBRARY.toMenuItem())
        add(ImageAction.IMAGE_UNSPLASH.toMenuItem())
        add(ImageAction.IMAGE_PHOTO.toMenuItem())
    }

    // The names the background and banner screens read their lists under: the background's image
    // menu is imageSources, the banner's is imageSourcesCopy.
    val layouts get() = layoutStylesCopy
    /**
     * These are getters, so each access returns the layoutStyles list itself, and layouts,
     * cardLayouts and layoutItems are interchangeable.
     */
    val cardLayouts get() = layoutStylesCopy
    val layoutItems get() = layoutStylesCopy
    /**
     * This reaches the colorHexes list through colorHexesCopy.
     */
    val solidColors get() = colorHexesCopy
    /**
     * actionItems and items both return imageSources, while imageActions, actions and actionMenus
     * return imageSourcesCopy.
     */
    val actionItems get() = imageSources
    val imageActions get() = imageSourcesCopy
    val items get() = imageSources
    val actions get() = imageSourcesCopy
    val actionMenus get() = imageSourcesCopy
}
