/*
 * Stand-in for the obfuscated owner (e_2) that the colour picker's one-shot pre-draw listener
 * app.color.PreDrawCallback reaches: a library-internal class that no served jar exposes under this name.
 * It only holds the action (field b) the listener runs once, just before the next draw.
 */
package app.color;

public final class e_2 {
    public final Action b;

    public e_2(Action b) {
        this.b = b;
    }

    /** The work run just before the next draw. */
    public interface Action {
        void b();
    }
}
