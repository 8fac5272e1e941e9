package app.blocks

/** Maps a type string to its [BlockType]; unknown strings fall back to [BlockType.CONTACT_FORM]. */
fun String.fromType(): BlockType = when (this) {
    // Each branch compares with the enum's own type string, so a new BlockType without a branch
    // here maps to CONTACT_FORM.
    BlockType.LINK_BUTTON.type -> BlockType.LINK_BUTTON
    BlockType.EMAIL_BUTTON.type -> BlockType.EMAIL_BUTTON
    BlockType.PHONE_BUTTON.type -> BlockType.PHONE_BUTTON
    BlockType.HEADER.type -> BlockType.HEADER
    BlockType.PARAGRAPH.type -> BlockType.PARAGRAPH
    BlockType.PHOTO.type -> BlockType.PHOTO
    BlockType.YOUTUBE.type -> BlockType.YOUTUBE
    else -> BlockType.CONTACT_FORM
}
