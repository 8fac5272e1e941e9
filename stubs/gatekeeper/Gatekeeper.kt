/*
 * Stand-in for the Facebook SDK's on-device model manager (ModelManager, not served) as the app's
 * merged app.events2.ActionRunnable names it: Entry is one model-task entry the manager hands over
 * together with the task (GateTask) that runs for it.
 */
package gatekeeper

class Gatekeeper {
    /** One model-task entry: the task's name and the model file it needs, if any. */
    class Entry(@JvmField val name: String, @JvmField val modelPath: String? = null)
}
