/*
 * The argument the app's corruption handler copy (datastore2.FunctionDataSource) receives: the
 * library's public CorruptionException, under the name the copy imports.
 */
package datastore

typealias Args = androidx.datastore.core.CorruptionException
