/*
 * Streams an EditText's text as a flow: the current text first, then each change reported by an
 * attached watcher.
 */
package app.ui.util

import android.widget.EditText
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.onStart

fun EditText.textChanges(): Flow<CharSequence?> =
    callbackFlow<CharSequence?> {
        val watcher = TextChangesWatcher(this)
        this@textChanges.addTextChangedListener(watcher)
        // Removes the watcher once collection ends.
        awaitClose(TextChangesDisposer(this@textChanges, watcher))
    }.onStart { emit(this@textChanges.text) }
