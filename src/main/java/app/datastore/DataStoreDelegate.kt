/*
 * Provides a property delegate that builds one preferences DataStore on first access and returns
 * that same instance afterwards, whichever Context asks. The secondary constructor wraps the app's
 * handler in a ReplaceFileCorruptionHandler, or passes none when the handler is null.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope

/**
 * Delegate that lazily creates a singleton-backed DataStore<Preferences> for a Context.
 */
class DataStoreDelegate(
    val name: String,
    val corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
    val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    val scope: CoroutineScope,
) : ReadOnlyProperty<Context, DataStore<Preferences>> {
    /** The form the app's datastore factory (datastore.ObjectUtils) calls, with the app's handler. */
    constructor(
        fileName: String,
        handler: datastore2.FunctionDataSource<Preferences>?,
        migrationsProducer: (Context) -> List<DataMigration<Preferences>>,
        scope: CoroutineScope,
    ) : this(
        fileName,
        handler?.let { h -> ReplaceFileCorruptionHandler { ex -> h.produceNewData(ex) } },
        migrationsProducer,
        scope,
    )

    /**
     * Volatile so that the unlocked fast-path read sees a store published by another thread.
     */
    @Volatile
    var cachedStore: DataStore<Preferences>? = null
    val lock = Any()

    override operator fun getValue(
        thisRef: Context,
        property: KProperty<*>,
    ): DataStore<Preferences> {
        val existing = cachedStore
        if (existing != null) {
            return existing
        }

        // The second check under the lock stops two racing callers from each creating a DataStore
        // for the same file, which DataStore does not allow.
        synchronized(lock) {
            val alreadyCreated = cachedStore
            if (alreadyCreated != null) {
                return alreadyCreated
            }

            // The first caller's application context backs both the migrations and the file, so no
            // Activity is retained; produceMigrations runs only once.
            val applicationContext = thisRef.applicationContext
            return PreferenceDataStoreFactory.create(
                corruptionHandler = corruptionHandler,
                migrations = produceMigrations(applicationContext),
                scope = scope,
                produceFile = DataStoreFileProducer(applicationContext, this),
            ).also { cachedStore = it }
        }
    }
}
