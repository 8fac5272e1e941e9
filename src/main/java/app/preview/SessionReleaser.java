/*
 * Multipurpose callback whose three Object fields are cast differently in each entry point. a()
 * stops a camera controller's session, invoke calls F0 on its argument, and then(Task) decides
 * whether a fetched ji.f_2 goes to the handler's e.d. The fields must match the types the invoked
 * method casts to.
 */
package app.preview;

import app.previewview.PreviewView;
import androidx.camera.view.PreviewView$a;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.events.b1_2;
import app.events.d1_2;
import app.events.y_2;

import java.util.Objects;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;

public final class SessionReleaser implements androidx.camera.view.c_2.a_2, n3.m_2.a_2, Continuation {
    public final Object taskHandler;
    public final Object successTask;
    public final Object resultTask;

    public final void a() {
        PreviewView$a listenerContext = (PreviewView$a) this.taskHandler;
        androidx.camera.view.a_2 cameraController = (androidx.camera.view.a_2) this.successTask;
        y_2 eventHolder = (y_2) this.resultTask;
        // compareAndSet resets r and moves the controller to IDLE only if r still holds this
        // controller, so a newer controller is left alone.
        if (listenerContext.this$0.r.compareAndSet(cameraController, null)) {
            cameraController.a(PreviewView.g_2.IDLE);
        }
        Future future = cameraController.e;
        if (future != null) {
            future.cancel(false);
            cameraController.e = null;
        }
        d1_2 sessionMap = (d1_2) eventHolder.b();
        // Removal happens under sessionMap.b's lock, so only one caller can get the entry and
        // schedule b1_2 on j0.a_2.d().
        synchronized (sessionMap.b) {
            d1_2.a_2 entry = (d1_2.a_2) sessionMap.b.remove(cameraController);
            if (entry != null) {
                entry.a.set(false);
                ScheduledExecutorService newRequestCaptured = j0.a_2.d();
                b1_2 eventNewRequestReleased = new b1_2(sessionMap, entry, 0);
                ((j0.c_2) newRequestCaptured).execute(eventNewRequestReleased);
            }
        }
    }

    public SessionReleaser(Object obj, Object obj2, Object obj3) {
        this.taskHandler = obj;
        this.successTask = obj2;
        this.resultTask = obj3;
    }

    @Override
    public final void invoke(Object obj) {
        ((s3.b_2) obj).F0();
    }

    @Override
    public final Object then(Task task) {
        ii.c_2 handler = (ii.c_2) this.taskHandler;
        Task firstTask = (Task) this.successTask;
        Task secondTask = (Task) this.resultTask;
        Objects.requireNonNull(handler);
        // isSuccessful is checked first because getResult on a failed Task throws. A failed first
        // task or a null result resolves to FALSE.
        if (!firstTask.isSuccessful() || firstTask.getResult() == null) {
            return Tasks.forResult(Boolean.FALSE);
        }
        ji.f_2 fetched = (ji.f_2) firstTask.getResult();
        if (secondTask.isSuccessful()) {
            ji.f_2 active = (ji.f_2) secondTask.getResult();
            // Work is skipped only when the second task succeeded with a ji.f_2 whose c equals the
            // fetched one. A failed second task, a null result or a different c all go to e.d.
            if (active == null || !fetched.c.equals(active.c)) {
                return handler.e.d(fetched).continueWith(handler.c, new k6.d_2(handler));
            }
            return Tasks.forResult(Boolean.FALSE);
        }
        return handler.e.d(fetched).continueWith(handler.c, new k6.d_2(handler));
    }
}
