/*
 * Form field setting: a fixed name with changeable required and display flags.
 */
package app.model

data class FormField(
    val name: String,
    var required: Boolean,
    var display: Boolean,
) {
}
