/*
 * Stand-in for the renderer that app.callbacks4.TaskCallback hands, with the file it rendered
 * into, to a [Slave.Builder] once the file is ready (library internals merged into TaskCallback;
 * the library is not in the build).
 */
package app.render

interface Renderer
