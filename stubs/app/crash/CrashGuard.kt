/*
 * The Facebook SDK's crash shield (CrashShieldHandler, not served) under the name the app's copied
 * purchase-logging check (app.analytics2.PurchaseLoggingUtil) uses; its stand-in is bc.a_2:
 * isBlocked = b (isObjectCrashing), handle = a (handleThrowable).
 */
package app.crash

object CrashGuard {
    @JvmStatic
    fun isBlocked(o: Any): Boolean = bc.a_2.b(o)

    @JvmStatic
    fun handle(e: Throwable, o: Any) {
        bc.a_2.a(e, o)
    }
}
