/*
 * Stand-in for androidx.fragment's SpecialEffectsController (its lists are internal to the library)
 * under the name the app's merged app.tasks.TaskRunnable (kind 1) uses: the operations waiting to
 * run and those running. (a3.c1_2 stands in for the same class under its minified name.)
 */
package fragments

class EffectsController {
    val pendingOperations: MutableList<Operation> = ArrayList()
    val runningOperations: MutableList<Operation> = ArrayList()

    /** One change of a fragment's state the controller runs. */
    class Operation
}
