package app.cardadd.header;

/**
 * Obtained by casting generatedComponent(). injectCardAddHeader runs at most once per fragment instance.
 */
public interface CardAddHeaderEntryPoint {
    void injectCardAddHeader();
}
