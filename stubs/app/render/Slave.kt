/*
 * Stand-in for the builder app.callbacks4.TaskCallback completes when a rendered file is ready
 * (library internals merged into TaskCallback; the library is not in the build): it takes the
 * renderer and the file, then runs onReady, when set, to tell its owner.
 */
package app.render

import java.io.File

class Slave {
    class Builder {
        @JvmField var renderer: Renderer? = null
        @JvmField var file: File? = null
        @JvmField var onReady: Runnable? = null
    }
}
