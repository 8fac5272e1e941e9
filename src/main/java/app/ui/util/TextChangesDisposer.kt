/*
 * Callback that detaches a watcher from its EditText; textChanges passes it to awaitClose.
 */
package app.ui.util

import android.widget.EditText
import android.text.TextWatcher

class TextChangesDisposer(private val editText: EditText, private val watcher: TextWatcher) : () -> Unit {
    override fun invoke() {
        editText.removeTextChangedListener(watcher)
    }
}
