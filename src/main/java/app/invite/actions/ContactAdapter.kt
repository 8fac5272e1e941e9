/*
 * Lists contacts for inviting, each row showing the name, its uppercased first character, and a
 * check or uncheck icon taken from isSelected. Rows come from filteredContacts, which
 * ContactFilter swaps out. Filtering runs off the main thread, and publishResults replaces the
 * list and redraws every row. A row click passes the contact's id to onSearchChanged and then
 * redraws that row alone.
 */
package app.invite.actions

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.model.ConnectionData
import app.ui.binding.ProfileItemBinding
import app.ui.util.setOnDebouncedClickListener
import com.lanvirix.android.snapcard.R

class ContactAdapter(
    private val list: MutableList<ConnectionData>
) : RecyclerView.Adapter<ContactAdapter.ContactViewHolder>(), Filterable {

    var onSearchChanged: (String) -> Unit = {}
    /**
     * Same reference as list until the first filter result arrives, and an empty query later
     * restores that reference.
     */
    private var filteredContacts = list

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        return ContactViewHolder(
            binding = ProfileItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) = with(holder) {
        val contact = filteredContacts[position]

        binding.secondText.text = contact.name
        // A null name becomes the text "null", so its first character shows as N.
        binding.firstText.text = contact.name.toString().take(1).uppercase()
        binding.image.setImageResource(
            if (contact.isSelected) {
                R.drawable.ic_check
            } else {
                R.drawable.ic_uncheck
            }
        )
    }

    override fun getItemCount(): Int = filteredContacts.size

    override fun getFilter(): Filter = ContactFilter()

    inner class ContactViewHolder(
        val binding: ProfileItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnDebouncedClickListener {
                val contact = filteredContacts[bindingAdapterPosition]
                // A missing id is passed on as an empty string. Redrawing afterwards lets the row
                // pick up any selection change the callback made.
                onSearchChanged(contact.id ?: "")
                notifyItemChanged(bindingAdapterPosition)
            }
        }
    }

    inner class ContactFilter : Filter() {

        override fun performFiltering(s: CharSequence?) = FilterResults().apply {
            val query = s.toString()
            // A local: the adapter's own list changes only in publishResults, on the main thread.
            val filteredContacts: MutableList<ConnectionData>

            filteredContacts = if (query.isEmpty()) {
                list
            } else {
                list.filter {
                    // Case-insensitive substring match: query "an" becomes "AN", which "Anna"
                    // uppercased to "ANNA" contains. Contacts with a null name never match.
                    it.name?.uppercase()?.contains(query.uppercase()) == true
                }.toMutableList()
            }

            values = filteredContacts
        }

        override fun publishResults(s: CharSequence?, filterResults: FilterResults?) {
            filteredContacts = filterResults?.values as MutableList<ConnectionData>
            notifyDataSetChanged()
        }
    }
}
