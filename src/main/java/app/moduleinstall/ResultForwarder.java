/*
 * One object over one stored owner serves two unrelated callbacks. As an EventListener it treats
 * the owner as a MeasurementService and posts event logging to its scheduler. As a
 * SuccessContinuation it treats the owner as an AtomicReference and turns its content into the
 * next task's result.
 */
package app.moduleinstall;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.android.gms.common.api.ApiException;

import java.util.concurrent.atomic.AtomicReference;

import measurement.EventListener;
import measurement.EventLogTask;
import measurement.MeasurementLogger;
import measurement.MeasurementService;

import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

public final class ResultForwarder implements SuccessContinuation, EventListener {

    /**
     * Cast to MeasurementService in onEvent and to AtomicReference in then, so each instance
     * serves only the role that matches its owner.
     */
    public final Object owner;

    public ResultForwarder(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(String name, String origin, Bundle bundle) {
        MeasurementService analytics = (MeasurementService) owner;
        // A null or empty name is only logged as an error with the origin, and only when a logger
        // exists. No task is posted in that case.
        if (TextUtils.isEmpty(name)) {
            MeasurementLogger logger = analytics.logger;
            if (logger != null) {
                logger.getMonitor().errorLog.log("AppId not known when logging event", origin);
            }
        } else {
            // The posted task receives this forwarder together with the event's name, origin and
            // bundle.
            EventLogTask runnable = new EventLogTask(this, name, origin, bundle);
            analytics.getScheduler().post(runnable);
        }
    }

    @Override
    public final Task then(Object n) {
        Void noResult = (Void) n;
        ModuleInstallClientBuilder clientBuilder = ModuleInstallApiClient.CLIENT_BUILDER;
        AtomicReference atomicRef = (AtomicReference) owner;
        // The incoming Void is ignored. A null reference fails the task with ApiException;
        // otherwise the stored response becomes the result.
        return atomicRef.get() != null ? Tasks.forResult((ModuleInstallResponse) atomicRef.get())
                : Tasks.forException(new ApiException(Status.RESULT_INTERNAL_ERROR));
    }

}
