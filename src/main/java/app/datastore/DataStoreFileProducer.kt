/*
 * Resolves the preferences file as filesDir/datastore/<name>.preferences_pb, reading the name from
 * the delegate whenever DataStore asks.
 */
package app.datastore

import android.content.Context
import java.io.File

class DataStoreFileProducer(
    val context: Context,
    val delegate: DataStoreDelegate,
) : () -> File {
    override fun invoke(): File {
        val applicationContext = context.applicationContext
        return File(
            applicationContext.filesDir,
            "datastore/${delegate.name}.preferences_pb",
        )
    }
}
