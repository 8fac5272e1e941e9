/*
 * onAttach casts the generated component to this interface and calls its method once.
 */
package app.ui.cardlayout;

public interface AnimationFragmentInjector {
    void injectAnimationFragment();
}
