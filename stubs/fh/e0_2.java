/*
 * Stand-in for Crashlytics' CrashlyticsReportWithSessionId (firebase-crashlytics is not in the
 * build) under the minified name app.callbacks3.FragmentCallback uses when a report was handed to
 * the transport: c() is the report's session id, b() the report file on disk.
 */
package fh;

import java.io.File;

public class e0_2 {
    private final String sessionId;
    private final File reportFile;

    public e0_2(String sessionId, File reportFile) {
        this.sessionId = sessionId;
        this.reportFile = reportFile;
    }

    public String c() {
        return sessionId;
    }

    public File b() {
        return reportFile;
    }
}
