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
) {
    companion object {
        /** The add-content entries are built with these argument names (see CardContentMapperKt). */
        operator fun invoke(icon: Int, title: Int, description: Int, type: Int) =
            CardAddContent(iconRes = icon, titleRes = title, descriptionRes = description, ordinal = type)
    }
}

