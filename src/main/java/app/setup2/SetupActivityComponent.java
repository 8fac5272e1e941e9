/*
 * Component that HiltSetupNameFragment casts its generated component to before calling
 * injectSetupActivity.
 */
package app.setup2;

public interface SetupActivityComponent {
    void injectSetupActivity();
}
