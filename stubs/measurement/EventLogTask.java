/*
 * Stand-in for the task of Google Analytics for Firebase's measurement service (obfuscated inside
 * play-services-measurement-impl) that logs an event on the service's scheduler: it hands the name,
 * origin and parameters to the service its listener (app.moduleinstall.ResultForwarder) belongs to.
 */
package measurement;

import android.os.Bundle;

import app.moduleinstall.ResultForwarder;

public final class EventLogTask implements Runnable {

    private final ResultForwarder listener;
    private final String name;
    private final String origin;
    private final Bundle bundle;

    public EventLogTask(ResultForwarder listener, String name, String origin, Bundle bundle) {
        this.listener = listener;
        this.name = name;
        this.origin = origin;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        ((MeasurementService) listener.owner).logEvent(name, origin, bundle);
    }
}
