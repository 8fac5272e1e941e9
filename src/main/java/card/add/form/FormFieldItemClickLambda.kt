/*
 * On click, passes the holder's position at click time to the callback; a null callback does
 * nothing.
 */
package card.add.form

import android.view.View

class FormFieldItemClickLambda(
	    private val onClick: ((Int) -> Unit)?,
	    private val holder: ContactFormFieldAdapter.FormFieldViewHolder,
	) : Function1<View, Unit> {
	    override fun invoke(it: View) {
	        onClick?.invoke(holder.bindingAdapterPosition)
	    }
}
