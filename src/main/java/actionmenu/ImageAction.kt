/*
 * Lists the image menu actions, each with an icon, a title string and a text color that defaults
 * to colorNeutral1. Only IMAGE_REMOVE uses red.
 */
package actionmenu

import com.lanvirix.android.snapcard.R

enum class ImageAction(
    val leftResource:Int,
    val titleResource:Int,
    val colorResource:Int = R.color.colorNeutral1
) {
    IMAGE_LIBRARY(R.drawable.ic_image, R.string.choose_from_library),
    IMAGE_UNSPLASH(R.drawable.ic_unsplash, R.string.unsplash),
    IMAGE_PHOTO(R.drawable.ic_camera_layout, R.string.take_a_photo),
    IMAGE_REMOVE(R.drawable.ic_delete, R.string.remove_photo,R.color.colorRed)
}
