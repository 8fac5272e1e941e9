package app.card.link

/**
 * The link editor's update-success step in the form SaveLinkClickAction passes it to onSuccess:
 * runs ThumbnailUpdateSuspendLambda's body (marks the result and goes back). The update answers
 * with no body, so nothing of it is handed on.
 */
fun ThumbnailUpdateSuspendLambda(fragment: CardAddLinkFragment): suspend (Unit) -> Unit = {
    ThumbnailUpdateSuspendLambda(fragment, null).invokeSuspend(Unit)
}
