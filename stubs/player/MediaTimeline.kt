/*
 * Stand-in for media3's Timeline as the app's merged app.tasks.TaskRunnable (kind 2) reads it under
 * this name: how many windows it has, and whether it is empty.
 */
package player

open class MediaTimeline(val windowCount: Int) {
    open fun isEmpty(): Boolean = windowCount == 0
}
