/*
 * Hosts the card-profile editor as a tabbed pager, loads the card named by the "ARG_CARD_ID"
 * argument and saves edits back to the server. When the view is created it wires the close and
 * save buttons and the page transformer. It then registers one result listener per child request
 * key and starts the card-detail request. Save goes through requestUpdateCard: it logs an
 * analytics event, sends the activity-scoped profile, then marks the host activity as saved and
 * pops back. showTabHighlight, reached also through the static showProfilePopup, draws one step of
 * the guide over a tab.
 */
package com.lanvirix.android.snapcard.ui.card.profile

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.ui.sheet.BaseViewModel
import app.callbacks4.DelegatingCallback
import app.callbacks4.ProfileUriListener
import app.cardprofile.BackgroundBlurFadeListener
import app.cardprofile.CardEditProfileFragmentBase
import app.cardprofile.DismissClickAction
import app.cardprofile.FragmentResultHandler
import app.cardprofile.HighlightConfigProvider
import app.cardprofile.ProfileResultHandler
import app.cardprofile.RequestCardDetailCoroutine
import app.cardprofile.RequestCardDetailErrorHandler
import app.cardprofile.SaveClickHandler
import app.cardprofile.SelectionResultHandler
import app.cardprofile.TabClickFadeOutAction
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.FragmentCardEditProfileBinding
import com.google.android.material.tabs.TabLayout
import app.ui.util.withErrorHandling
import app.ui.util.withLoading
import com.hyy.highlightpro.HighlightPro
import com.hyy.highlightpro.parameter.Constraints
import kotlinx.coroutines.flow.launchIn
import app.model.TabItem
import app.ui.binding.TabsPagerBinding
import app.ui.util.onError
import app.ui.util.onSuccess
import app.ui.util.setOnDebouncedClickListener
import app.binding.viewBinding

class CardEditProfileFragment : CardEditProfileFragmentBase() {

    var cameraUri: Uri? = null
    var cropUri: Uri? = null
    /**
     * Set from the "REQUEST_EDIT_PROFILE" result; it keeps its earlier value when that bundle
     * holds no Uri.
     */
    var pickedUri: Uri? = null

    val binding: FragmentCardEditProfileBinding by viewBinding(FragmentCardEditProfileBinding::bind)
    /**
     * Activity-scoped, so the host activity and sibling fragments of the same activity share this
     * model and its profile.
     */
    val viewModel: CardEditProfileViewModel by activityViewModels()

    /**
     * Five tabs in fixed order (profiles, themes, layout, button, font), each pairing an icon
     * selector with a title string.
     */
    var tabs: Array<TabItem> = arrayOf(
        TabItem(R.drawable.selector_tab_profile, R.string.tab_profiles),
        TabItem(R.drawable.selector_tab_theme, R.string.tab_themes),
        TabItem(R.drawable.selector_tab_layout, R.string.tab_layout),
        TabItem(R.drawable.selector_tab_button, R.string.tab_button),
        TabItem(R.drawable.selector_tab_font, R.string.tab_font),
    )

    override fun getViewModelOwner(): BaseViewModel = viewModel

    /** The hub's views under the names its tab-result handlers read. */
    val tabsBinding: TabsPagerBinding
        get() = TabsPagerBinding(binding.root, binding.frBackground, binding.imgClose, binding.tabLayout, binding.tvSave, binding.viewPager2)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base setup runs before any listener here is attached.
        super.onViewCreated(view, savedInstanceState)

        binding.imgClose.setOnDebouncedClickListener(DismissClickAction(this))
        binding.tvSave.setOnDebouncedClickListener(SaveClickHandler(this))

        binding.viewPager2.setPageTransformer(DelegatingCallback(this, tabsBinding, 3))

        // ✅ 이미지 편집
        childFragmentManager.setFragmentResultListener(
            "REQUEST_EDIT_PROFILE",
            viewLifecycleOwner,
        ) { _, bundle ->
            binding.tvSave.isEnabled = true
            // API 33 and above use the typed getParcelable. Older versions use the untyped call
            // with a safe cast, so a missing or non-Uri value yields null and the elvis keeps the
            // previous pickedUri.
            pickedUri = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable("ARG_URI", Uri::class.java) else bundle.getParcelable<Parcelable>("ARG_URI") as? Uri) ?: pickedUri

