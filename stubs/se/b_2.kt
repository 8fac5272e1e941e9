/*
 * Stand-in for Mobile Vision's BarcodeDetector (minified se.b_2, whose constructor the library
 * keeps private): the detector is Play services' on-device model, a host this machine lacks. a()
 * (detect) reads the QR code of the frame's picture with ZXing, as the ML Kit stand-in does, and
 * answers it keyed by its index; a picture without a code gives an empty array.
 */
package se

import android.util.SparseArray
import com.google.android.gms.internal.vision.zzm
import com.google.mlkit.vision.barcode.readCode

class b_2(val handle: zzm) {

    fun a(frame: re.b_2): SparseArray<a_2> = SparseArray<a_2>().apply {
        readCode(frame.b)?.let { put(0, a_2(it)) }
    }
}
