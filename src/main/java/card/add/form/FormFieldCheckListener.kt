/*
 * Copies a row switch's checked state into its FormField's display flag, so edits live in the
 * model.
 */
package card.add.form

import android.widget.CompoundButton
import app.model.FormField

class FormFieldCheckListener(
	    private val formField: FormField,
	) : CompoundButton.OnCheckedChangeListener {
	    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
	        formField.display = isChecked
	    }
}
