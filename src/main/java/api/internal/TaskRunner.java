/*
 * Runs one of three jobs chosen by type and casts the untyped target and argument to suit it, so
 * callers must pass matching objects or run throws ClassCastException. Type 0 applies a result
 * transform, type 1 handles a conditional-property Bundle, and any other type runs a task for a
 * SerialWorker. The two-argument constructor fixes type 2.
 */
package api.internal;

import android.os.Bundle;
import android.os.Handler;

import api.internal.BasePendingResult;

import java.util.Objects;

import api.PendingResult;
import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;
import api.ResultTransform;
import concurrent.SerialWorker;
import measurement.ConditionalProperty;
import measurement.MeasurementComponent;
import measurement.MeasurementEvent;
import measurement.UserProperty;
import com.google.android.gms.common.internal.Preconditions;

public final class TaskRunner
	implements Runnable
{

	public final int type;
	public final Object target;
	public final Object argument;

	public TaskRunner(Object obj, Object obj1, int i)
	{
		type = i;
		target = obj;
		argument = obj1;
	}

	public TaskRunner(SerialWorker worker, Runnable task)
	{
		type = 2;
		argument = worker;
		target = task;
	}

	@Override
	public final void run()
	{
		switch(type)
		{
		case 0:
		{
			// Deliver the transformed result through the handler, then release the input result
			TransformedResult transformed = (TransformedResult)target;
			try
			{
				// The flag stays TRUE only while apply runs, and finally resets it even when apply
				// throws.
				BasePendingResult.zaa.set(Boolean.TRUE);
				ResultTransform transform = transformed.transform;
				Objects.requireNonNull(transform, "null reference");
				Result result = transform.apply();
				Handler handler = transformed.handler;
				handler.sendMessage(handler.obtainMessage(0, result));
			}
			catch(RuntimeException e)
			{
				// A RuntimeException from apply is posted as message 1 instead of escaping run; a
				// successful result goes out as message 0.
				Handler handler = transformed.handler;
				handler.sendMessage(handler.obtainMessage(1, e));
			}
			finally
			{
				BasePendingResult.zaa.set(Boolean.FALSE);
				// This sits in finally, so the input Releasable and the pending result are
				// released on both paths. The pending result is skipped when its reference yields
				// null.
				TransformedResult.release((Releasable)argument);
				PendingResult pendingResult = (PendingResult)transformed.pendingResultRef.get();
				if(pendingResult != null)
					pendingResult.release();
			}
			return;
		}
		case 1:
		{
			// Clear a conditional property described by the bundle
			MeasurementComponent component = (MeasurementComponent)target;
			Bundle bundle = (Bundle)argument;
			component.checkOnWorkerThread();
			component.checkInitialized();
			Objects.requireNonNull(bundle, "null reference");
			String name = bundle.getString("name");
			Preconditions.checkNotEmpty(name);
			if(!component.host.isEnabled())
			{
				component.getLogger().info.log("Conditional property not cleared since app measurement is disabled");
			} else
			{
				UserProperty property = new UserProperty(name, 0L, null, "");
				MeasurementEvent expiredEvent;
				try
				{
					expiredEvent = component.getUtils().createEvent(bundle.getString("app_id"), bundle.getString("expired_event_name"), bundle.getBundle("expired_event_params"), "", bundle.getLong("creation_timestamp"), true);
				}
				catch(IllegalArgumentException e)
				{
					// An invalid expired event makes run return without sending anything.
					return;
				}
				ConditionalProperty conditionalProperty = new ConditionalProperty(bundle.getString("app_id"), "", property, bundle.getLong("creation_timestamp"), bundle.getBoolean("active"), bundle.getString("trigger_event_name"), null, bundle.getLong("trigger_timeout"), null, bundle.getLong("time_to_live"), expiredEvent);
				component.getServiceClient().putConditionalProperty(conditionalProperty);
			}
			return;
		}
		default:
		{
			// Run the task while marking the current thread as the worker's running thread
			SerialWorker worker = (SerialWorker)argument;
			Runnable task = (Runnable)target;
			// getAndSet claims the worker for this thread. A non-null previous thread means
			// another task is still marked as running, and checkState fails before this task
			// starts.
			Preconditions.checkState((Thread)worker.currentThread.getAndSet(Thread.currentThread()) == null);
			try
			{
				task.run();
			}
			catch(Throwable e)
			{
				// On failure the worker is still cleared and notified before the error is
				// rethrown. A cleanup error is attached to the original through a reflective
				// addSuppressed call, and any failure of that call is ignored.
				try
				{
					worker.currentThread.set(null);
					worker.onTaskFinished();
				}
				catch(Throwable e2)
				{
					try
					{
						Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(e, e2);
					}
					catch(Exception ignored) { }
				}
				throw e;
			}
			worker.currentThread.set(null);
			worker.onTaskFinished();
			return;
		}
		}
	}
}
