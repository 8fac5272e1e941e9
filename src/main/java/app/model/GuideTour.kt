/*
 * Holds two Int values per entry: a title and a subtitle reference.
 */
package app.model

data class GuideTour(val titleRes: Int, val subtitleRes: Int)
