/*
 * Loads every distinct transport context that at least one stored event refers to. The rows come
 * from joining the events table on context_id and are handed to q_2.q together with u1.c_2.b,
 * which produces the return value.
 */
package app.events

import android.database.sqlite.SQLiteDatabase
import com.google.android.gms.tasks.OnFailureListener
import tc.q_2

object TransportContextLoader : q_2.a_2, OnFailureListener {

    override fun apply(db: Any?): Any? {
        return q_2.q(
            (db as SQLiteDatabase).rawQuery(
                "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                arrayOf<String>()
            ),
            u1.c_2.b
        )
    }

    override fun onFailure(p1: Exception) {
        // Failures are ignored.
    }
}
