package app.cardadd.youtube;

/**
 * Implemented by the generated component. onReady runs once per fragment, on its first attach.
 */
public interface ReadyCallback {
  void onReady();
}
