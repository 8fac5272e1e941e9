/*
 * The context listener casts the activity's component to this and calls inject once.
 */
package app.setup.socialicon;

public interface CardAddSocialActivityInjector {
    void inject();
}
