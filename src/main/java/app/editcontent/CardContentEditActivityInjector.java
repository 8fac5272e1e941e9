/*
 * Performs member injection for the card content edit activity when its context becomes available,
 * running at most once per activity instance.
 */
package app.editcontent;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lanvirix.android.snapcard.ui.card.content.edit.CardContentEditActivity;
import com.lanvirix.android.snapcard.ui.card.content.edit.Hilt_CardContentEditActivity;

public final class CardContentEditActivityInjector implements OnContextAvailableListener {
    public final Hilt_CardContentEditActivity activity;

    public CardContentEditActivityInjector(Hilt_CardContentEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before injecting, so any later context callback on the same activity
        // skips this block.
        if (activity.injected == false) {
            activity.injected = true;
            // The activity's generated component is cast to CardContentEditComponent to reach its
            // injection method.
            CardContentEditComponent component = (CardContentEditComponent) activity.generatedComponent();
            CardContentEditActivity cardContentEditActivity = (CardContentEditActivity) activity;
            component.injectCardContentEditActivity();
        }

    }
}
