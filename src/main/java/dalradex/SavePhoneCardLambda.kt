/*
 * On a save click, clears the host activity's unsaved-changes flag, then either writes the form
 * into the existing card content and sends it as an update, or, with no content yet, leaves
 * creation to the fragment's saveCard. The update flow is collected in the fragment's lifecycle
 * scope, with UpdateCardThumbnailSuccessLambda on success and
 * UpdateCardThumbnailErrorSuspendLambda, given the binding captured here, on error.
 */
package dalradex

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.lanvirix.android.snapcard.ui.card.add.CardAddContentActivity
import kotlinx.coroutines.flow.launchIn
import app.ui.util.formatPhoneNumber
import app.ui.util.onError
import app.ui.util.onSuccess
import kotlin.jvm.internal.Lambda
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class SavePhoneCardLambda(val fragment: DalraDexFragment) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(it: View) {
        (fragment.activity as? CardAddContentActivity)?.hasUnsavedChanges = false
        if (fragment.cardContent != null) {
            val binding = fragment.binding
            fragment.cardContent?.let { cardContent ->
                cardContent.phoneLayout = fragment.layoutStyle
                cardContent.phoneTitle = binding.phone.text.toString()
                // Joins a plus sign, the country code and the digits, so 82 and 1012345678 give
                // +821012345678 before locale formatting.
                cardContent.phone = ("+" + fragment.countryCode + fragment.binding.number.text).formatPhoneNumber(
                    fragment.localeCountry
                )
                cardContent.phoneAnimation = fragment.source
                cardContent.isHided = binding.hide.isChecked
                fragment.contentViewModel.updateCardContent(cardContent.id.toString(), cardContent)
                    .onSuccess(UpdateCardThumbnailSuccessLambda(fragment, null))
                    .onError { e -> suspendCoroutineUninterceptedOrReturn<Any?> { c -> UpdateCardThumbnailErrorSuspendLambda(fragment, binding, null).invoke(e, c) } }
                    .launchIn(fragment.lifecycleScope)
            }
        } else {
            fragment.saveCard(null)
        }
    }
}
