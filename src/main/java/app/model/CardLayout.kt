/*
 * Holds one card's layout and background settings as a data class, so instances compare by value
 * and copy easily.
 */
package app.model

import android.net.Uri
import app.cardedit.background.BackgroundType

/**
 * Only layoutType must be supplied; the other fields are nullable or defaulted, pageBackgroundType
 * to SOLID, and most are var so callers can change them in place.
 */
data class CardLayout(
    var backgroundSolid: Int? = null,
    var backgroundGradient: List<String>? = null,
    var backgroundUri: Uri? = null,
    var backgroundUrl: String? = null,
    val backgroundCover: String? = null,
    var backgroundOverlay: String? = null,
    var bannerCover: Uri? = null,
    var bannerCoverUrl: String? = null,
    var layoutOverlayEnabled: Boolean? = null,
    val name: String? = null,
    var angle: Int? = null,
    val layoutType: LayoutStyle,
    var pageBackgroundType: BackgroundType = BackgroundType.SOLID
)
