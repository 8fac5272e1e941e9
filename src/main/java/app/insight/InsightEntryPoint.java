package app.insight;

/**
 * Obtained by casting e() in HiltInsightFragment. injectFragment runs once per instance.
 */
public interface InsightEntryPoint {
    void injectFragment();
}
