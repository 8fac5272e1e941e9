package app.cardphoto

import kotlinx.coroutines.CoroutineScope

// The photo editor's helpers read its members under these names.

/** The fragment's own coroutine scope (BaseMvpFragment.scope: IO, cancelled with the fragment's job). */
val CardAddPhotoFragment.coroutineScope: CoroutineScope get() = scope
