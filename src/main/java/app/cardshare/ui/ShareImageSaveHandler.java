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
            // With no card or no profile name, the file name falls back to the digits of
            // System.currentTimeMillis().
            if (card == null || (profileName = card.getProfileName()) == null) {
                profileName = String.valueOf(System.currentTimeMillis());
            }
            // The bitmap is captured on the calling thread before the save job is launched with
            // nm.x0_2.c.
            final Bitmap bitmap = fragment.captureQrBitmap();
            nm.g_2.b(d3.j_2.a(fragment), nm.x0_2.c, new SaveQrToPhotoJob(bitmap, profileName, fragment, null), 2);
        }
        return Unit.INSTANCE;
    }
}
