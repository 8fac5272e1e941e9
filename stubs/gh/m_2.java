/*
 * Stand-in for Firebase Crashlytics' task that writes the rollouts state of a session's user
 * metadata (UserMetadata.updateRolloutsState's callable, run on the background worker) under the
 * minified name app.diagnostics.RolloutsStateListener uses. firebase-crashlytics is not served; the
 * state goes to the metadata's in-memory rolloutsState instead of the session's file.
 */
package gh;

import java.util.List;
import java.util.concurrent.Callable;

public final class m_2 implements Callable<Void> {
    private final o_2 userMetadata;
    private final List<k_2> assignments;

    public m_2(o_2 userMetadata, List<k_2> assignments) {
        this.userMetadata = userMetadata;
        this.assignments = assignments;
    }

    @Override
    public Void call() {
        userMetadata.rolloutsState = assignments;
        return null;
    }
}
