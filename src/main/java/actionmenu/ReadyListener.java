/*
 * Receives the one-time injection call issued by InjectableDialogFragment.inject.
 */
package actionmenu;

public interface ReadyListener {
   void injectReadyListener();
}
