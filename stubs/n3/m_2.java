/*
 * Stand-in for media3's ListenerSet (its Event interface, a_2) under the minified name the app's
 * merged callback (app.preview.SessionReleaser) implements: invoke(listener) runs the event on one
 * listener.
 */
package n3;

public final class m_2 {
    private m_2() {
    }

    public interface a_2 {
        void invoke(Object listener);
    }
}
