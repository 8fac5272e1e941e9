/*
 * Stand-in for a media3 event listener under the minified name the app's merged callbacks use
 * (app.tasks.ResultListener, app.preview.ProfileCallback, app.preview.SessionReleaser): its
 * no-argument events, whose media3 names the minified code no longer tells. media3 has no public
 * class of this shape.
 */
package s3

interface b_2 {
    fun E0()

    fun F0()

    fun l0()
}
