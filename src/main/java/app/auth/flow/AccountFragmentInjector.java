/*
 * Interface that HiltAccountFragment casts its generated component to before calling
 * injectAccountFragment once.
 */
package app.auth.flow;

public interface AccountFragmentInjector {
    void injectAccountFragment();
}
