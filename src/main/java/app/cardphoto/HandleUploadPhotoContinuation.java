package app.cardphoto;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Keeps uploadPhotos' locals across suspension so the method can resume with them.
 */
@wl.f_2(c = "com.lanvirix.android.snapcard.ui.card.add.photo.CardAddPhotoFragment", f = "CardAddPhotoFragment.kt", l = {272, 277}, m = "handleUploadPhoto")
public final class HandleUploadPhotoContinuation extends wl.d_2 {
    public CardAddPhotoFragment fragment;
    public Iterator iterator;
    public List photoUrls;
    public Object result;
    public int state;
    public final CardAddPhotoFragment owner;

    public HandleUploadPhotoContinuation(CardAddPhotoFragment cardAddPhotoFragment, ul.a_2<? super HandleUploadPhotoContinuation> continuation) {
        super((ul.a_2) continuation);
        this.owner = cardAddPhotoFragment;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Sets only the top bit and keeps the lower bits. The result is stored first so the
        // re-entered method can read it.
        this.state |= Integer.MIN_VALUE;
        return CardAddPhotoFragment.uploadPhotos(this.owner, this);
    }
}
