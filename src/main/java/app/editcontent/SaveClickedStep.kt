package app.editcontent

import app.model.CardContent
import com.lanvirix.android.snapcard.ui.card.content.edit.CardContentEditFragment
import data.network.response.BaseResponse

/**
 * The priorities save's success step in the form SaveClickHandler passes it to onSuccess: runs
 * SaveClickedCoroutine's body (clears the pending-confirm flag and goes back).
 */
fun SaveClickedCoroutine(fragment: CardContentEditFragment): suspend (BaseResponse<List<CardContent>>) -> Unit = {
    SaveClickedCoroutine(fragment, null).invokeSuspend(Unit)
}
