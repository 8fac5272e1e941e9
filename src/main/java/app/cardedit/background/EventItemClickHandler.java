/*
 * Turns a click at a list position in UnsplashDialogFragment into a file download. The photo's URL
 * is loaded by Glide as a File into a FileResourceTarget that wraps RequestUrlCallback, which
 * publishes the fragment result and closes the dialog.
 */
package app.cardedit.background;

import app.model.UnsplashPhoto;
import app.model.UnsplashUrl;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class EventItemClickHandler extends FunctionReferenceImpl implements Function1 {
    public EventItemClickHandler(Object obj) {
        super(1, obj, UnsplashDialogFragment.class, "eventItemClicked", "eventItemClicked(I)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        UnsplashDialogFragment unsplashDialogFragment = (UnsplashDialogFragment) this.receiver;
        // The position must be valid for photos; an out-of-range index throws from get().
        UnsplashPhoto unsplashPhoto = (UnsplashPhoto) unsplashDialogFragment.photos.get(intValue);
        // Both a missing urls object and a null url leave str empty, so load() always gets a
        // non-null String.
        String str = "";
        UnsplashUrl unsplashUrl = unsplashPhoto.getUrls();
        if (unsplashUrl != null) {
            str = unsplashUrl.getUrl();
            if (str == null) {
                str = "";
            }
        }
        RequestUrlCallback callback = new RequestUrlCallback(unsplashDialogFragment);
        // Glide.with(fragment) ties the request to that fragment's lifecycle, so it is cancelled
        // when the fragment is destroyed.
        RequestBuilder requestBuilder = (RequestBuilder) Glide.with(unsplashDialogFragment).as(File.class).load(str);
        requestBuilder.into(new FileResourceTarget(callback));
        return Unit.INSTANCE;
    }
}
