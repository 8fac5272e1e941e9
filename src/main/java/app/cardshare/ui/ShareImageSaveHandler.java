/*
 * Boolean callback that, on true, saves the ShareCardFragment's QR image. It picks a name,
 * captures the bitmap, and hands both, with the fragment, to a SaveQrToPhotoJob coroutine in the
 * fragment's lifecycle scope. False does nothing.
 */
package app.cardshare.ui;

import android.graphics.Bitmap;

import com.lanvirix.android.snapcard.ui.card.share.ShareCardFragment;

import app.model.Card;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShareImageSaveHandler extends kotlin.jvm.internal.Lambda implements Function1 {
    public final ShareCardFragment fragment;

    public ShareImageSaveHandler(final ShareCardFragment shareCardFragment) {
        super(1);
        this.fragment = shareCardFragment;
    }

    @Override
    public final Object invoke(final Object o) {
        if ((boolean)o) {
            final ShareCardFragment fragment = this.fragment;
            final Card card = fragment.card;
            String profileName;
            if (card == null || (profileName = card.getProfileName()) == null) {
                // Falls back to the current epoch time in milliseconds, written as decimal digits,
                // when there is no card or the card has no profile name.
                profileName = String.valueOf(System.currentTimeMillis());
            }
            // The bitmap is captured on the calling thread before the save job is launched with
            // kotlinx.coroutines.Dispatchers.getIO().
            final Bitmap bitmap = fragment.captureQrBitmap();
            // The lifecycle scope cancels the job once the fragment's lifecycle is destroyed.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveQrToPhotoJob(bitmap, profileName, fragment, null));
        }
        return Unit.INSTANCE;
    }
}
