/*
 * The Facebook SDK's crash shield (CrashShieldHandler) under the names the app's merged
 * app.tasks.DeferredTask and DispatchTask use; its stand-in is bc.a_2 (the same SDK class under the
 * minified name): isDisabled = b, handleThrowable = a.
 */
package safety

object CrashShield {
    @JvmStatic
    fun isDisabled(o: Any): Boolean = bc.a_2.b(o)

    @JvmStatic
    fun handleThrowable(e: Throwable, o: Any) {
        bc.a_2.a(e, o)
    }
}
