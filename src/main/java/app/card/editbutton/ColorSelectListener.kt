package app.card.editbutton

class ColorSelectListener(private val colorChange: (String) -> Unit, private val kind: Int) :
    al.a_2 {
    override fun b(color: xk.b_2) {
        when (kind) {
            // Both branches drop the first two characters of color.a.
            0 -> colorChange(color.a.substring(2))

            else -> colorChange(color.a.substring(2))
        }
    }
}
