/*
 * Bundles several small stateless strategies in one class: the companion exposes six instances
 * under role names, but each is the same field-less Product, so any of them answers every
 * interface method. Behaviour is chosen by which interface method is called, covering event
 * encoding, request parsers, a capture convergence check, JSON report reading, device type
 * detection and a cloud bridge settings fetch.
 */
package app.tasks

import android.content.Context
import android.hardware.camera2.TotalCaptureResult
import android.util.JsonReader
import cloudbridge.SettingsCallback
import common.FeatureRegistry
import common.Logger
import encoding.DataEncoder
import errors.Throwables
import events.Event
import formats.FormatParser
import graphapi.ApiRequest
import app.network2.AppFlags
import graphapi.HttpVerb
import graphapi.LogCategory
import java.io.ByteArrayOutputStream
import java.io.IOException
import org.json.JSONException
import parsing.Parser
import parsing.ParserFactory
import reportjson.JsonReports
import reports.ReportTransform
import serialization.EventEncoders
import transport.PayloadTransformer

class Product : CapturePipeline.ResultListener.Checker, ParserFactory, FeatureRegistry.Listener,
    ReportTransform.JsonParser, JsonReports.Extractor, PayloadTransformer {
    companion object {
        @JvmField
        val serializer = Product()
        @JvmField
        val deviceDetector = Product()
        @JvmField
        val settingsFetcher = Product()
        @JvmField
        val flashChecker = Product()
        @JvmField
        val jsonParser = Product()
        @JvmField
        val interceptorProvider = Product()
    }

    override fun apply(o: Any): ByteArray {
        val event: Event = o as Event
        val encoder: DataEncoder = EventEncoders.encoder
        // The in-memory stream collects whatever the encoder writes, so the returned array is
        // empty if encoding fails at once.
        val stream = ByteArrayOutputStream()
        try {
            encoder.encode(event, stream)
        } catch (e: IOException) {
            // Encoding errors are ignored; the bytes written so far are returned
        }
        return stream.toByteArray()
    }

    override fun getRequestInterceptors(): Array<Parser> {
        // A new single-element array is built on every call.
        return arrayOf(FormatParser())
    }

    override fun isFlashRequired(result: TotalCaptureResult): Boolean {
        val timeout: Int = CapturePipeline.Pipeline.defaultTimeout
        // The result is the convergence check with false as its second argument.
        return CapturePipeline.isConverged(result, false)
    }

    @Throws(IOException::class)
    override fun readJson(reader: JsonReader): Any? {
        return JsonReports.readValue(reader)
    }

    override fun getDeviceType(o: Any): String {
        val context: Context = o as Context
        // Features are tested in order and the first match wins, so a device reporting both
        // television and automotive gets "tv"; one with none of the four gets an empty string.
        return if (context.packageManager.hasSystemFeature("android.hardware.type.television")) "tv"
        else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) "watch"
        else if (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) "auto"
        else if (context.packageManager.hasSystemFeature("android.hardware.type.embedded")) "embedded"
        else ""
    }

    override fun fetchCloudBridgeSettings(enabled: Boolean) {
        // Nothing happens when disabled. Otherwise a GET request for the application's
        // cloudbridge_settings path is built with SettingsCallback for the reply, logged, then
        // sent.
        if (enabled) {
            val category: LogCategory = LogCategory.APP_EVENTS
            try {
                val callback: SettingsCallback = SettingsCallback.instance
                val requestCompanion = ApiRequest.Companion
                val sdk: AppFlags = AppFlags.instance
                val request = ApiRequest(
                    null,
                    AppFlags.getApplicationId() + "/cloudbridge_settings",
                    null,
                    HttpVerb.GET,
                    callback,
                    32
                )
                Logger.Companion.log(
                    category,
                    "kb.d",
                    " \n\nCreating Graph Request: \n=============\n%s\n\n ",
                    request
                )
                request.send()
            } catch (jSONException: JSONException) {
                // Only a JSONException is caught here and logged with its stack trace; other
                // exceptions propagate.
                Logger.Companion.log(
                    category,
                    "kb.d",
                    " \n\nGraph Request Exception: \n=============\n%s\n\n ",
                    Throwables.stackTraceString(jSONException)
                )
            }
        }
    }
}
