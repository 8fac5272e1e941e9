/*
 * On click, asks fragmentRef for the contacts permission, then sets a
 * ContactPermissionResultHandler to receive the granted or denied outcome.
 */
package app.network

import android.view.View
import app.ui.util.Permission

internal class ContactPermissionClickHandler(private val fragment: NetworkFragment) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.fragmentRef.requestPermission(Permission.Kind.CONTACTS)
        fragment.fragmentRef.setResultListener(ContactPermissionResultHandler(fragment))
    }
}
