/*
 * Sends each text change into the producer of a text-change flow; the other callbacks do nothing.
 */
package app.ui.util

import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.channels.ProducerScope

class TextChangesWatcher(private val producer: ProducerScope<CharSequence?>) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {}

    override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

    override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        // trySend does not suspend; a change sent while the channel is full is dropped.
        producer.trySend(sequence)
    }
}
