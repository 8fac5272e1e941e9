/*
 * Stand-in for the parts of Google datatransport's SQLiteEventStore under the minified names the
 * app's merged callbacks use (q_2 = SQLiteEventStore, a_2 = its Function, q = tryWithCursor).
 * The library keeps Function and tryWithCursor package-private. (app.eventstore.SqliteStore is the
 * same store's stand-in for callers that name it so.)
 */
package tc

import android.database.Cursor

class q_2 {
    /** One step run on an open database or cursor. */
    fun interface a_2 {
        fun apply(p1: Any?): Any?
    }

    companion object {
        /** Runs function on the cursor and closes it whatever happens. */
        @JvmStatic
        fun q(cursor: Cursor, function: a_2): Any? = try {
            function.apply(cursor)
        } finally {
            cursor.close()
        }
    }
}
