/*
 * Copies the field's current text into a result bundle under the key ARG_BIO.
 */
package app.bio

import android.os.Bundle
import app.ui.binding.EditTextRowBinding

class BioResultBundleWriter(private val binding: EditTextRowBinding
) : (Bundle) -> Unit {
    override fun invoke(p1: Bundle) {
        p1.putString("ARG_BIO", binding.editText.text.toString())
    }
}
