/*
 * Yields the view itself first and then, for a ViewGroup, every descendant from descendants.
 */
package app.view

import android.view.View
import android.view.ViewGroup
import kotlin.sequences.SequenceScope
import androidx.core.view.descendants

suspend inline fun SequenceScope<View>.allViews(view: View) {
    yield(view)
    (view as? ViewGroup)?.let {
        yieldAll(it.descendants)
    }
}
