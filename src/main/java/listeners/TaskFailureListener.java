package listeners;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Logs a failed task; the caller goes on with its next frame or request.
 */
public final class TaskFailureListener implements OnFailureListener {
    public static final TaskFailureListener INSTANCE = new TaskFailureListener();

    private TaskFailureListener() {
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        Log.e("TaskFailureListener", "Task failed", e);
    }
}
