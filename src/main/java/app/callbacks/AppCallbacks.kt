/*
 * A single class implements three callback interfaces, and the companion holds four instances of
 * it. Each instance answers every callback in the same way, whichever field it was taken from.
 */
package app.callbacks

import app.callbacks.k_2
import com.android.billingclient.api.BillingResult
import com.lanvirix.android.snapcard.ui.paywall.BillingManager
import hh.f0_2
import java.nio.charset.Charset

class AppCallbacks : k_2.g_2, wb.l_2.a_2, jc.g_2 {
    override fun a(
        host: k_2.f_2,
        action: k_2,
        isPositive: Boolean
    ) {
        host.b()
    }

    override fun h(value: Boolean) {
        // Only true sets the shared static flag; false leaves an earlier true in place.
        if (value) {
            hb.w_2.n = true
        }
    }

    override fun apply(input: Any?): Any? {
        // Any input that is not an f0_2, null included, makes this cast throw.
        val record = input as f0_2
        val bytes = lh.a_2.b.j(record).toByteArray(Charset.forName("UTF-8"))
        return bytes
    }

    fun logBillingResult(billingResult: BillingResult, msg: String) {
        val companion = BillingManager.Companion
        val responseCode = billingResult.responseCode
    }

    companion object {
        @JvmField
        val resultLogger = AppCallbacks()

        @JvmField
        val flagSetter = AppCallbacks()

        @JvmField
        val byteEncoder = AppCallbacks()

        @JvmField
        val noopHandler = AppCallbacks()
    }
}
