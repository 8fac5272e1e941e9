/*
 * Stand-in for a serial executor of the Play services / Firebase runtime (internal to its library):
 * runs queued tasks one at a time on the given executor. TaskRunner marks the running thread in
 * currentThread and calls onTaskFinished() after each task, which starts the next one.
 */
package concurrent;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import api.internal.TaskRunner;

public final class SerialWorker implements Executor {

    public final AtomicReference<Thread> currentThread = new AtomicReference<>();
    private final Executor executor;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private boolean running;

    public SerialWorker(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        synchronized (queue) {
            queue.add(task);
            if (running) {
                return;
            }
            running = true;
        }
        scheduleNext();
    }

    public void onTaskFinished() {
        scheduleNext();
    }

    private void scheduleNext() {
        Runnable next;
        synchronized (queue) {
            next = queue.poll();
            if (next == null) {
                running = false;
                return;
            }
        }
        executor.execute(new TaskRunner(this, next));
    }
}
