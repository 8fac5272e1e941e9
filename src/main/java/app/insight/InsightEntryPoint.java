package app.insight;

/**
 * Obtained by casting generatedComponent() in HiltInsightFragment. injectInsight runs once per instance.
 */
public interface InsightEntryPoint {
    void injectInsight();
}
