/*
 * Stand-in for Firebase Crashlytics' rollout assignment (com.google.firebase.crashlytics.internal
 * .metadata.RolloutAssignment) under the minified name app.diagnostics.RolloutsStateListener uses:
 * a(...) creates one from a Remote Config rollout (rollout id, parameter key, parameter value,
 * variant id, template version). Two assignments with the same values are equal, so a state that
 * changes nothing can be told apart. firebase-crashlytics is not served.
 */
package gh;

import java.util.Objects;

public final class k_2 {
    public final String rolloutId;
    public final String parameterKey;
    public final String parameterValue;
    public final String variantId;
    public final long templateVersion;

    private k_2(String rolloutId, String parameterKey, String parameterValue, String variantId, long templateVersion) {
        this.rolloutId = rolloutId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.variantId = variantId;
        this.templateVersion = templateVersion;
    }

    /** RolloutAssignment.create. */
    public static k_2 a(String rolloutId, String parameterKey, String parameterValue, String variantId, long templateVersion) {
        return new k_2(rolloutId, parameterKey, parameterValue, variantId, templateVersion);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof k_2)) {
            return false;
        }
        k_2 other = (k_2) o;
        return templateVersion == other.templateVersion && Objects.equals(rolloutId, other.rolloutId)
                && Objects.equals(parameterKey, other.parameterKey)
                && Objects.equals(parameterValue, other.parameterValue)
                && Objects.equals(variantId, other.variantId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(rolloutId, parameterKey, parameterValue, variantId, templateVersion);
    }
}
