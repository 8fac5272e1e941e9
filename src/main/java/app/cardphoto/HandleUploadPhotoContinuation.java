/*
 * Holds the paused state of the fragment's uploadPhotos call between its suspension points. While
 * the call is paused, the fragment, the list iterator and the URL list are kept in the fields. On
 * resume, invokeSuspend stores the result and hands this same object back to uploadPhotos, which
 * carries on from the saved state.
 */
package app.cardphoto;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.lanvirix.android.snapcard.ui.card.add.photo.CardAddPhotoFragment", f = "CardAddPhotoFragment.kt", l = {272, 277}, m = "handleUploadPhoto")
public final class HandleUploadPhotoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public CardAddPhotoFragment fragment;
    public Iterator iterator;
    public List photoUrls;
    public Object result;
    public int state;
    public final CardAddPhotoFragment owner;

    public HandleUploadPhotoContinuation(CardAddPhotoFragment cardAddPhotoFragment, kotlin.coroutines.Continuation<? super HandleUploadPhotoContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.owner = cardAddPhotoFragment;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumption, so uploadPhotos reuses this object and
        // its saved fields instead of treating the call as a new one.
        this.state |= Integer.MIN_VALUE;
        return this.owner.uploadPhotos(this);
    }
}
