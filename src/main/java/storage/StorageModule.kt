package storage

/**
 * Module instance AppComponent is built with; the preferences it stands for are provided by
 * AppComponent's own providers.
 */
class StorageModule
