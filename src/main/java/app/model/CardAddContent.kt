package app.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Content for the CardAdd
 * @param iconRes (Int) Drawable icon ID to the resource
 * @param titleRes (Int) String resource ID
 * @param descriptionRes (Int) String resource ID
 * @param ordinal (Int) Ordinal position of the card
 */
data class CardAddContent(
    @DrawableRes
    val iconRes: Int,
    @StringRes
    val titleRes: Int,
    @StringRes
    val descriptionRes: Int,
    val ordinal: Int
)
