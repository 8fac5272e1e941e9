/*
 * Stand-in for a component of Google Analytics for Firebase's measurement service (obfuscated inside
 * play-services-measurement-impl), with the parts TaskRunner uses: its worker thread and
 * initialization checks, the host's enabled flag, the log, event building and the service client
 * that stores conditional properties (kept in memory here).
 */
package measurement;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class MeasurementComponent {

    public static final class Host {
        public boolean enabled = true;

        public boolean isEnabled() {
            return enabled;
        }
    }

    public static final class LogLevel {
        private final int priority;

        LogLevel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }
    }

    public static final class Logger {
        public final LogLevel info = new LogLevel(Log.INFO);
    }

    public static final class Utils {
        public MeasurementEvent createEvent(String appId, String name, Bundle params, String origin, long timestamp, boolean checkName) {
            if (name == null) {
                return null;
            }
            if (checkName && name.isEmpty()) {
                throw new IllegalArgumentException("Invalid event name");
            }
            return new MeasurementEvent(name, params == null ? new Bundle() : new Bundle(params), origin, timestamp);
        }
    }

    public static final class ServiceClient {
        public final List<ConditionalProperty> properties = new ArrayList<>();

        public synchronized void putConditionalProperty(ConditionalProperty property) {
            properties.add(property);
        }
    }

    public final Host host = new Host();
    private final Logger logger = new Logger();
    private final Utils utils = new Utils();
    private final ServiceClient serviceClient = new ServiceClient();
    public Thread workerThread;
    public boolean initialized;

    public void checkOnWorkerThread() {
        if (workerThread != null && Thread.currentThread() != workerThread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public Logger getLogger() {
        return logger;
    }

    public Utils getUtils() {
        return utils;
    }

    public ServiceClient getServiceClient() {
        return serviceClient;
    }
}
