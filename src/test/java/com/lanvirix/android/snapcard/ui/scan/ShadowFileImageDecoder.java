package com.lanvirix.android.snapcard.ui.scan;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;

/**
 * Robolectric's legacy graphics can't open the file descriptor Android 12 and later decode a
 * picture's Uri from, and give blank pixels (a device decodes it natively): a picture named by a
 * content resolver and Uri is decoded from its stream here, keeping its pixels.
 */
@Implements(value = ImageDecoder.class, isInAndroidSdk = false)
public class ShadowFileImageDecoder extends ShadowImageDecoder {

    @Implementation
    protected static Bitmap decodeBitmap(ImageDecoder.Source source) throws IOException {
        ContentResolver resolver = ReflectionHelpers.getField(source, "mResolver");
        Uri uri = ReflectionHelpers.getField(source, "mUri");
        try (InputStream in = resolver.openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
