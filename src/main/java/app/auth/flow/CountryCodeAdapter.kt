/*
 * Shows a searchable list of country entries and reports the tapped one through onCountrySelected.
 * Each entry is a comma-separated string whose trimmed second field becomes a flag emoji, while
 * formatCountryLabel gives both the shown label and the searched text. Callers set allCountries,
 * then search via getFilter, whose result goes through submitList into currentList, which binding
 * and clicks both read.
 */
package app.auth.flow

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.setOnDebouncedClickListener
import app.ui.util.formatCountryLabel
import app.ui.util.toFlagEmoji
import app.ui.binding.TextLayoutBinding

class CountryCodeAdapter : ListAdapter<String, CountryCodeAdapter.CountryViewHolder>(
    CountryDiffCallback()
), Filterable {
    /**
     * While null, each search yields null and submitList(null) clears the shown list.
     */
    var allCountries: List<String>? = null
    var filteredCountries: List<String>? = mutableListOf()
    var onCountrySelected: (String, String, String) -> Unit = { _, _, _ -> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val binding = TextLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CountryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val country = getItem(position)
        // Without a second field the flag is empty and the row starts with just the two spaces.
        val flag = country.split(",").getOrNull(1)?.trim()?.toFlagEmoji() ?: ""
        holder.binding.text.text = buildString {
            append(flag)
            append("  ")
            append(country.formatCountryLabel())
        }
    }

    inner class CountryViewHolder(val binding: TextLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnDebouncedClickListener {
                // Skips taps on a row that is being removed or not yet laid out.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnDebouncedClickListener
                // Drops the last three characters, so an entry "+1,US" becomes "+1".
                val countryCode = currentList[bindingAdapterPosition].substring(0, currentList[bindingAdapterPosition].length - 3)
                val country = currentList[bindingAdapterPosition].split(",").getOrNull(1)?.trim()?.toFlagEmoji() ?: ""
                // The third argument is the raw second field, or "US" when the entry has none.
                onCountrySelected(countryCode, country, currentList[bindingAdapterPosition].split(",").getOrNull(1)?.trim() ?: "US")
            }
        }
    }

    inner class CountryFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val query = constraint.toString()
            // An empty query copies the full list; otherwise matching ignores case and checks the
            // formatted label.
            filteredCountries = if (query.isEmpty()) {
                allCountries?.toMutableList()
            } else {
                allCountries?.filter { result ->
                    result.formatCountryLabel().lowercase().contains(query.lowercase())
                }?.toMutableList()
            }

            return FilterResults().apply { values = filteredCountries }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            filteredCountries = results?.values as? MutableList<String>
            submitList(filteredCountries)
        }
    }

    override fun getFilter(): Filter = CountryFilter()
}
