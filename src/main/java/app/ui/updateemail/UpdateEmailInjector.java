/*
 * Receives the one-time injection call made from InjectableUpdateEmailFragment's onAttach.
 */
package app.ui.updateemail;

public interface UpdateEmailInjector {
   void injectUpdateEmail();
}
