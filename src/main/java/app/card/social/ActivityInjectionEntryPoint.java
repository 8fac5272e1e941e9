/*
 * Entry point whose one method injects the social-icon editing activity.
 */
package app.card.social;

public interface ActivityInjectionEntryPoint {
    void injectCardEditSocialActivity();
}
