/*
 * Static helpers: null checks that name the failing index, a preferences DataStore factory, and a
 * small index-to-value lookup.
 */
package datastore

import app.datastore.DataStoreDelegate
import app.datastore.EmptyMigrationsProducer
import datastore2.FunctionDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object ObjectUtils {
    @JvmStatic
    fun checkNotNullAt(value: Any?, i: Int): Any {
        if (value == null) {
            // For example, checkAllNotNull on [a, null] with size 2 throws with the message "at
            // index 1".
            throw NullPointerException("at index " + i)
        }
        return value
    }

    @JvmStatic
    fun createDataStore(fileName: String, corruptionHandler: FunctionDataSource<androidx.datastore.preferences.core.Preferences>): DataStoreDelegate {
        // SupervisorJob keeps one failed child coroutine from cancelling the store's scope, and
        // work runs on the IO dispatcher.
        return DataStoreDelegate(
            fileName = fileName,
            handler = corruptionHandler,
            migrationsProducer = EmptyMigrationsProducer,
            scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        )
    }

    @JvmStatic
    fun checkAllNotNull(args: Array<Any?>, size: Int): Array<Any?> {
        // Only the first size entries are checked; a size above the array length throws
        // ArrayIndexOutOfBoundsException.
        for (i in 0 until size) {
            checkNotNullAt(args[i], i)
        }
        return args
    }

    // Returns the one-based value whose zero-based index equals the argument, or 1 when none does
    @JvmStatic
    fun findMatchingValue(value: Int): Int {
        // For example, 3 returns 4, while 6 or -1 fall through to 1.
        val numbers = intArrayOf(1, 2, 3, 4, 5, 6)
        for (num in numbers) {
            if (num - 1 == value) return num
        }
        return 1
    }
}
