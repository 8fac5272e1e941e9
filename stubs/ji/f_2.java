/*
 * Stand-in for Firebase Remote Config's ConfigContainer (firebase-config is not served) under the
 * minified name the app's merged callback (app.preview.SessionReleaser) reads: c = its fetch time,
 * by which a fetched container is told from the active one.
 */
package ji;

import java.util.Date;

public class f_2 {
    public final Date c;

    public f_2(Date fetchTime) {
        this.c = fetchTime;
    }
}
