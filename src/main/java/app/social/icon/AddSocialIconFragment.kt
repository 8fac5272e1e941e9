/*
 * A screen that shows social icons in a recommended list and a full list, lets the user search
 * them and adds a chosen icon to a card through a view model scoped to the activity. The two
 * ArrayLists are passed to the adapters as live lists, so other code changes them in place and
 * must then call notifyDataSetChanged. A result posted under "REQUEST_ADD_SOCIAL_DIALOG" is turned
 * into an add request. Depending on the ARG_IS_FROM_EDIT flag, a successful add is reported either
 * as a fragment result or as an activity result, and the screen then goes back. The companion
 * functions take the fragment as an explicit argument and work on its binding, view model and
 * arguments.
 */
package app.social.icon

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.card.request.CardSocialIconRequest
import app.model.SocialIcon
import app.setup.socialicon.AddSocialIconAdapter
import app.binding.viewBinding
import app.ui.sheet.BaseViewModel
import app.ui.util.applySlideInRight
import app.ui.util.hideKeyboardInSubviews
import app.ui.util.hideSoftKeyboard
import app.ui.util.onError
import app.ui.util.onSuccess
import app.ui.util.replaceFragment
import app.ui.util.setGone
import app.ui.util.setOnDebouncedClickListener
import app.ui.util.setResultWithExtras
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.FragmentSetupAddSocialIconBinding
import com.lanvirix.android.snapcard.ui.base.BaseActivity
import com.lanvirix.android.snapcard.ui.card.change.edit.social.CardEditSocialViewModel
import com.lanvirix.android.snapcard.ui.setup.social.AddSocialIconFragment as SocialIconDetailFragment
import kotlinx.coroutines.flow.launchIn

class AddSocialIconFragment : HiltBaseFragment() {

    val binding by viewBinding(FragmentSetupAddSocialIconBinding::bind)

    val viewModel by activityViewModels<CardEditSocialViewModel>()

    override fun getViewModelOwner(): BaseViewModel = viewModel

    /**
     * Each adapter holds the same list instance, so clearing and refilling these lists is what
     * changes the rows on screen.
     */
    val recommendedIcons = ArrayList<SocialIcon>()
    val allIcons = ArrayList<SocialIcon>()

    companion object {

        // A null cardId is stored as is and later sent as a null cardId in the add request.
        fun newInstance(cardId: String?, isFromEdit: Boolean): AddSocialIconFragment {

            val argIsFromEdit = isFromEdit

            val fragment = AddSocialIconFragment()
            fragment.arguments = Bundle().apply {
                putString("ARG_CARD_ID", cardId)
                putBoolean("ARG_IS_FROM_EDIT", argIsFromEdit)
            }
            return fragment
        }

        fun handleSocialIconResult(
            fragment: AddSocialIconFragment,
            s: String,
            result: Bundle
        ) {
            // On API 33 and higher the typed getParcelable is used. Older versions use the untyped
            // call with a safe cast, so a missing value or one of another type gives null and
            // nothing is added.
            val socialIcon = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                result.getParcelable("ARG_SOCIAL_ICON", SocialIcon::class.java)
            } else {
                result.getParcelable<Parcelable>("ARG_SOCIAL_ICON") as? SocialIcon
            }

            socialIcon?.let { icon ->
                fragment. apply {
                    viewModel
                        .add(
                            CardSocialIconRequest(
                                socialIcon = icon.id,
                                value = icon.value,
                                priority = 9999,
                                cardId = arguments?.getString("ARG_CARD_ID")
                            )
                        )
                        .onSuccess {

                            // getBoolean returns false when the key is absent, so a fragment built
                            // without this argument takes the activity-result branch.
                            if (arguments?.getBoolean("ARG_IS_FROM_EDIT") == true) {
                                activity?.supportFragmentManager?.setFragmentResult(
                                    "REQUEST_ADD_SOCIAL",
                                    Bundle()
                                )
                            } else {
                                activity?.setResultWithExtras { }
                            }
                            // The back press runs only after the result has been posted, so the
                            // screen underneath receives it before this one is popped.
                            activity?.onBackPressedDispatcher?.onBackPressed()
                        }.onError { e ->
                            showSnackbar(binding.root, e.message)
                        }.launchIn(lifecycleScope)
                }
            }
        }

        fun navigateToSocialIcon(
            fragment: AddSocialIconFragment,
            socialIcon: SocialIcon
        ) {
            // The keyboard is hidden before the screen change so it does not stay open over the
            // detail screen.
            fragment.activity?.let { activity ->
                activity.hideSoftKeyboard(fragment.binding.root)
            }

            // If the host activity is not a BaseActivity, the safe cast yields null and no
            // navigation happens.
            fragment.apply {
                (activity as? BaseActivity)?.replaceFragment(
                    containerId = R.id.frContainer,
                    fragment = SocialIconDetailFragment.newInstance(socialIcon, false),
                    t = { it.applySlideInRight() }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding
        binding.imgBack.setOnDebouncedClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        binding.edtSearch.setOnEditorActionListener(SearchEditorActionListener(this))

        // The listener sits on the activity's fragment manager but is bound to viewLifecycleOwner,
        // so it is removed when this view is destroyed.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "REQUEST_ADD_SOCIAL_DIALOG",
            viewLifecycleOwner
        ) { s, result ->
            handleSocialIconResult(this, s, result)
        }

        // A new handler object is built on every click and then invoked with the clicked icon.
        binding.recyclerViewRecommend.adapter = AddSocialIconAdapter(recommendedIcons).apply {
            onIconClick = { ItemUpdateLambda(
                this@AddSocialIconFragment
            ).invoke(it) }
        }

        binding.recyclerViewAllSocial.adapter = AddSocialIconAdapter(allIcons).apply {
            onIconClick = { ItemRefreshLambda(
                this@AddSocialIconFragment
            ).invoke(it) }
        }

        activity?.let { it.hideKeyboardInSubviews(binding.root) }
        binding.tvDone.setGone()

        // The first load is collected in the view's lifecycle scope, so it stops if the view is
        // destroyed before the response arrives.
        viewModel
            .socialIcons()
            .onSuccess(RequestSocialIconSuccessCoroutine(fragment = this))
            .onError(RequestSocialIconErrorCoroutine(fragment = this))
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
