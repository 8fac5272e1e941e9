/*
 * Toggle handler that always increments the pre-rating counter, then requests an in-app review
 * only when the toggle is checked.
 */
package app.card.fragment

import app.enjoy.dialog.InAppReview

internal class AccountToggleAction(private val owner: CardFragment) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        val fragment = owner
        fragment.cardViewModel.localRepository.incrementNumberShowPreRatingCreateContent()
        if (checked) {
            val review = InAppReview.getInstance()
            // If no review instance is available, nothing is requested.
            if (review != null) {
                val requireActivity = fragment.requireActivity()
                review.requestReview(requireActivity)
            }
        }
    }
}
