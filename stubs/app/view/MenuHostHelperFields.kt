/*
 * Stand-in access to two private fields of androidx.core's MenuHostHelper that the app's copy of
 * its lifecycle observer (app.view.LifecycleBinding) uses: the list of menu providers
 * (mMenuProviders) and the callback that invalidates the menu (mOnInvalidateMenuCallback). The
 * library has no public accessor for either, so they are read from the helper itself.
 */
package app.view

import androidx.core.view.MenuHostHelper
import androidx.core.view.MenuProvider

@Suppress("UNCHECKED_CAST")
val MenuHostHelper.entries: MutableList<MenuProvider>
    get() = MenuHostHelper::class.java.getDeclaredField("mMenuProviders")
        .apply { isAccessible = true }
        .get(this) as MutableList<MenuProvider>

val MenuHostHelper.onChanged: Runnable
    get() = MenuHostHelper::class.java.getDeclaredField("mOnInvalidateMenuCallback")
        .apply { isAccessible = true }
        .get(this) as Runnable
