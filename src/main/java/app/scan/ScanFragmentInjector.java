/*
 * Component contract HiltScanFragment casts its component to and calls once on attach.
 */
package app.scan;

public interface ScanFragmentInjector {

    void injectScanFragment();
}
