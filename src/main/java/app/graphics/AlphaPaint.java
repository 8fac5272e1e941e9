/*
 * Paint subclass that clamps alpha via AlphaUtils.coerceAlpha. Below API 30 it writes the clamped
 * value into the color's top byte instead of calling the platform setter. setTextLocales is
 * overridden to ignore the locales.
 */
package app.graphics;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.NonNull;

import util.AlphaUtils;

@SuppressWarnings({"WeakerAccess", "unused"})
final public class AlphaPaint extends Paint {

    public AlphaPaint() {}

    public AlphaPaint(int flags) {
        super(flags);
    }

    public AlphaPaint(int flags, PorterDuff.Mode mode) {
        // The flags argument is not passed on; this constructor uses ANTI_ALIAS_FLAG.
        super(ANTI_ALIAS_FLAG);
        setXfermode(new PorterDuffXfermode(mode));
    }

    public AlphaPaint(PorterDuff.Mode mode) {
        setXfermode(new PorterDuffXfermode(mode));
    }

    @Override
    public final void setAlpha(int alpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            int color = getColor();
            // Keeps the RGB bits and replaces the alpha byte. For example, color 0x80FF0000 with a
            // coerced alpha of 0xFF gives 0xFFFF0000.
            setColor((color & 0xffffff) | AlphaUtils.coerceAlpha(alpha) << 24);
        } else {
            super.setAlpha(AlphaUtils.coerceAlpha(alpha));
        }
    }

    @Override
    public final void setTextLocales(@NonNull LocaleList locales) {}
}
