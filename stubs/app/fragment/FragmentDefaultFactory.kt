/*
 * Access to the fragment library's Fragment.mDefaultFactory (package-private), which the app's
 * copy of its view lifecycle owner (app.fragment.ComponentOwner) compares against the fragment's
 * current default factory.
 */
package app.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

val Fragment.defaultFactory: ViewModelProvider.Factory?
    get() = Fragment::class.java.getDeclaredField("mDefaultFactory")
        .apply { isAccessible = true }
        .get(this) as ViewModelProvider.Factory?
