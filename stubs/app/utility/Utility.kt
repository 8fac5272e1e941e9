/*
 * The Facebook SDK's Utility (not served) under the name the app's copied purchase-logging check
 * uses: isRestricted is its limited-data-use check, whose stand-in is wb.h0_2.C.
 */
package app.utility

object Utility {
    @JvmStatic
    fun isRestricted(): Boolean = wb.h0_2.C()
}
