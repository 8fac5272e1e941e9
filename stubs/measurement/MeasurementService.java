/*
 * Stand-in for the measurement service of Google Analytics for Firebase (obfuscated inside
 * play-services-measurement-impl), with the parts the app's copies use (app.moduleinstall's
 * AvailabilityRemoteCall and ResultForwarder): its log, its scheduler (one worker thread that runs
 * posted tasks in order), the events logged through it (kept in memory here) and the result of its
 * last network request.
 */
package measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MeasurementService {

    public static final class Scheduler {
        private final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "measurement-worker");
            thread.setDaemon(true);
            return thread;
        });

        public void post(Runnable task) {
            worker.execute(task);
        }
    }

    public MeasurementLogger logger = new MeasurementLogger();
    private final Scheduler scheduler = new Scheduler();
    public final List<MeasurementEvent> events = new ArrayList<>();
    public int lastStatusCode;
    public Throwable lastError;
    public byte[] lastResponse;

    public Scheduler getScheduler() {
        return scheduler;
    }

    public synchronized void logEvent(String name, String origin, Bundle params) {
        events.add(new MeasurementEvent(name, params == null ? new Bundle() : new Bundle(params), origin, System.currentTimeMillis()));
    }

    /**
     * Keeps the outcome of a finished request. It succeeded when nothing was thrown and the status
     * is 200, 204 or 304; only then is the body kept as the response. A failure goes to the error
     * log.
     */
    public synchronized void handleNetworkResult(boolean fromNetwork, int statusCode, Throwable throwable, byte[] body) {
        lastStatusCode = statusCode;
        lastError = throwable;
        boolean ok = throwable == null && (statusCode == 200 || statusCode == 204 || statusCode == 304);
        lastResponse = ok ? body : null;
        if (!ok && logger != null) {
            logger.getMonitor().errorLog.log("Network request failed, status", statusCode);
        }
    }
}
