/*
 * Click callback that makes the given layout picker select its classic layout.
 */
package app.ui.cardlayout

import android.view.View

class ClassicLayoutClickListener(private val fragment: LayoutPickerFragment) : (View) -> Unit {

    override fun invoke(p1: View) {
        fragment.selectClassicLayout()
    }
}
