/*
 * Component that HiltSetupJobFragment casts its generated component to before calling
 * injectSetupName.
 */
package app.setup2;

public interface SetupNameComponent {
    void injectSetupName();
}
