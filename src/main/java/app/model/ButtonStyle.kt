/*
 * Holds a button's style settings: nullable resource ids as Ints, colors as nullable Strings, and
 * two style kinds that default to TextStyle.BUTTON and FillStyle.FILL. Only the color fields are
 * var, so they can be set after construction while the resource ids stay fixed.
 */
package app.model

/**
 * As a data class, equals, hashCode and copy cover all eleven constructor properties, var colors
 * included, so changing a color changes the hash of an instance already stored in a hash set or
 * map key.
 */
data class ButtonStyle(
    val backgroundRes: Int?,    // background Res
    var colorShadow: String? = null,
    val valueRes: Int?,
    val titleRes: Int? = null,
    var textColor: String? = null,
    val type: TextStyle = TextStyle.BUTTON,
    val buttonType: FillStyle = FillStyle.FILL,
    var colorTintRes: String? = null,
    val backgroundShadow: Int? = null,
    val backgroundOutlineShadow: Int? = null,
    var colorTintOutlineShadow: String? = null
) {
    /**
     * Lists every property in constructor order, and a null value appears as the text null.
     */
    override fun toString(): String = buildString {
        append("ButtonStyle(backgroundRes=")
        append(backgroundRes)
        append(", colorShadow=")
        append(colorShadow)
        append(", valueRes=")
        append(valueRes)
        append(", titleRes=")
        append(titleRes)
        append(", textColor=")
        append(textColor)
        append(", type=")
        append(type)
        append(", buttonType=")
        append(buttonType)
        append(", colorTintRes=")
        append(colorTintRes)
        append(", backgroundShadow=")
        append(backgroundShadow)
        append(", backgroundOutlineShadow=")
        append(backgroundOutlineShadow)
        append(", colorTintOutlineShadow=")
        append(colorTintOutlineShadow)
        append(")")
    }
}
