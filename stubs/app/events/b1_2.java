/*
 * Stand-in for CameraX's LiveDataObservable step under the minified name the app's copied preview
 * callback (app.preview.SessionReleaser) posts to the main thread: kind 0 takes the removed
 * observer wrapper off the observable's live data.
 */
package app.events;

public final class b1_2 implements Runnable {
    private final d1_2 observable;
    private final d1_2.a_2 wrapper;
    private final int kind;

    public b1_2(d1_2 observable, d1_2.a_2 wrapper, int kind) {
        this.observable = observable;
        this.wrapper = wrapper;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            observable.liveData.removeObserver(wrapper);
        }
    }
}
