/*
 * Stand-in for Firebase Remote Config's rollout assignment (com.google.firebase.remoteconfig
 * .interop.rollouts.RolloutAssignment) under a minified name: c() rollout id, a() parameter key,
 * b() parameter value, e() variant id, d() template version. firebase-config is not served.
 */
package mi;

public final class d_2 {
    private final String rolloutId;
    private final String parameterKey;
    private final String parameterValue;
    private final String variantId;
    private final long templateVersion;

    public d_2(String rolloutId, String parameterKey, String parameterValue, String variantId, long templateVersion) {
        this.rolloutId = rolloutId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.variantId = variantId;
        this.templateVersion = templateVersion;
    }

    public String c() {
        return rolloutId;
    }

    public String a() {
        return parameterKey;
    }

    public String b() {
        return parameterValue;
    }

    public String e() {
        return variantId;
    }

    public long d() {
        return templateVersion;
    }
}
