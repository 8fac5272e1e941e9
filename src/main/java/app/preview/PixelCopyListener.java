/*
 * PixelCopy completion listener that logs the outcome and then releases the semaphore it was
 * given.
 */
package app.preview;

import android.view.PixelCopy;

import callbacks2.w0_2;

import java.util.concurrent.Semaphore;

public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final Semaphore copySemaphore;

    public PixelCopyListener(Semaphore semaphore) {
        this.copySemaphore = semaphore;
    }

    @Override
    public final void onPixelCopyFinished(int copyResult) {
        Semaphore semaphore = this.copySemaphore;
        if (copyResult != 0) {
            w0_2.a("SurfaceViewImpl", 6);
        } else {
            w0_2.a("SurfaceViewImpl", 3);
        }
        // The semaphore is released on failure as well as on success (result 0 is
        // PixelCopy.SUCCESS), so a thread waiting on it is woken either way.
        semaphore.release();
    }
}
