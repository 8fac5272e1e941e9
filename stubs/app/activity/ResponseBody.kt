/*
 * The Facebook SDK's GraphResponse body as the app's TaskRunnable reads it (`response.body`): the
 * JSON object of the response stand-in (app.network2.ApiResponse), null when there is none.
 */
package app.activity

import app.network2.ApiResponse
import org.json.JSONObject

internal val ApiResponse.body: JSONObject?
    get() = jsonObject
