/*
 * Response handler that marks every report in the submitted batch as reported once the server
 * confirms success.
 */
package app.report

import app.network2.ApiRequestQueue
import app.network2.ApiResponse
import instrumentation.ReportStore
import org.json.JSONException

class ReportSubmitCallback(
    private val reports: ArrayList<ReportData>
) : ApiRequestQueue.ResponseListener {
    override fun onResponse(response: ApiResponse) {
        try {
            if (response.error == null) {
                val json = response.json

                // getBoolean throws JSONException when "success" is missing or not a boolean, so
                // in that case no report is marked.
                if (json != null && json.getBoolean("success")) {
                    for (r in reports) {
                        ReportStore.markReported(r.id)
                    }
                }
            }
        } catch (e: JSONException) {
            // A malformed response leaves the reports untouched
        }
    }
}
