/*
 * Stand-in for Firebase Remote Config's processActivatePutTask continuation (a private lambda of
 * FirebaseRemoteConfig, firebase-config is not served) under the minified name the app's merged
 * activate step (app.preview.SessionReleaser) continues with: the activation succeeded when the put
 * succeeded with a container.
 */
package k6;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class d_2 implements Continuation<ji.f_2, Boolean> {
    private final ii.c_2 remoteConfig;

    public d_2(ii.c_2 remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Boolean then(Task<ji.f_2> task) {
        return task.isSuccessful() && task.getResult() != null;
    }
}
