package app.card.edit

import com.lanvirix.android.snapcard.ui.card.change.edit.CardEditFragment

// What the card manager does once a rename, create or delete request has answered.

/** A card was renamed: its row shows the new name. */
fun UpdateNameAdapterCoroutine(fragment: CardEditFragment, position: Int) {
    fragment.binding.recyclerView.adapter?.notifyItemChanged(position)
}

/** A rename failed: the rows are drawn again from the list. */
fun NotifyNameUpdatedCoroutine(fragment: CardEditFragment) {
    fragment.binding.recyclerView.adapter?.notifyDataSetChanged()
}

/** A delete failed: the card stays in the list, which is drawn again. */
fun NotifyCardDeletedCoroutine(fragment: CardEditFragment) {
    fragment.binding.recyclerView.adapter?.notifyDataSetChanged()
}

/** A new card was created: the list is loaded again and shows it. */
fun CreateCardCoroutine(fragment: CardEditFragment) {
    fragment.requestCards()
}

/** Creating a card failed: the list is drawn again unchanged. */
fun NotifyCardCreatedCoroutine(fragment: CardEditFragment) {
    fragment.binding.recyclerView.adapter?.notifyDataSetChanged()
}
