package app.blocks

import app.ui.binding.GroupedImageBinding

// A carousel row (item_content_photo_carousel) read under its layout's ids.

/** grTotal: the "+N more" group on the fourth photo. */
val GroupedImageBinding.grTotal get() = group

/** imgPhoto: the photo. */
val GroupedImageBinding.imgPhoto get() = roundedImage

/** tvTotalItem: the "+N" count. */
val GroupedImageBinding.tvTotalItem get() = textView
