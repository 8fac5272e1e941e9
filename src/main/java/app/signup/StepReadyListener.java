/*
 * Callback interface with one no-argument method, injectStepReadyListener.
 */
package app.signup;

public interface StepReadyListener {

    void injectStepReadyListener();

}
