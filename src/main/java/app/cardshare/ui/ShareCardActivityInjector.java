package app.cardshare.ui;

import android.content.Context;

import com.lanvirix.android.snapcard.ui.card.share.Hilt_ShareCardActivity;

/**
 * Injects the activity the first time a(Context) runs. After that, the activity's injected flag
 * makes every call a no-op.
 */
public final class ShareCardActivityInjector implements e.b_2 {
    public final Hilt_ShareCardActivity activity;

    public ShareCardActivityInjector(Hilt_ShareCardActivity hiltShareCardActivity) {
        this.activity = hiltShareCardActivity;
    }

    @Override
    public final void a(Context context) {
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((ShareActivityInjector)this.activity
                .e()).injectShareActivity();
        }
    }
}
