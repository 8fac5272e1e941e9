/*
 * Supplies the card form's pager with one page per ContentKind entry, matching each position to an
 * entry's ordinal: the field editor, the layout picker or the thumbnail picker.
 */
package card.add.form

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.model.CardContent
import app.ui.cardlayout.ContentKind
import app.ui.cardlayout.LayoutPickerFragment
import app.ui.cardlayout.ThumbnailFragment

class ContactFormPagerAdapter(
    fragment: Fragment,
    val contact: CardContent?,
    val layoutTag: String?,
    val thumbnailSrc: String?,
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = ContentKind.entries.size

    override fun createFragment(position: Int): Fragment = when (position) {
        // The contact, which may be null, goes to the field page as a parcelable under
        // ARG_CONTACT_FIELD.
        ContentKind.FIELD.ordinal -> CardFieldFragment().apply {
            arguments = Bundle().apply { putParcelable("ARG_CONTACT_FIELD", contact) }
        }
        ContentKind.LAYOUT.ordinal -> LayoutPickerFragment.newInstance(true, layoutTag)
        ContentKind.THUMBNAIL.ordinal -> ThumbnailFragment.newInstance(thumbnailSrc)
        else -> Fragment()
    }
}
