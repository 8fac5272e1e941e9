package app.card.link;

/**
 * Injects the dependencies of [CardAddLinkFragment].
 */
public interface FragmentInjector {
    /**
     * Called at most once per fragment, guarded by the injected flag.
     */
    void injectTextFragment();
}
