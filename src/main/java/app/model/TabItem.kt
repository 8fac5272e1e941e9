/*
 * Tab entry holding icon and title resource IDs for display.
 */
package app.model

data class TabItem(
    val iconResource: Int,
    val titleResource: Int
) {
    override fun toString(): String {
        return "TabItem(iconResource=$iconResource, titleResource=$titleResource)"
    }
}
