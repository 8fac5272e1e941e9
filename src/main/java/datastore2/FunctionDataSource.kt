/*
 * Wraps a function as a DataSource: produce passes args to it and returns its result.
 */
package datastore2

import datastore.Args
import datastore.DataSource

import java.io.IOException

class FunctionDataSource<T>(@JvmField val produceNewData: (Args) -> T) : DataSource<T> {

    @Throws(IOException::class)
    override fun produce(args: Args): T? {
        return produceNewData(args)
    }
}
