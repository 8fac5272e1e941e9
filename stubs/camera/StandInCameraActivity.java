/*
 * Stand-in for the device's camera app (a host: no camera here). It answers
 * MediaStore.ACTION_IMAGE_CAPTURE as a camera app does: a photo is "taken" at once, a plain
 * solid-colour picture. With EXTRA_OUTPUT it is written there as a JPEG; without it the small
 * picture comes back in the result's "data" extra. Declared in the app's manifest.
 */
package camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.OutputStream;

public class StandInCameraActivity extends Activity {

    /** The colour of every picture this camera takes. */
    public static final int PICTURE_COLOR = Color.rgb(0x33, 0x66, 0x99);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bitmap picture = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        picture.eraseColor(PICTURE_COLOR);
        Uri output = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Intent result = new Intent();
        if (output != null) {
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException | RuntimeException e) {
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
            result.setData(output);
        } else {
            result.putExtra("data", picture);
        }
        setResult(RESULT_OK, result);
        finish();
    }
}
