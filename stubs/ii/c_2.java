/*
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfig (firebase-config is not served) under
 * the minified name the app's merged activate step (app.preview.SessionReleaser) uses: c = the
 * executor it continues on, e = the activated-configs cache, whose d(container) = put (stores the
 * container as the active one and answers with it).
 */
package ii;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.concurrent.Executor;

public class c_2 {
    public final Executor c;
    public final Cache e = new Cache();

    public c_2(Executor executor) {
        this.c = executor;
    }

    public static final class Cache {
        private ji.f_2 active;

        public synchronized Task<ji.f_2> d(ji.f_2 container) {
            active = container;
            return Tasks.forResult(container);
        }
    }
}
