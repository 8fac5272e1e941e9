/*
 * Stand-in for androidx DataStore's CorruptionHandler as the app's copy of
 * ReplaceFileCorruptionHandler (datastore2.FunctionDataSource) implements it: produce gives the
 * data that replaces a corrupt file. The library's interface has a suspend handleCorruption
 * instead, which the copy doesn't override; app.datastore.DataStoreDelegate adapts it.
 */
package datastore

interface DataSource<T> {
    @Throws(java.io.IOException::class)
    fun produce(args: Args): T?
}
