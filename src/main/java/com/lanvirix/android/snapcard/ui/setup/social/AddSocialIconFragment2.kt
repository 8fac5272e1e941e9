/*
 * Lets the user pick social icons: it loads the full icon set into two lists, each shown by its
 * own adapter, and collects icons returned from a detail screen. The detail screen opens in place
 * of this one, and its result comes back through the activity's fragment manager. That result is
 * copied into selectedIcons and decides whether Done is enabled. The view model is scoped to the
 * host activity, so other fragments in that activity see the same instance and its repository.
 */
package com.lanvirix.android.snapcard.ui.setup.social

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.ui.sheet.BaseViewModel
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.FragmentSetupAddSocialIconBinding
import com.lanvirix.android.snapcard.ui.base.BaseActivity
import com.lanvirix.android.snapcard.ui.setup.SetupProfileViewModel
import app.ui.util.withErrorHandling
import app.ui.util.withLoading
import kotlinx.coroutines.flow.launchIn
import app.model.SocialIcon
import app.setup.socialicon.AddRecommendedIconsClickLambda
import app.setup.socialicon.AddSocialIconAdapter
import app.setup.socialicon.CloseSocialSheetClickLambda
import app.setup.socialicon.ShowRecommendedIconsCoroutine
import app.setup.socialicon.ShowSocialIconErrorCoroutine
import app.setup.socialicon.SocialIconRecommendSelectedLambda
import app.setup.socialicon.SocialIconSelectedLambda
import app.setup.socialicon.SocialSearchEditorActionListener
import app.setup.socialicon.SetupAddSocialIconFragmentBase
import app.ui.util.hideKeyboardInSubviews
import app.ui.util.hideSoftKeyboard
import app.ui.util.onError
import app.ui.util.onSuccess
import app.ui.util.replaceFragment
import app.ui.util.setOnDebouncedClickListener
import app.binding.viewBinding

class AddSocialIconFragment2 : SetupAddSocialIconFragmentBase() {
    /**
     * The binding is tied to the fragment's view, so it is only valid between view creation and
     * view destruction.
     */
    val binding by viewBinding(FragmentSetupAddSocialIconBinding::bind)
    val viewModel: SetupProfileViewModel by activityViewModels()

    override fun getViewModelOwner(): BaseViewModel = viewModel

    /**
     * Backing list for the recommended adapter; it starts empty and is filled after the fetch
     * below succeeds.
     */
    val recommendedIcons = arrayListOf<SocialIcon>()
    /**
     * Backing list for the all-icons adapter, shared by reference with that adapter.
     */
    val allIcons = arrayListOf<SocialIcon>()
    /**
     * Grows by one for each non-null icon result and has no duplicate check, so returning the same
     * icon twice adds it twice.
     */
    var selectedIcons = arrayListOf<SocialIcon>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imgBack.setOnDebouncedClickListener(CloseSocialSheetClickLambda(this))

        // Done adds the picked icons to the step's list and tells SocialIconFragment through the
        // activity's manager, where it listens.
        binding.tvDone.setOnDebouncedClickListener(AddRecommendedIconsClickLambda(this))

        binding.edtSearch.setOnEditorActionListener(SocialSearchEditorActionListener(this))

        // Registered on the activity's manager rather than this fragment's own, so a result set
        // there by the detail screen reaches this listener. Because it is bound to
        // viewLifecycleOwner, it is removed when this view is destroyed.
        activity?.supportFragmentManager?.setFragmentResultListener(
                "REQUEST_ADD_SOCIAL_DIALOG", viewLifecycleOwner) { _, bundle: Bundle ->
            val icon = bundle.run {
                // The typed getParcelable overload exists only from API 33. Older devices use the
                // untyped call, and the safe cast turns any other type into null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelable("ARG_SOCIAL_ICON", SocialIcon::class.java)
                } else {
                    getParcelable<Parcelable>("ARG_SOCIAL_ICON") as? SocialIcon
                }
            }

            if (icon != null) {
                // Builds a new SocialIcon with the same field values instead of storing the
                // instance read from the bundle.
                val selected = SocialIcon(
                        name = icon.name,
                        icon = icon.icon,
                        recommended = icon.recommended,
                        id = icon.id,
                        tooltips = icon.tooltips,
                        placeholder = icon.placeholder,
                        value = icon.value,
                        title = icon.title,
                        priority = icon.priority)

                selectedIcons.add(selected)
            }
            // The last result decides this state: a result with no icon disables Done, even when
            // earlier icons are already in selectedIcons.
            binding.tvDone.isEnabled = icon != null
        }
        val recommendAdapter = AddSocialIconAdapter(recommendedIcons).apply {
            onIconClick = { position -> SocialIconSelectedLambda(this@AddSocialIconFragment2).invoke(position) }
        }
        val socialAdapter = AddSocialIconAdapter(allIcons).apply {
            onIconClick = { position -> SocialIconRecommendSelectedLambda(this@AddSocialIconFragment2).invoke(position) }
        }
        binding.recyclerViewRecommend.adapter = recommendAdapter
        binding.recyclerViewAllSocial.adapter = socialAdapter

        activity?.hideKeyboardInSubviews(binding.root)
        // The fetch runs through the view model's loading and error wrappers. Collection is in the
        // view lifecycle scope, so it is cancelled when the view is destroyed.
        viewModel.networkRepository.getSocialIcons()
            .withLoading(viewModel)
            .withErrorHandling(viewModel)
            .onSuccess { icons -> ShowRecommendedIconsCoroutine(this)(icons) }
            .onError { ShowSocialIconErrorCoroutine(this)(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Hides the keyboard before the swap, then replaces the contents of frContainer with the
     * detail screen for this icon.
     */
    fun openSocialDialog(icon: SocialIcon) {
        activity?.hideSoftKeyboard(binding.root)
        (activity as? BaseActivity)?.replaceFragment(R.id.frContainer, AddSocialIconFragment.newInstance(icon, false)) {}
    }

    companion object
}
