package app.cardadd.youtube;

/**
 * Implemented by the generated component. injectReadyCallback runs once per fragment, on its first attach.
 */
public interface ReadyCallback {
  void injectReadyCallback();
}
