/*
 * Dialog button listener that dismisses the dialog it is attached to. The action code fixed at
 * construction picks a branch: PRIMARY uses 0 and SECONDARY uses 1. Both branches end in dismiss.
 */
package app.card.editbutton;

import android.content.DialogInterface;

import app.card.share.CustomizeQrCodeFragment;

public final class DismissListener implements DialogInterface.OnClickListener {

    public static final DismissListener PRIMARY = new DismissListener(0);

    public static final DismissListener SECONDARY = new DismissListener(1);

    public final int action;

    public DismissListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface d, int v) {
        // Action 0 takes the first case, and any other value, such as SECONDARY's 1, falls to
        // default. The clicked button index v is never read, so every button closes the dialog.
        switch (action) {
            case 0: {
                EditButtonFragment.Companion companion = EditButtonFragment.Companion;
                d.dismiss();
                return;
            }
            default: {
                CustomizeQrCodeFragment.Companion companion = CustomizeQrCodeFragment.Companion;
                d.dismiss();
            }
        }
    }
}
