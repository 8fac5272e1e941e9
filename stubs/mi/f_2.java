/*
 * Stand-in for Firebase Remote Config's rollouts subscriber (com.google.firebase.remoteconfig
 * .interop.rollouts.RolloutsStateSubscriber) under the minified name the app's code uses: a() is
 * told the new rollouts state. firebase-config is not served.
 */
package mi;

public interface f_2 {
    void a(e_2 rolloutsState);
}
