/*
 * Copies an ImageAction into an ActionMenu and keeps its ordinal for comparisons.
 */
package actionmenu

import app.model.ActionMenu

fun ImageAction.toMenuItem(): ActionMenu {
    return ActionMenu(
        ordinal,
        leftResource,
        titleResource,
        colorResource
    )
}
