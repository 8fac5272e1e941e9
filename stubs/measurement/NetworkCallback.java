/*
 * Stand-in for the network callback of Google Analytics for Firebase's measurement service
 * (obfuscated inside play-services-measurement-impl): a finished request hands over the request's
 * name, the HTTP status code, the failure if any, the response body and the response headers.
 */
package measurement;

import java.util.List;
import java.util.Map;

public interface NetworkCallback {

    void onCompleted(String name, int statusCode, Throwable throwable, byte[] body, Map<String, List<String>> headers);
}