            (activity as? CardEditProfileActivity)?.hasUnsavedChanges = true
        }

        // Each key gets its own handler instance built from a fresh tabsBinding. Children post to
        // these keys through their parentFragmentManager, and the listeners are dropped when the
        // view lifecycle ends.
        childFragmentManager.setFragmentResultListener(
            "REQUEST_EDIT_THEMES",
            viewLifecycleOwner,
            ProfileResultHandler(tabsBinding, this),
        )

        childFragmentManager.setFragmentResultListener(
            "REQUEST_FONT",
            viewLifecycleOwner,
            ProfileResultHandler(tabsBinding, this),
        )

        childFragmentManager.setFragmentResultListener(
            "REQUEST_BUTTON_STYLE",
            viewLifecycleOwner,
            ProfileResultHandler(tabsBinding, this),
        )

        childFragmentManager.setFragmentResultListener(
            "REQUEST_LAYOUT",
            viewLifecycleOwner,
            ProfileUriListener(this, tabsBinding),
        )

        childFragmentManager.setFragmentResultListener(
            "REQUEST_LAYOUT_BANNER",
            viewLifecycleOwner,
            FragmentResultHandler(this, tabsBinding, 0),
        )

        childFragmentManager.setFragmentResultListener(
            "REQUEST_PORTRAIT",
            viewLifecycleOwner,
            SelectionResultHandler(tabsBinding, this),
        )

        childFragmentManager.setFragmentResultListener(
            "REQUEST_SPOTLIGHT",
            viewLifecycleOwner,
            ProfileResultHandler(tabsBinding, this),
        )

        // A missing argument turns into the text "null" through toString. The flow is collected in
        // the fragment's lifecycleScope, so it is cancelled when the fragment is destroyed, not
        // when only the view is.
        viewModel.networkRepository.getCardDetail(arguments?.getString("ARG_CARD_ID").toString(), viewModel.localRepository.getUserId())
            .withLoading(viewModel)
            .withErrorHandling(viewModel)
            .onSuccess(RequestCardDetailCoroutine(this))
            .onError { RequestCardDetailErrorHandler(it, this).handle() }
            .launchIn(lifecycleScope)
    }

    fun requestUpdateCard() {
        // With a null profile nothing is logged or sent.
        val profile = viewModel.profile
        profile?.layoutCover.toString()

        if (profile != null) {
            // The event is logged before the update request, whatever its outcome. A null theme or
            // font is sent as an empty string, and layout goes through toString.
            getAnalyticsHelper()?.run {
                analytics?.logEvent(
                    "fba_astra_card_update",
                    Bundle().apply {
                        putString("theme_condition", profile.theme ?: "")
                        putString("layout_condition", profile.layout.toString())
                        putString("font_condition", profile.font ?: "")
                    },
                )
            }

            // Uses the same card id as the detail request, including the "null" text case.
            viewModel.networkRepository.updateCard(arguments?.getString("ARG_CARD_ID").toString(), profile)
                .withLoading(viewModel)
                .withErrorHandling(viewModel)
                .onSuccess {
                    (activity as? CardEditProfileActivity)?.hasUnsavedChanges = false
                    (activity as? CardEditProfileActivity)?.isResultPending = true
                    // Both activity flags are set before the back press is dispatched, so back
                    // handling that reads them sees the saved state.
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
                .onError {
                    // On failure the screen stays open, the flags stay unchanged and the error
                    // message is shown.
                    showSnackbar(binding.root, it.message)
                }
                .launchIn(lifecycleScope)
        }
    }

    // Shows the highlight guide over the given tab view, dimming the rest of the screen.
    fun showTabHighlight(
        index: Int,
        view: View?,
        tab: TabLayout.Tab?,
        items: List<Constraints>,
        onNext: () -> Unit,
    ) {
        // With a null view nothing is shown and onNext is never called, so the guide chain stops
        // here.
        if (view != null) {
            val highlight = HighlightPro.with(requireActivity())
            val parameter = HighlightConfigProvider(this, index, view, items, 0)
            highlight.setHighlightParameters(listOf(parameter.invoke()))
            // The next guide step starts only after this highlight is dismissed, through
            // TabClickFadeOutAction carrying tab and onNext.
            highlight.setOnDismissCallback { TabClickFadeOutAction(tab, view, this, onNext).invoke(view) }
            highlight.setOnShowCallback(BackgroundBlurFadeListener(this, view))
            val color = ContextCompat.getColor(requireContext(), R.color.colorBlurBlack50)
            highlight.setBackgroundColor(color)
            highlight.show()
        }
    }

    /**
     * showProfilePopup forwards layoutRes as showTabHighlight's index argument.
     */
    companion object {
        /** One step of the first-time guide over the tabs: the tip layoutRes beside view; tab and onNext after the tap. */
        @JvmStatic
        fun showProfilePopup(
            fragment: CardEditProfileFragment,
            layoutRes: Int,
            view: View?,
            tab: TabLayout.Tab?,
            constraints: List<Constraints>,
            onNext: () -> Unit,
        ) = fragment.showTabHighlight(layoutRes, view, tab, constraints, onNext)
    }
}
