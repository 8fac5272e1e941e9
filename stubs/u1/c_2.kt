/*
 * Stand-in for the cursor reader of Google datatransport's SQLiteEventStore.loadActiveContexts
 * (a private lambda, minified to u1.c_2.b in the app's copy): it turns the rows
 * (_id, backend_name, priority, extras as Base64) into transport contexts.
 */
package u1

import android.database.Cursor
import android.util.Base64
import app.transport.EventContext
import tc.q_2

class c_2 {
    companion object {
        @JvmField
        val b: q_2.a_2 = q_2.a_2 { input ->
            val cursor = input as Cursor
            val contexts = ArrayList<EventContext>()
            while (cursor.moveToNext()) {
                val extras = cursor.getString(3)
                contexts.add(
                    EventContext(
                        cursor.getString(1),
                        cursor.getInt(2),
                        if (extras == null) null else Base64.decode(extras, Base64.DEFAULT),
                    )
                )
            }
            contexts
        }
    }
}
