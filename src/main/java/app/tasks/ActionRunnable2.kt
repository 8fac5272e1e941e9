/*
 * Runs one of three actions on target, chosen by the type code given at construction. Target must
 * match the class that branch casts to, or run() throws ClassCastException.
 */
package app.tasks

class ActionRunnable2(val target:Any,val type:Int):Runnable {
    override fun run() {
        when(type){
            0-> {
                val compat=target as t2_2
                h0.q0_2.a(compat.f)
            }
            1->{
                val collector=target as s3.t0_2
                val act=collector.n0()
                // 1028: player released event
                collector.t0(act, 1028, v_2(act, 2))
                collector.r.d()
            }
            else->{
                val work=target as lb.c_2
                // Skipped while the crash shield has disabled this class
                if (!bc.a_2.b(lb.c_2::class.java)) {
                    try {
                        // Any throw from b() goes to bc.a_2.a with the class, so run() does not
                        // throw for this branch.
                        work.b()
                    } catch (e: Throwable) {
                        bc.a_2.a(e, lb.c_2::class.java)
                    }
                }
            }
        }
    }

}
