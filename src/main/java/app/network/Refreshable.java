/*
 * Callback interface whose refresh the network base fragment calls once, on first attach.
 */
package app.network;

public interface Refreshable {
  void refresh();
}
