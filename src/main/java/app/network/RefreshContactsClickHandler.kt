/*
 * Click handler whose only action is to call the fragment's handleVisibility().
 */
package app.network

import android.view.View

internal class RefreshContactsClickHandler(private val fragment: NetworkFragment) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.handleVisibility()
    }
}
