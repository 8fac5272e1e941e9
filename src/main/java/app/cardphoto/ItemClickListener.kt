/*
 * Reports the holder's adapter position at click time to onClick; a null onClick ignores clicks.
 */
package app.cardphoto

import android.view.View

class ItemClickListener(
    private val onClick: ((Int) -> Unit)?,
    private val holder: PhotoAdapter.PhotoViewHolder
) : (View) -> Unit {
    override fun invoke(it: View) {
        onClick?.invoke(holder.bindingAdapterPosition)
    }
}
