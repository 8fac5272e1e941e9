/*
 * A stateless dialog button listener that closes its dialog whatever button was pressed. One
 * shared instance is built in the static initializer.
 */
package app.ui.editfont;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EditFontFragment.Companion companion = EditFontFragment.Companion;
        // The which argument is ignored, so positive, negative and neutral buttons all just
        // dismiss.
        dialog.dismiss();
    }

    static {
        DismissClickListener dismissClickListener = new DismissClickListener();
        INSTANCE = dismissClickListener;
    }
}
