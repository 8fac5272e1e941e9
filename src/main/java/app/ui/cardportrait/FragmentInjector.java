/*
 * Receives the one-time injection call made from InjectableFragment's attach callbacks.
 */
package app.ui.cardportrait;

public interface FragmentInjector {
   void onInjected();
}
