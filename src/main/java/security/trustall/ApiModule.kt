package security.trustall

/**
 * Module instance AppComponent is built with; the network objects it stands for are provided by
 * AppComponent's own providers.
 */
class ApiModule
