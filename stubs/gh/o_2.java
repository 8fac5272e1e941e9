/*
 * Stand-in for Firebase Crashlytics' user metadata (com.google.firebase.crashlytics.internal
 * .metadata.UserMetadata) under the minified name app.diagnostics.RolloutsStateListener uses, with
 * the two members it reads: f, the current rollout assignments (b() replaces them and tells whether
 * they changed, a() reads them), and b, the background worker that runs the write of the rollouts
 * state (m_2) off the caller's thread. The library keeps both private; firebase-crashlytics is not
 * served. The written state is kept in memory here (rolloutsState), where the library writes the
 * session's metadata file.
 */
package gh;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class o_2 {

    /** The rollout assignments (RolloutAssignmentList): at most 128 are kept. */
    public static final class Assignments {
        private static final int MAX_ENTRIES = 128;
        private final List<k_2> assignments = new ArrayList<>();

        /** getReadOnlyRolloutAssignments. */
        public synchronized List<k_2> a() {
            return Collections.unmodifiableList(new ArrayList<>(assignments));
        }

        /** updateRolloutAssignmentList: false when the new list equals the current one. */
        public synchronized boolean b(List<k_2> newAssignments) {
            List<k_2> kept = newAssignments.size() > MAX_ENTRIES ? newAssignments.subList(0, MAX_ENTRIES) : newAssignments;
            if (assignments.equals(kept)) {
                return false;
            }
            assignments.clear();
            assignments.addAll(kept);
            return true;
        }
    }

    /** The background worker (CrashlyticsBackgroundWorker): one thread, tasks in order. */
    public static final class Worker {
        private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "crashlytics-worker");
            thread.setDaemon(true);
            return thread;
        });

        /** submit. */
        public <T> Future<T> b(Callable<T> task) {
            return executor.submit(task);
        }
    }

    public final Assignments f = new Assignments();
    public final Worker b = new Worker();
    /** The rollouts state last written for the session. */
    public volatile List<k_2> rolloutsState = Collections.emptyList();
}
