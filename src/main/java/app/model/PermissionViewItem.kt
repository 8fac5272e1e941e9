/*
 * Pairs a Permission.Kind with the resource ids and not-now flag used to show it.
 */
package app.model

import permission.Permission

data class PermissionViewItem(
    val imageTypeResource: Int,
    val titleResource: Int,
    val subtitleResource: Int,
    val backgroundResource: Int,
    val buttonTextResource: Int,
    val isShowNotNow: Boolean,
    val permission: Permission.Kind,
)
