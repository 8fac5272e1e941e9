/*
 * Copies a Theme onto a CardRequest. The theme id is always copied, while each other style field
 * is copied only when it is non-null, so a theme field left null keeps the request's current
 * value.
 */
package app.card.request

import app.blocks.BlockType
import app.model.Theme

fun CardRequest.applyTheme(theme: Theme) {
    this.theme = theme.id
    theme.layout?.let { layout = it }
    theme.layoutCover?.let { layoutCover = it }
    theme.layoutOverlayEnabled?.let { layoutOverlayEnabled = it }
    theme.pageBackground?.let { pageBackground = it }
    theme.pageBackgroundColorValue?.let { pageBackgroundColorValue = it }
    theme.pageBackgroundImageValue?.let { pageBackgroundImageValue = it }
    theme.buttonStyle?.let { buttonStyle = it }
    theme.buttonColor?.let { buttonColor = it }
    theme.buttonFontColor?.let { buttonFontColor = it }
    theme.buttonShadowColor?.let { buttonShadowColor = it }
    theme.font?.let { font = it }
    theme.fontColor?.let { fontColor = it }
    theme.socialIconPlacement?.let { socialIconPlacement = it }
    // The header values are copied as a group, nulls included, onto every block of header type; if
    // cardContents is null, nothing changes.
    theme.header?.let { header ->
        cardContents?.filter { it.type == BlockType.HEADER.type }?.map {
            it.headerEmphasis = header.headerEmphasis
            it.headerPosition = header.headerPosition
            it.headerTextSize = header.headerTextSize
        }
    }
}
