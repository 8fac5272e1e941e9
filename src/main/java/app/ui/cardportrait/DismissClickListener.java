/*
 * Shared click listener that closes its dialog whichever button was pressed; one static instance
 * serves every dialog that uses it.
 */
package app.ui.cardportrait;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
   public static final DismissClickListener instance = new DismissClickListener();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      LayoutPortraitFragment.Companion companion = LayoutPortraitFragment.Companion;
      dialog.dismiss();
   }
}
