/*
 * Ignores the passed view and opens CardContentEditActivity through the fragment's
 * addContentLauncher, so the activity's result is delivered to that launcher.
 */
package app.card.fragment

import android.view.View
import com.lanvirix.android.snapcard.ui.card.content.edit.CardContentEditActivity
import app.ui.util.launchActivityForResult

/**
 * 콘텐츠 편집 클릭 리스너, 클릭시 콘텐츠 수정 페이지로 이동
 */
class EditContentClickListener(private val fragment: CardFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.addContentLauncher.launchActivityForResult(
            fragment.requireActivity(),
            CardContentEditActivity::class.java
        ) {
            // The launch arguments carry the fragment's cardId under EXTRA_CARD_ID.
            putString("EXTRA_CARD_ID", fragment.cardId)
        }
    }
}
