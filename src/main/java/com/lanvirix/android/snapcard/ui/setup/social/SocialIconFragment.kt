/*
 * Shows the card's social icons for editing and, once its view exists, fetches recommended icons
 * through the shared activity-scoped view model. Screens opened from here report back through the
 * activity's fragment manager. An add result redraws the whole list. An edit result inserts or
 * updates the matching entry in viewModel.socialIconRequests and redraws only the row at
 * selectedPosition.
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
import com.lanvirix.android.snapcard.databinding.FragmentSetupSocialIconBinding
import com.lanvirix.android.snapcard.ui.base.BaseActivity
import com.lanvirix.android.snapcard.ui.setup.SetupProfileViewModel
import app.ui.util.withErrorHandling
import app.ui.util.withLoading
import kotlinx.coroutines.flow.launchIn
import app.model.SocialIcon
import app.card.request.CardSocialIconRequest
import app.setup.socialicon.ContinueClickHandler
import app.setup.socialicon.OpenSocialFragmentClickHandler
import app.setup.socialicon.RequestSocialIconRecommendCoroutine
import app.setup.socialicon.SetupSocialIconFragmentBase
import app.setup.socialicon.SocialIconEditAdapter
import app.setup.socialicon.showRecommendError
import app.ui.util.onError
import app.ui.util.onSuccess
import app.ui.util.replaceFragment
import app.ui.util.setOnDebouncedClickListener
import app.binding.viewBinding

class SocialIconFragment : SetupSocialIconFragmentBase() {
    val binding by viewBinding(FragmentSetupSocialIconBinding::bind)
    val viewModel: SetupProfileViewModel by activityViewModels()
    /**
     * Starts at -1, meaning no row has been recorded. The edit result listener only reads it, to
     * decide which row to redraw.
     */
    @JvmField var selectedPosition = -1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            btnContinue.setOnDebouncedClickListener(ContinueClickHandler(this@SocialIconFragment))

            tvAddContentSocial.setOnDebouncedClickListener(OpenSocialFragmentClickHandler(this@SocialIconFragment))

            // Carries no data, so every row is redrawn, because the number and order of items may
            // have changed.
            activity?.supportFragmentManager?.setFragmentResultListener(
                    "REQUEST_ADD_SOCIAL", viewLifecycleOwner) { _, _ ->
                recyclerviewSocialIcon.adapter?.notifyDataSetChanged()
            }

            activity?.supportFragmentManager?.setFragmentResultListener(
                    "REQUEST_EDIT_SOCIAL_DIALOG", viewLifecycleOwner) { _, data ->
                val icon = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getParcelable("ARG_SOCIAL_ICON", SocialIcon::class.java)
                } else {
                    data.getParcelable<Parcelable>("ARG_SOCIAL_ICON") as? SocialIcon
                }
                // Update the existing entry for this icon, or add a new one
                val request = viewModel.socialIconRequests.firstOrNull { it.socialIcon == icon?.id }
                if (request == null) {
                    viewModel.socialIconRequests.add(CardSocialIconRequest(socialIcon = icon?.id, value = icon?.value))
                } else {
                    request.value = icon?.value
                }
                recyclerviewSocialIcon.adapter?.notifyItemChanged(selectedPosition)
            }
        }

        // The adapter is given the view model's socialIcons list directly, so the notify calls
        // above redraw from whatever that shared list holds.
        val adapter = SocialIconEditAdapter(viewModel.socialIcons).apply {
            onIconClick = { position -> TabSelectedAction(this@SocialIconFragment).invoke(position) }
        }
        binding.recyclerviewSocialIcon.adapter = adapter
        // Unlike the other screen, this collection runs in the fragment's lifecycle scope, not the
        // view's. It keeps running while the fragment exists, even if its view is destroyed.
        viewModel.networkRepository.getRecommendedSocialIcons()
            .withLoading(viewModel)
            .withErrorHandling(viewModel)
            .onSuccess(RequestSocialIconRecommendCoroutine(this, null) as suspend (Any) -> Unit)
            .onError { showRecommendError(it) }
            .launchIn(lifecycleScope)
    }

    override fun getViewModelOwner(): BaseViewModel = viewModel

    companion object
}
