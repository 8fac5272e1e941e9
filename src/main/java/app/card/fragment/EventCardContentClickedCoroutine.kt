/*
 * Waits one second, then starts CardAddContentActivity for a result through addContentLauncher.
 * The screen receives the card id and the content item at the given position. After the launch
 * call, it hides the rating dialog when the host is a BaseActivity. The nested initializer reads
 * the fragment's card id and contents when it is invoked, not when it is constructed.
 */
package app.card.fragment

import android.os.Bundle
import android.os.Parcelable
import app.ui.util.launchActivityForResult
import com.lanvirix.android.snapcard.ui.base.BaseActivity
import com.lanvirix.android.snapcard.ui.card.add.CardAddContentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Opens the add-content screen for the clicked content after a short delay. */
internal class EventCardContentClickedCoroutine(
    private val fragment: CardFragment,
    private val position: Int,
) : suspend (CoroutineScope) -> Unit {
    /** The form CardContentClickHandler (Java) builds; it passes no continuation. */
    constructor(fragment: CardFragment, position: Int, completion: kotlin.coroutines.Continuation<*>?) : this(fragment, position)

    override suspend fun invoke(scope: CoroutineScope) {
        // delay is cancellable, so cancelling the coroutine during this second skips the launch
        // entirely.
        delay(1000L)
        fragment.addContentLauncher.launchActivityForResult(
            fragment.requireActivity(),
            CardAddContentActivity::class.java,
            OpenCardContentBundleInitializer(fragment, position),
        )
        val activity = fragment.activity
        if (activity is BaseActivity) {
            activity.setRatingDialogVisible(false)
        }
    }

    /**
     * Holds the fragment and index rather than their values, so the bundle reflects cardId and
     * contents at invocation time.
     */
    class OpenCardContentBundleInitializer(
        private val fragment: CardFragment,
        private val position: Int,
    ) : (Bundle) -> Unit {
        override fun invoke(bundle: Bundle) {
            bundle.putString("EXTRA_CARD_ID", fragment.cardId)
            // position must be a valid index into contents and that item must be Parcelable,
            // otherwise this line throws.
            bundle.putParcelable(
                "EXTRA_CARD_CONTENT",
                fragment.contents[position] as Parcelable,
            )
        }
    }
}
