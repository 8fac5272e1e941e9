/*
 * Calls a on the instrument data only for a response whose c is null and whose d has "success"
 * true.
 */
package instrumentation

import app.network2.e0_2
import app.network2.z_2
import org.json.JSONException

class InstrumentationResponseHandler(private val instrumentData: InstrumentData) : z_2.b_2 {

    override fun a(response: e0_2) {
        try {
            if (response.c == null) {
                // A null d, or a false or missing flag, skips the call.
                if (response.d?.getBoolean("success") == true) {
                    instrumentData.a()
                }
            }
        } catch (e: JSONException) {
            // Do nothing
        }
    }
}
