/*
 * Stand-in for Play services' module-install API client (internal to the library). The remote
 * calls (InstallRemoteCall, InstallIntentRemoteCall) only keep a reference to the client that
 * built them; ResultForwarder reads the builder of its module-install client.
 */
package app.moduleinstall;

public final class ModuleInstallApiClient {
   public static final ModuleInstallClientBuilder CLIENT_BUILDER = new ModuleInstallClientBuilder();
}
