/*
 * Stand-in for the Facebook SDK's model-manager task (ModelManager's per-task Runnable, not served)
 * as the app's merged app.events2.ActionRunnable names it: execute() runs the task.
 */
package gatekeeper

fun interface GateTask {
    fun execute()
}
