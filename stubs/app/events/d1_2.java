/*
 * Stand-in for CameraX's LiveDataObservable under the minified name the app's copied preview
 * callback (app.preview.SessionReleaser) uses: b = the observers by their key, each wrapped in an
 * a_2 (LiveDataObserverAdapter, a = whether it still passes values on) observing the live data.
 */
package app.events;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class d1_2 {
    public final MutableLiveData<Object> liveData = new MutableLiveData<>();
    public final Map<Object, a_2> b = new HashMap<>();

    public static final class a_2 implements Observer<Object> {
        public final AtomicBoolean a = new AtomicBoolean(true);
        private final Observer<Object> observer;

        public a_2(Observer<Object> observer) {
            this.observer = observer;
        }

        @Override
        public void onChanged(Object value) {
            if (a.get()) {
                observer.onChanged(value);
            }
        }
    }
}
