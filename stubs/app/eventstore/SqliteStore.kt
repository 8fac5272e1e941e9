/*
 * Stand-in for the event store of Google's datatransport runtime (SQLiteEventStore), whose members
 * the app's merged callbacks reach into (transport contexts, the events table, cursor reads) but
 * which the library keeps package-private. It answers over the same two tables: a context's row id
 * and the events stored for it.
 */
package app.eventstore

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Base64
import app.transport.EventContext

class SqliteStore(private val helper: SQLiteOpenHelper) {

    /** One step run on an open database or cursor. */
    fun interface Transform {
        fun apply(p1: Any): Any
    }

    fun getDatabase(): SQLiteDatabase = helper.writableDatabase

    /** The row id of the context in transport_contexts, or null when it was never stored. */
    fun getContextId(db: SQLiteDatabase, context: EventContext): Long? {
        val args = arrayListOf(context.backendName, context.priority.toString())
        val extras = context.extras
        val selection = if (extras == null) {
            "backend_name = ? and priority = ? and extras is null"
        } else {
            args.add(Base64.encodeToString(extras, Base64.DEFAULT))
            "backend_name = ? and priority = ? and extras = ?"
        }
        return withCursor(
            db.query("transport_contexts", arrayOf("_id"), selection, args.toTypedArray(), null, null, null)
        ) { cursor -> if ((cursor as Cursor).moveToNext()) cursor.getLong(0) else Unit }.let { it as? Long }
    }

    companion object {
        /** Runs transform on the cursor and closes it whatever happens. */
        @JvmStatic
        fun withCursor(cursor: Cursor, transform: Transform): Any = try {
            transform.apply(cursor)
        } finally {
            cursor.close()
        }
    }
}
