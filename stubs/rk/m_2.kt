/*
 * zxing-android-embedded's PreviewCallback under the minified name the app's merged
 * app.tasks.BatchRunnable uses.
 */
package rk

typealias m_2 = com.journeyapps.barcodescanner.camera.PreviewCallback
