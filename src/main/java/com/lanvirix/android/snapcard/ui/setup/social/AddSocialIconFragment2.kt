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
import app.setup.socialicon.AddSocialIconAdapter
import app.setup.socialicon.SetupAddSocialIconFragmentBase
import app.ui.util.hideKeyboardInSubviews
import app.ui.util.hideSoftKeyboard
import app.ui.util.onError
import app.ui.util.onSuccess
import app.ui.util.replaceFragment
import app.ui.util.setOnDebouncedClickListener
import app.binding.viewBinding

/**
 * Lists every social icon for picking. Tapping one opens AddSocialIconFragment for it, and Done
 * tells the previous screen through the activity's fragment manager.
 */
class AddSocialIconFragment2 : SetupAddSocialIconFragmentBase() {
    private val binding by viewBinding(FragmentSetupAddSocialIconBinding::bind)
    private val viewModel: SetupProfileViewModel by activityViewModels()

    override fun getViewModelOwner(): BaseViewModel = viewModel

    private val recommendedIcons = arrayListOf<SocialIcon>()
    private val allIcons = arrayListOf<SocialIcon>()
    private var selectedIcons = arrayListOf<SocialIcon>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imgBack.setOnDebouncedClickListener { parentFragmentManager.popBackStack() }

        binding.tvDone.setOnDebouncedClickListener {
            // The result goes on the activity's manager because SocialIconFragment listens there.
            // The empty bundle is only a signal.
            activity?.supportFragmentManager?.setFragmentResult("REQUEST_ADD_SOCIAL", Bundle())
            parentFragmentManager.popBackStack()
        }

        binding.editText.setOnEditorActionListener { _, _, _ ->
            activity?.hideSoftKeyboard(binding.root)
            // Returning false lets the default editor action still run after the keyboard is
            // hidden.
            false
        }

        // Scoped to viewLifecycleOwner, so the listener is removed when this view is destroyed.
        activity?.supportFragmentManager?.setFragmentResultListener(
                "REQUEST_ADD_SOCIAL_DIALOG", viewLifecycleOwner) { _, bundle: Bundle ->
            val icon = bundle.run {
                // API 33 has the typed getParcelable. Older versions use the untyped form with a
                // safe cast, so a wrong type gives null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelable("ARG_SOCIAL_ICON", SocialIcon::class.java)
                } else {
                    getParcelable<Parcelable>("ARG_SOCIAL_ICON") as? SocialIcon
                }
            }

            if (icon != null) {
                // Stores a fresh SocialIcon built from the result rather than the instance read
                // from the bundle.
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
            // Done is enabled only by a result carrying an icon. A result without one disables it
            // again.
            binding.tvDone.isEnabled = icon != null
        }
        // Click handlers index the same lists the adapters hold, so these lists must be changed in
        // place (clear/addAll), never reassigned.
        val recommendAdapter = AddSocialIconAdapter(recommendedIcons).apply {
            onIconClick = { _: View, position: Int -> openSocialDialog(recommendedIcons[position]) }
        }
        val socialAdapter = AddSocialIconAdapter(allIcons).apply {
            onIconClick = { _: View, position: Int -> openSocialDialog(allIcons[position]) }
        }
        binding.recyclerView2.adapter = recommendAdapter
        binding.recyclerView1.adapter = socialAdapter

        activity?.hideKeyboardInSubviews(binding.root)
        // Collected in the view's lifecycle scope, so the callbacks stop before binding is
        // released.
        viewModel.repository.getSocialIcons()
            .withLoading(viewModel)
            .withErrorHandling(viewModel)
            .onSuccess { icons ->
                allIcons.clear()
                allIcons.addAll(icons)
                binding.recyclerView1.adapter?.notifyDataSetChanged()
            }
            .onError {
                // Empties the list on failure so icons from an earlier load are not shown.
                allIcons.clear()
                binding.recyclerView1.adapter?.notifyDataSetChanged()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun openSocialDialog(icon: SocialIcon) {
        // Hides the keyboard first so it does not stay open over the next screen.
        activity?.hideSoftKeyboard(binding.root)
        (activity as? BaseActivity)?.replaceFragment(R.id.frContainer, AddSocialIconFragment.create(icon, false)) {}
    }

    companion object
}
