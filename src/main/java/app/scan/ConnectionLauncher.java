/*
 * Callback that takes a URI and opens ConnectionActivity with a slide-up transition through the
 * scan fragment's contactsLauncher, passing an OpenPaperCardAction built from that URI. It returns
 * Unit, as Kotlin function types expect.
 */
package app.scan;

import android.net.Uri;

import com.lanvirix.android.snapcard.ui.scan.ScanFragment;
import com.lanvirix.android.snapcard.ui.scan.add.ConnectionActivity;

import app.ui.util.ActivityExtensionsKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConnectionLauncher extends kotlin.jvm.internal.Lambda implements Function1 {

    public ConnectionLauncher(ScanFragment fragment) {
        // Arity 1 matches Function1. The value passed to invoke must be a Uri, or the cast throws.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        Uri uri = (Uri)value;
        ScanFragment scanFragment = fragment;

        // requireActivity throws if the fragment is not attached when the callback runs.
        ActivityExtensionsKtKt.launchActivityForResultSlideUp(
                (androidx.activity.result.ActivityResultLauncher) scanFragment.contactsLauncher,
                scanFragment.requireActivity(),
                ConnectionActivity.class,
                new OpenPaperCardAction(uri));

        return Unit.INSTANCE;
    }

    public final ScanFragment fragment;
}
