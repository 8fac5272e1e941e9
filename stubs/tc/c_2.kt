/*
 * Stand-in for a library step (minified tc.c_2) that app.preview.CallbackHandler runs inside the
 * datatransport synchronization guard: f() computes the step's result. The library it came from
 * is not in the build.
 */
package tc

fun interface c_2 {
    fun f(): Any?
}
