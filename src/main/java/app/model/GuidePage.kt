package app.model

/**
 * One page of the edit-card guide: its title and the line under it.
 */
data class GuidePage(val titleRes: Int, val subTitleRes: Int)
