/*
 * Stand-in for a minified library type (b0.w_2 with its inner interface b_2) that the app's merged
 * callback app.tasks.ResultListenerDispatcher declares it implements. The class overrides nothing
 * beyond the activity-result and listener-event methods, and nothing calls it through b_2, so the
 * interface declares no members of its own.
 */
package b0

class w_2 {
    interface b_2
}
