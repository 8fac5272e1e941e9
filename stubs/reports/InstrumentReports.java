/*
 * Stand-in for the Facebook SDK's instrument report handler (not served) under the name the app's
 * copied sorting.SortComparator uses: the class the crash shield guards the report ordering under,
 * and its single instance.
 */
package reports;

public final class InstrumentReports {
    public static final InstrumentReports INSTANCE = new InstrumentReports();

    private InstrumentReports() {
    }
}
