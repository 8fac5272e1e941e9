/*
 * Opens the fragment's color picker on click and passes it a FillColorHandler built from the
 * binding and fragment to receive the picked color.
 */
package app.card.editbutton

import android.view.View
import kotlin.jvm.internal.Lambda

class ShowFillStyleAction(private val fragment: EditButtonFragment) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View): Unit = with(EditButtonFragment) {
        val binding = fragment.binding
        fragment.showColorPicker(FillColorHandler(binding, fragment))
    }
}
