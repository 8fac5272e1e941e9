/*
 * Stand-in for a Facebook SDK codeless step (the SDK is not served) under the minified name the
 * app's merged app.tasks.ActionRunnable2 runs under the crash shield (bc.a_2). The minified code no
 * longer tells which codeless class this is, so c_2 is the step itself: whoever posts it supplies
 * what b() does.
 */
package lb

fun interface c_2 {
    fun b()
}
