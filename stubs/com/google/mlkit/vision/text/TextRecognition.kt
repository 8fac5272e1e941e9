/*
 * Stand-in for ML Kit's on-device text recognition (play-services-mlkit-text-recognition): the
 * recognition model is a host this machine lacks. Here a picture carries its text as a QR code
 * beside the print, which the recognizer reads (ZXing, through the barcode stand-in); a picture
 * without one has no text.
 */
package com.google.mlkit.vision.text

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.readCode
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.latin.TextRecognizerOptions

object TextRecognition {

    @JvmStatic
    fun getClient(options: TextRecognizerOptions): TextRecognizer = TextRecognizer(options)
}

class TextRecognizer internal constructor(val options: TextRecognizerOptions) {

    fun process(image: InputImage): Task<Text> = Tasks.forResult(Text(readCode(image.bitmapInternal).orEmpty()))

    fun close() {}
}

/** The recognised text, all blocks joined. */
class Text(val text: String)
