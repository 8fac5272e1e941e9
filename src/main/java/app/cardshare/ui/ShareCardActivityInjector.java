package app.cardshare.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lanvirix.android.snapcard.ui.card.share.Hilt_ShareCardActivity;

/**
 * Injects the activity the first time onContextAvailable(Context) runs. After that, the activity's injected flag
 * makes every call a no-op.
 */
public final class ShareCardActivityInjector implements OnContextAvailableListener {
    public final Hilt_ShareCardActivity activity;

    public ShareCardActivityInjector(Hilt_ShareCardActivity hiltShareCardActivity) {
        this.activity = hiltShareCardActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((ShareActivityInjector)this.activity
                .generatedComponent()).injectShareActivity();
        }
    }
}
