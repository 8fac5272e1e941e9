/*
 * Stand-in for androidx.core.util.Consumer under the minified name the app's copied preview
 * callback (app.preview.SurfaceReadyCallback) implements: a(value) = accept. The real interface's
 * member is accept, which the copy doesn't declare.
 */
package w1;

public interface a_2 {
    void a(Object value);
}
