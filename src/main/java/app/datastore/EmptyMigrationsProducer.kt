package app.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences
import kotlin.collections.emptyList

/**
 * Migrations producer used when the delegate is created without migrations.
 */
object EmptyMigrationsProducer : (Context) -> List<DataMigration<Preferences>> {
    /**
     * This always returns an empty list, so the store starts with no migrations.
     */
    override fun invoke(context: Context): List<DataMigration<Preferences>> = emptyList()
}
