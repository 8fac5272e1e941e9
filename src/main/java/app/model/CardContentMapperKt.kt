/*
 * Builds the "add content" entry for each block type by mapping it to a drawable icon id, a title
 * and description string resource, and a numeric type. The `when` is used as a returned
 * expression, so every branch yields one `CardAddContent` and the function never returns null.
 */
package app.model

import app.blocks.BlockType
import app.blocks.BlockType.*
import com.lanvirix.android.snapcard.R

/**
 * With no `else` branch, this `when` must cover every `BlockType` constant to compile, so a new
 * constant needs its own branch here.
 */
fun BlockType.toCardAddContent(): CardAddContent {
    return when (this) {
        // The type is the enum ordinal, so reordering or inserting constants in `BlockType` shifts
        // the stored numbers for existing entries.
        LINK_BUTTON -> CardAddContent(
            icon = R.drawable.ic_link,
            title = R.string.content_link,
            description = R.string.des_content_link,
            type = LINK_BUTTON.ordinal
        )
        EMAIL_BUTTON -> CardAddContent(
            icon = R.drawable.ic_email,
            title = R.string.content_email,
            description = R.string.des_content_email,
            type = EMAIL_BUTTON.ordinal
        )
        PHONE_BUTTON -> CardAddContent(
            icon = R.drawable.ic_phone,
            title = R.string.content_phone,
            description = R.string.des_content_phone,
            type = PHONE_BUTTON.ordinal
        )
        HEADER -> CardAddContent(
            icon = R.drawable.ic_header,
            title = R.string.content_header,
            description = R.string.des_content_header,
            type = HEADER.ordinal
        )
        PARAGRAPH -> CardAddContent(
            icon = R.drawable.ic_paragraph,
            title = R.string.content_paragraph,
            description = R.string.des_content_paragraph,
            type = PARAGRAPH.ordinal
        )
        PHOTO -> CardAddContent(
            icon = R.drawable.ic_photo,
            title = R.string.content_photo,
            description = R.string.des_content_photo,
            type = PHOTO.ordinal
        )
        YOUTUBE -> CardAddContent(
            icon = R.drawable.ic_youtube,
            title = R.string.content_youtube,
            description = R.string.des_content_youtube,
            type = YOUTUBE.ordinal
        )
        CONTACT_FORM -> CardAddContent(
            icon = R.drawable.ic_contact_form,
            title = R.string.content_contact,
            description = R.string.des_content_contact,
            type = CONTACT_FORM.ordinal
        )
    }
}
