/*
 * Shared touch listener used as a single instance.
 */
package app.setup2;

import android.view.MotionEvent;
import android.view.View;


public final class TouchConsumer implements View.OnTouchListener {
    public static final TouchConsumer INSTANCE = new TouchConsumer();

    // Consumes every touch event.
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Returning true tells the view system the event was handled, so it goes no further.
        return true;
    }
}
