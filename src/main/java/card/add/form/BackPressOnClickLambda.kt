/*
 * A click on the card form triggers the activity's back press.
 */
package card.add.form

import android.view.View

class BackPressOnClickLambda(private val `this`: CardAddFormFragment) : Function1<View, Unit> {
	  override fun invoke(it: View) {
		    `this`.activity?.onBackPressedDispatcher?.onBackPressed()
	  }
}
