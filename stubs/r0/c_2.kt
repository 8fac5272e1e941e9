/*
 * Stand-in for a library callback interface (minified r0.c_2.a_2) that
 * app.callbacks2.CallbackDispatcher declares; the library it came from is not in the build and
 * the class calls none of its members.
 */
package r0

class c_2 {
    interface a_2
}
