/*
 * Component contract the scan activity's injection runs through, called once on context
 * availability.
 */
package app.scan;

public interface ScanActivityInjector {

    void injectScanActivity();
}
