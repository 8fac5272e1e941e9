/*
 * Callback interface with one method, onNext, taking no arguments and returning nothing.
 */
package app.signup;

public interface NextStepListener {

    void onNext();

}
