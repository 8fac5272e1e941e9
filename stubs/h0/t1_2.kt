/*
 * Stand-in for a CameraX internal under the minified names the app's merged app.tasks.TimerRunnable
 * uses (h0.t1_2 with its inner c_2, whose a() the runnable runs on an executor). The minified code
 * no longer tells which CameraX step this is, so c_2 is the step itself: whoever posts it supplies
 * what a() does.
 */
package h0

class t1_2 {
    fun interface c_2 {
        fun a()
    }
}
