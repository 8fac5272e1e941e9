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
import model.StyleItemType
import app.network3.AppPreferences
import app.network3.NetworkRepository
import app.card.request.CardRequest
import app.ui.sheet.BaseViewModel

@HiltViewModel
class CardEditProfileViewModel @Inject constructor(
    private val networkRepository: NetworkRepository,
    private val localRepository: AppPreferences
) : BaseViewModel() {

    /**
     * Null until set; on back, the activity compares its bio and avatar src against the stored
     * originals.
     */
    var profile: CardRequest? = null

    /**
     * The three TITLE entries come first and carry only a header. The rest form three shape groups
     * (plain, rounded, pill), each in fill, outline, shadow order; a shadow entry also names the
     * fill and outline drawables of its own shape.
     */
    val frameStyles = mutableListOf(
        // Section headers
        ButtonStyle(resId = null, titleRes = null, headerRes = R.string.fill_title, type = StyleItemType.TITLE),
        ButtonStyle(resId = null, titleRes = null, headerRes = R.string.outline_title, type = StyleItemType.TITLE),
        ButtonStyle(resId = null, titleRes = null, headerRes = R.string.shadow_title, type = StyleItemType.TITLE),

        ButtonStyle(resId = R.drawable.bg_fill, titleRes = R.string.fill, fill = FillStyle.FILL),
        ButtonStyle(resId = R.drawable.bg_outline, titleRes = R.string.outline, fill = FillStyle.OUTLINE),
        ButtonStyle(
            resId = R.drawable.bg_shadow, titleRes = R.string.shadow, fill = FillStyle.SHADOW,
            fillResId = R.drawable.bg_fill, outlineResId = R.drawable.bg_outline
        ),

        ButtonStyle(resId = R.drawable.bg_fill_rounded, titleRes = R.string.fill_rounded, fill = FillStyle.FILL),
        ButtonStyle(resId = R.drawable.bg_outline_rounded, titleRes = R.string.outline_rounded, fill = FillStyle.OUTLINE),
        ButtonStyle(
            resId = R.drawable.bg_shadow_rounded, titleRes = R.string.shadow_rounded, fill = FillStyle.SHADOW,
            fillResId = R.drawable.bg_fill_rounded, outlineResId = R.drawable.bg_outline_rounded
        ),

        ButtonStyle(resId = R.drawable.bg_fill_pill, titleRes = R.string.fill_pill, fill = FillStyle.FILL),
        ButtonStyle(resId = R.drawable.bg_outline_pill, titleRes = R.string.outline_pill, fill = FillStyle.OUTLINE),
        ButtonStyle(
            resId = R.drawable.bg_shadow_pill, titleRes = R.string.shadow_pill, fill = FillStyle.SHADOW,
            fillResId = R.drawable.bg_fill_pill, outlineResId = R.drawable.bg_outline_pill
        ),
    )
    /**
     * Same list instance as frameStyles, not a copy: edits through either name show in both. The
     * other Copy lists share their source the same way, except imageSourcesCopy.
     */
    val frameStylesCopy = frameStyles

    val layoutStyles = mutableListOf(
        CardLayout(name = LayoutStyle.CLASSIC.value, layout = LayoutStyle.CLASSIC),
        CardLayout(name = LayoutStyle.BANNER.value, layout = LayoutStyle.BANNER),
        CardLayout(name = LayoutStyle.PORTRAIT.value, layout = LayoutStyle.PORTRAIT),
        CardLayout(name = LayoutStyle.SPOTLIGHT.value, layout = LayoutStyle.SPOTLIGHT),
    )
    val layoutStylesCopy = layoutStyles

    /**
     * Twelve #RRGGBB swatches, laid out three per row.
     */
    val colorHexes = mutableListOf(
        "#FFFFFF", "#E2688C", "#64B0F1",
        "#907F79", "#212121", "#FFCC00",
        "#D54B43", "#00C7BE", "#AF52DE",
        "#5B9E51", "#EB9233", "#E0CFFD",
    )
    val colorHexesCopy = colorHexes

    /**
     * Each preset holds two or three hex stops; only two set an angle, the rest take the
     * GradientPreset default.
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
    val gradientsCopy = gradients

    val guidePages = mutableListOf(
        GuidePage(R.string.guide_profile_title_1, R.string.guide_profile_sub_title_1),
        GuidePage(R.string.guide_profile_title_2, R.string.guide_profile_sub_title_2),
        GuidePage(R.string.guide_profile_title_3, R.string.guide_profile_sub_title_3),
        GuidePage(R.string.guide_profile_title_4, R.string.guide_profile_sub_title_4),
        GuidePage(R.string.guide_profile_title_5, R.string.guide_profile_sub_title_5),
    )
    val guidePagesCopy = guidePages

    val imageSources = arrayListOf<ActionMenu>().apply {
        add(ImageAction.IMAGE_LIBRARY.toMenuItem())
        add(ImageAction.IMAGE_UNSPLASH.toMenuItem())
        add(ImageAction.IMAGE_PHOTO.toMenuItem())
    }
    /**
     * Unlike the other Copy lists, this builds a separate list, so it can change without touching
     * imageSources.
     */
    val imageSourcesCopy = arrayListOf<ActionMenu>().apply {
        add(ImageAction.IMAGE_LIBRARY.toMenuItem())
        add(ImageAction.IMAGE_UNSPLASH.toMenuItem())
        add(ImageAction.IMAGE_PHOTO.toMenuItem())
    }
}
