/*
 * Pairs a ShareOption with its title string and icon resources.
 */
package app.model

class MenuItem(
    val type: ShareOption,
    val titleRes: Int,
    val iconRes: Int
)
