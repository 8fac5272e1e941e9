/*
 * Lets the user pick a card layout: a style list drives a view pager, and both read the profile
 * held in the activity-scoped CardEditProfileViewModel. On view creation it registers listeners
 * for four child request keys, then fills the list, then sets up the pager, which selects the
 * style matching the profile's stored layout. List taps go through ItemClickHandler.
 */
package app.layoutpicker

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.binding.viewBinding
import app.callbacks4.PendingTaskCallback
import app.ui.binding.PagedListBinding
import app.ui.cardlayout.ViewKind
import com.lanvirix.android.snapcard.ui.card.profile.CardEditProfileViewModel

class EditLayoutFragment : EditLayoutFragmentBase() {

    val binding by viewBinding(this, PagedListBinding::bind)
    /**
     * Activity scope gives every fragment of the host activity that asks for this type the same
     * instance, and so the same profile.
     */
    val viewModel by activityViewModels<CardEditProfileViewModel>()

    override fun getViewModelOwner() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.applyFragmentResults()
        // Must run before setupViewPager, which reads the list's adapter as LayoutAdapter to set
        // its positions.
        binding.setupRecyclerView()
        binding.setupViewPager()
    }


    private fun PagedListBinding.applyFragmentResults() {
        childFragmentManager.apply {
            // Registered on childFragmentManager with viewLifecycleOwner, so only results set by
            // child fragments arrive here, and the listeners are dropped when the view is
            // destroyed.
            setFragmentResultListener(
                "REQUEST_COLOR", viewLifecycleOwner, LayoutResultListener(
                    this@EditLayoutFragment,
                    this@applyFragmentResults
                )
            )

            setFragmentResultListener(
                "REQUEST_BANNER", viewLifecycleOwner, ResultListener(
                    this@EditLayoutFragment,
                    this@applyFragmentResults,
                    0
                )
            )

            setFragmentResultListener(
                "REQUEST_PORTRAIT", viewLifecycleOwner, PortraitResultListener(
                    this@EditLayoutFragment,
                    this@applyFragmentResults
                )
            )

            setFragmentResultListener(
                "REQUEST_SPOTLIGHT", viewLifecycleOwner, PendingTaskCallback(
                    this@EditLayoutFragment,
                    this@applyFragmentResults
                )
            )
        }
    }


    private fun PagedListBinding.setupRecyclerView() {
        recyclerView.adapter = LayoutAdapter(
            viewModel.layoutStylesCopy
        ).also { adapter ->
            adapter.onLayoutSelected = ItemClickHandler(
                this@EditLayoutFragment
            )
        }
    }

    private fun PagedListBinding.setupViewPager() {
        viewPager.adapter = LayoutPagerAdapter(this@EditLayoutFragment)
        viewPager.offscreenPageLimit = ViewKind.entries.size
        // Swiping is off, so pages change only through setCurrentItem calls here and in
        // ItemClickHandler.
        viewPager.isUserInputEnabled = false

        val selectedLayout = viewModel.profile?.layout
        val matched = viewModel.layoutStylesCopy
            .firstOrNull {
                // Compares the lowercased type name with the stored string; for example, a type
                // printing "Grid" matches "grid".
                it.layoutType.toString().lowercase() == selectedLayout
            }
        // With no profile, no stored layout or no match, matched is null, and when no element is
        // null the index comes out as -1.
        val index = viewModel.layoutStylesCopy.indexOfFirst { it == matched }

        viewPager.setCurrentItem(index, false)

        (recyclerView.adapter as? LayoutAdapter)?.apply {
            selectedPosition = index
            previousPosition = index
        }
    }


    companion object {}

}
