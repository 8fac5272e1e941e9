/*
 * Click handler that empties the search field's text; a null text leaves the field unchanged.
 */
package app.contact.search

import android.view.View
import app.ui.binding.SearchResultsBinding

class ClearSearchClickHandler(private val binding: SearchResultsBinding) : (View) -> Unit {
    override fun invoke(it: View) {
        binding.editText.text?.clear()
    }
}
