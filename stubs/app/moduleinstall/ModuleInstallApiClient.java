/*
 * Stand-in for Play services' module-install API client (internal to the library). The remote
 * calls (InstallRemoteCall, InstallIntentRemoteCall) only keep a reference to the client that
 * built them.
 */
package app.moduleinstall;

public final class ModuleInstallApiClient {
}
