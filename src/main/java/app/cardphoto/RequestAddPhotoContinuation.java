/*
 * Holds the paused state of the fragment's saveCardContent call between suspension points. The
 * fragment, the iterator and the URL list are kept in the fields while the call waits. Resuming
 * stores the result and passes this object back to saveCardContent, which continues from that
 * state.
 */
package app.cardphoto;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.lanvirix.android.snapcard.ui.card.add.photo.CardAddPhotoFragment", f = "CardAddPhotoFragment.kt", l = 312, m = "requestAddPhoto")
public final class RequestAddPhotoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public CardAddPhotoFragment fragment;
    public Iterator iterator;
    public List photoUrls;
    public Object result;
    public int state;
    public final CardAddPhotoFragment owner;

    public RequestAddPhotoContinuation(CardAddPhotoFragment cardAddPhotoFragment, kotlin.coroutines.Continuation<? super RequestAddPhotoContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.owner = cardAddPhotoFragment;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption, so saveCardContent reuses this object and its
        // saved fields instead of treating the call as new.
        this.state |= Integer.MIN_VALUE;
        return this.owner.saveCardContent(this);
    }
}
