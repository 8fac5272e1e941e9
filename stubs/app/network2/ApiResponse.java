/*
 * Stand-in for the Facebook SDK's GraphResponse (com.facebook.android:facebook-core, not served),
 * as the app's copied handlers read it: the error (null on success) and the JSON body.
 */
package app.network2;

import org.json.JSONObject;

public class ApiResponse {
    private final String error;
    private final JSONObject json;

    public ApiResponse(String error, JSONObject json) {
        this.error = error;
        this.json = json;
    }

    /** The request's error message, or null when it succeeded. */
    public String getError() {
        return error;
    }

    /** The response body, or null when there is none. */
    public JSONObject getJson() {
        return json;
    }

    public JSONObject getJsonObject() {
        return json;
    }

    public JSONObject getBody() {
        return json;
    }
}
