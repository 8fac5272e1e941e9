package app.cardadd.header;

/**
 * Obtained by casting e(). injectFragment runs at most once per fragment instance.
 */
public interface CardAddHeaderEntryPoint {
    void injectFragment();
}
