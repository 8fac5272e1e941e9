/*
 * Receives the one-time injection call made by SettingAuthContextListener.
 */
package app.ui.updateemail;

public interface SettingAuthInjector {
   void injectSettingAuth();
}
