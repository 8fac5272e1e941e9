/*
 * Holds a picture-in-picture flag; the second constructor takes a Configuration and ignores it.
 */
package app.activity

import android.content.res.Configuration

class PictureInPictureChange(
    val isInPictureInPictureMode: Boolean,
) {
    constructor(
        isInPictureInPictureMode: Boolean,
        @Suppress("UNUSED_PARAMETER") newConfig: Configuration,
    ) : this(isInPictureInPictureMode)
}
