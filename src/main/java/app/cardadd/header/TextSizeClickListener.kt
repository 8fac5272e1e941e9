/*
 * Opens the text-size dialog on click and passes the size text currently shown as ARG_TEXT_SIZE.
 * The dialog is shown on the child fragment manager, so the header fragment owns it.
 */
package app.cardadd.header

import android.os.Bundle
import android.view.View

class TextSizeClickListener(private val cardAddHeader: CardAddHeaderFragment) : (View) -> Unit {

    override fun invoke(view: View) {

        val textSize = cardAddHeader.binding.textSizeText.text.toString()
        val dialog = TextSizeDialogFragment()
        val bundle = Bundle()
        bundle.putString("ARG_TEXT_SIZE", textSize)
        dialog.arguments = bundle
        dialog.show(cardAddHeader.childFragmentManager, TextSizeDialogFragment::class.java.simpleName)
    }
}
