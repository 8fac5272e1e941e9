/*
 * Single-method callback interface; onAction takes no arguments and returns nothing.
 */
package app.signup;

public interface ActionCallback {

    void onAction();

}
