/*
 * Receives a Uri and publishes its string form under key URL as the dialog's REQUEST_URL fragment
 * result. It then dismisses that same dialog.
 */
package app.cardedit.background;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RequestUrlCallback extends Lambda implements Function1 {
    public final UnsplashDialogFragment fragment;

    public RequestUrlCallback(UnsplashDialogFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Uri uri = (Uri) obj;
        UnsplashDialogFragment unsplashDialogFragment = this.fragment;
        Bundle bundle = new Bundle();
        // String.valueOf turns a null uri into the text "null" rather than throwing.
        bundle.putString("URL", String.valueOf(uri));
        FragmentKt.setFragmentResult(unsplashDialogFragment, "REQUEST_URL", bundle);
        this.fragment.dismiss();
        return Unit.INSTANCE;
    }
}
