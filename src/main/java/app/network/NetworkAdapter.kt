/*
 * Lists network contacts in a RecyclerView and filters them by name. The adapter keeps the full
 * contacts list plus filteredContacts. Binding and item count both use filteredContacts, so the
 * positions passed to onMenuClick and onItemClick index the filtered list. Each row shows an
 * avatar, a name, a job title and a "new" badge. The menu icon appears only when isShowOption is
 * set.
 */
package app.network

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.model.ConnectionData
import app.ui.binding.ProfileHeaderBinding2
import app.ui.util.LayoutInflaterUtil
import app.ui.util.setGone
import app.ui.util.setOnDebouncedClickListener
import app.ui.util.setVisible
import com.lanvirix.android.snapcard.R
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView

class NetworkAdapter(
    private val contacts: List<ConnectionData>
) : RecyclerView.Adapter<NetworkAdapter.ContactViewHolder>(), Filterable {

    /**
     * Callers assign these after construction; the default lambdas ignore clicks.
     */
    var onMenuClick: (Int) -> Unit = {}

    var onItemClick: (Int) -> Unit = {}

    inner class ContactViewHolder(val binding: ProfileHeaderBinding2) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The position is read when the click happens, so a recycled holder reports its
            // current row. The value can be RecyclerView.NO_POSITION and is passed on unchanged.
            binding.imageView.setOnDebouncedClickListener {
                onMenuClick(bindingAdapterPosition)
            }

            binding.root.setOnDebouncedClickListener {
                onItemClick(bindingAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ContactViewHolder {
        val view = LayoutInflaterUtil.inflate(parent, R.layout.item_network_contact, parent, false)
        // Binds the item views by id; a missing one is reported by its resource name
        var missingId = R.id.imgAvatar
        run {
            val image = ViewBindings.findChildViewById<ShapeableImageView>(view, missingId) ?: return@run
            missingId = R.id.imgMenu
            val imageView = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@run
            missingId = R.id.tvDescription
            val textView1 = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.tvName
            val textView2 = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.tvNew
            val textView3 = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
            // Casting to ConstraintLayout means item_network_contact must have that root type, or
            // this throws ClassCastException.
            val binding = ProfileHeaderBinding2(
                view as ConstraintLayout, image, imageView, textView1, textView2, textView3
            )
            return ContactViewHolder(binding)
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(
        holder: ContactViewHolder,
        position: Int
    ) {
        val item = filteredContacts[position]
        val binding = holder.binding

        val isNew = item.isNew
        if(isNew) binding.textView3.setVisible()
        else binding.textView3.setGone()

        val isMyCard = item.isShowOption
        val glide = Glide.with(holder.itemView.context)
        if(isMyCard){
            // The card's avatar wins over the contact's own, and these rows use a disk-cached load
            // with the ic_avatar placeholder.
            val avatar = item.card?.avatar?.src ?: item.avatar?.src
            glide.load(avatar)
                .placeholder(R.drawable.ic_avatar)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .into(binding.image)
            binding.imageView.setVisible()
        } else{
            val avatar = item.avatar
            glide.load(avatar?.src)
                .placeholder(R.drawable.ic_snapcard_support)
                .into(binding.image)
            binding.imageView.setGone()
        }

        // The card's profileName comes first, then the contact name. A null or blank name, such as
        // "  ", shows "No Name".
        val profileName = item.card?.profileName ?: (item.name?.ifBlank { "No Name" } ?: "No Name")
        binding.textView2.text = profileName

        val jobTitle = item.card?.jobTitle ?: item.jobTitle
        binding.textView1.text = jobTitle
        // The support header shows its own title and subtitle.
        item.title?.let { binding.textView2.text = it }
        item.subTitle?.let { binding.textView1.text = it }
    }

    /**
     * Starts as the full list and is only ever reassigned by the filter, never changed in place.
     */
    private var filteredContacts = contacts

    override fun getItemCount() = filteredContacts.size

    override fun getFilter() = object : Filter() {
        override fun performFiltering(query: CharSequence?): FilterResults {
            val queryText = query.toString()

            // Matching is a case-insensitive substring search, because both sides are upper-cased:
            // "ann" matches "Joanna". A contact with a null name never matches a non-empty query,
            // and an empty query restores the full list.
            val filtered = if (queryText.isEmpty()) contacts else {
                contacts.filter {
                    it.name?.uppercase()?.contains(queryText.uppercase()) == true
                }.toMutableList()
            }
            // performFiltering runs on a worker thread, so this write comes before publishResults
            // sets the same value again on the main thread.
            filteredContacts = filtered

            return FilterResults().apply { values = filteredContacts }
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun publishResults(
            query: CharSequence?,
            results: FilterResults?
        ) {
            filteredContacts = results?.values as MutableList<ConnectionData>
            // Every row is redrawn because any filter result can replace the whole list.
            notifyDataSetChanged()
        }
    }
}
