/*
 * Stand-in for Firebase Remote Config's rollouts state (com.google.firebase.remoteconfig.interop
 * .rollouts.RolloutsState) under the minified name the app's code uses (app.diagnostics
 * .RolloutsStateListener, app.tasks.DeferredRunnable): a() is the set of rollout assignments.
 * firebase-config is not served.
 */
package mi;

import java.util.Collections;
import java.util.Set;

public final class e_2 {
    private final Set<d_2> assignments;

    public e_2(Set<d_2> assignments) {
        this.assignments = Collections.unmodifiableSet(assignments);
    }

    /** The rollout assignments (getRolloutAssignments). */
    public Set<d_2> a() {
        return assignments;
    }
}
