/*
 * Holds two roles chosen by what its two fields hold. As a fragment result callback it writes a
 * picked country's flag and code into the add-contact form, and as a store transform it reports
 * whether any event row exists for an event context. Each method casts the fields to its own
 * types, so an instance fits only the role it was built for.
 */
package app.callbacks4

import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import app.eventstore.SqliteStore
import app.fragment.FragmentResultCallback
import app.listeners.ListenerRegistry
import app.transport.EventContext
import com.lanvirix.android.snapcard.databinding.FragmentAddContactBinding
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.network.add.AddContactFragment

class CountryPrefixListener(
    private val owner: Any,
    private val context: Any,
) : FragmentResultCallback,
    ListenerRegistry.Event<ContactActionsDialog>,
    SqliteStore.Transform {

    override fun invoke(p1: ContactActionsDialog) {
        p1.onCompleted()
    }

    override fun onResult(requestKey: String, bundle: Bundle) {
        val binding = owner as FragmentAddContactBinding
        val owner = context as AddContactFragment
        when (requestKey) {
            "REQUEST_SELECT_COUNTRY" -> {
                // Missing extras become empty strings, so the prefix is still formatted.
                val flag = bundle.getString("code_country_flag") ?: ""
                val country = bundle.getString("code_country") ?: ""
                binding.tvCodeNumber.text = owner.getString(R.string.prefix_country_code, flag, country)
            }
        }
    }

    override fun apply(p1: Any): Any {
        val store = owner as SqliteStore
        val eventContext = context as EventContext
        val database = p1 as SQLiteDatabase
        // Checks whether any event is stored for the context.
        val contextId = store.getContextId(database, eventContext)
        // An unknown context cannot have events, so no query is run.
        return if (contextId == null) {
            false
        } else {
            SqliteStore.withCursor(
                store.getDatabase()
                    .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", arrayOf(contextId.toString())),
                SqliteStore.Transform { (it as android.database.Cursor).moveToNext() },
            ) as Boolean
        }
    }
}
