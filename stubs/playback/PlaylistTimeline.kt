/*
 * Stand-in for media3's PlaylistTimeline (package-private in media3-exoplayer) under the name the
 * app's merged app.tasks.TaskRunnable (kind 2) uses: the concatenation of one child timeline per
 * playlist item (timelines).
 */
package playback

import player.MediaTimeline

class PlaylistTimeline(val timelines: Array<MediaTimeline>) : MediaTimeline(timelines.sumOf { it.windowCount })
