/*
 * Holds a multi-window flag; the second constructor takes a Configuration and drops it.
 */
package app.activity

import android.content.res.Configuration

class MultiWindowModeChange(
    val isInMultiWindowMode: Boolean,
) {
    constructor(
        isInMultiWindowMode: Boolean,
        @Suppress("UNUSED_PARAMETER") newConfig: Configuration,
    ) : this(isInMultiWindowMode)
}
