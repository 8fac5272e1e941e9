/*
 * Stateless dialog button listener that only dismisses its dialog; one shared INSTANCE is reused,
 * for example as the color dialog's Cancel.
 */
package app.cardedit.background;

import android.content.DialogInterface;

public final class DismissOnClickListener implements DialogInterface.OnClickListener {
    public static final DismissOnClickListener INSTANCE = new DismissOnClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
