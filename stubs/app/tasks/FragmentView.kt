/*
 * A fragment's view under the minified name (T, Fragment.mView, package-private in androidx.fragment)
 * that the app's merged app.tasks.BatchRunnable reads.
 */
package app.tasks

import android.view.View
import androidx.fragment.app.Fragment

val Fragment.T: View?
    get() = view
