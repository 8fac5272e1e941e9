/*
 * Opens an ActionMenuFragment listing the view model's current actions, and routes the chosen
 * entry back to ActionSelectListener. It does this through a "request_action_menu" fragment result
 * listener on the child fragment manager, which is tied to the view lifecycle.
 */
package app.cardcover

import actionmenu.ActionMenuFragment
import android.os.Bundle
import android.view.View
import callbacks2.CallbackAdapter

class ShowActionMenu(private val fragment: CoverBannerFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.binding
        val fragmentManager = fragment.childFragmentManager
        val lifecycleOwner = fragment.viewLifecycleOwner
        val items = fragment.viewModel.actions
        val onActionClicked = ActionSelectListener(fragment)
        val actionMenu = ActionMenuFragment()
        val bundle = Bundle()
        bundle.putParcelableArrayList("type_actions", items)
        bundle.putString("title", null)
        actionMenu.arguments = bundle
        // the chosen action's ordinal comes back through the fragment result
        fragmentManager.setFragmentResultListener(
            "request_action_menu",
            lifecycleOwner,
            CallbackAdapter(onActionClicked, 1)
        )
        // The result listener is registered before the menu is shown, so a pick cannot arrive with
        // no listener attached.
        actionMenu.show(fragmentManager, ActionMenuFragment::class.java.simpleName)
    }
}
