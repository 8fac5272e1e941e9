package app.ui.cardlayout

import app.blocks.CardStyle

/**
 * Shows the layout in the picker's ARG_LAYOUT argument as the picked one, as on view creation:
 * banner and form select the banner card, anything else classic (which publishes the choice).
 */
fun LayoutPickerFragment.applyLayout() = when (arguments?.getString("ARG_LAYOUT")) {
    CardStyle.BANNER.type, CardStyle.FORM.type -> selectBannerLayout()
    else -> selectClassicLayout()
}
