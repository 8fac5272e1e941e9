/*
 * Stand-in for Firebase Messaging's TopicsSubscriber (package-private in firebase-messaging)
 * under the minified name app.callbacks3.FragmentCallback uses once FirebaseMessaging has its
 * subscriber: h is the store of pending topic operations (a() the next one, null when none), g
 * says whether a sync is scheduled or running, and g(delaySeconds) runs the sync. There is no
 * topic server here, so a sync takes every pending operation off the store as done.
 */
package fi;

import java.util.ArrayDeque;

public class k0_2 {
    public final Store h = new Store();

    public boolean g;

    public void g(long delaySeconds) {
        synchronized (this) {
            g = true;
        }
        while (h.a() != null) {
            h.b();
        }
        synchronized (this) {
            g = false;
        }
    }

    /** The pending topic operations ("S!topic" subscribe, "U!topic" unsubscribe), oldest first. */
    public static final class Store {
        private final ArrayDeque<String> operations = new ArrayDeque<>();

        public synchronized String a() {
            return operations.peek();
        }

        public synchronized String b() {
            return operations.poll();
        }
    }
}
