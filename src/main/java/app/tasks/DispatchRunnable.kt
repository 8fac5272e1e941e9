/*
 * Makes one no-argument call on target, chosen by type: 0 and 1 expect fixed classes, and any
 * other value expects a b_2 viewfinder.
 */
package app.tasks

class DispatchRunnable(val target:Any,val type:Int):Runnable {
    override fun run() {
        when(type){
            0 ->{
                val store=target as t_2
                store.u()
            }
            1 ->{
                val fragment=target as fc.k_2
                fragment.B0()
            }
            else ->{
                val viewfinder=target as com.journeyapps.barcodescanner.b_2
                viewfinder.c()
            }
        }
    }
}
