/*
 * Implements four interfaces with small fixed behaviours: forwarding a callback, conditionally
 * registering a handler, returning a one-element array and scoring codecs.
 */
package w3

class r_2 : t_2.f_2, h4.s, c6.k_2.g_2, wb.l_2.a_2 {

    override fun a(callback: c6.k_2.f_2, source: c6.k_2, flag: Boolean) {
        callback.a(source)
    }

    override fun h(enabled: Boolean) {
        // Registers only when enabled is true and bc.a_2.b returns false for ib.s; any throwable
        // is passed to bc.a_2.a instead of propagating.
        if (enabled && !bc.a_2.b(ib.s::class.java)) {
            try {
                wb.p_2.e.add(ib.r_2())
                wb.p_2.d()
            } catch (e: Throwable) {
                bc.a_2.a(e, ib.s::class.java)
            }
        }
    }

    override fun d(): Array<h4.o_2> = arrayOf<h4.o_2>(b5.k_2(e5.r_2.a_2.a, 16))

    // Codecs whose name starts with "OMX.google" score 1, all others 0
    override fun c(info: Any?): Int = if ((info as l_2).a.startsWith("OMX.google")) 1 else 0

    companion object {
        @JvmField
        val a = r_2()

        @JvmField
        val b = r_2()

        @JvmField
        val o = r_2()

        @JvmField
        val p = r_2()
    }
}
