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

/** The layout held in the picker's ARG_LAYOUT argument ("classic" when none); [applyLayout] shows it. */
var LayoutPickerFragment.pickedLayout: String
    get() = arguments?.getString("ARG_LAYOUT") ?: "classic"
    set(value) {
        arguments = (arguments ?: android.os.Bundle()).apply { putString("ARG_LAYOUT", value) }
    }
