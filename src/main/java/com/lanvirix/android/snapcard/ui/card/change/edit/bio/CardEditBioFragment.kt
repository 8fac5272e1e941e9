/*
 * Edits a bio in a text field and returns it to the host activity as its result. The starting bio
 * comes in through the fragment arguments and is prefilled unless it equals the placeholder text.
 * The save button, or releasing Enter in the field, returns the text with RESULT_OK and finishes
 * the activity. Meanwhile a watcher keeps the length counter in step with the text.
 */
package com.lanvirix.android.snapcard.ui.card.change.edit.bio

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.viewModels
import app.bio.BaseFragment
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.FragmentCardEditBioBinding
import com.lanvirix.android.snapcard.ui.card.change.edit.CardEditViewModel
import app.binding.viewBinding
import app.ui.util.setOnDebouncedClickListener

class CardEditBioFragment : BaseFragment() {
    override val viewModel: CardEditViewModel by viewModels()

    val binding by viewBinding(FragmentCardEditBioBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Going through the activity's dispatcher runs the activity's back callback, so the screen
        // closes with no result and the exit transition.
        binding.imgBack.setOnDebouncedClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.edtBio.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as 0; typing "Hi" passes "2" into the counter format.
                binding.tvLength.text = getString(R.string.edit_count_length, (s?.length ?: 0).toString())
            }
        })
        binding.tvSave.setOnDebouncedClickListener {
            // Null text becomes an empty string, so clearing the field still returns an empty bio
            // with RESULT_OK.
            val bio = binding.edtBio.text?.toString().orEmpty()
            requireActivity().run {
                setResult(Activity.RESULT_OK, Intent().putExtra(CardEditBioActivity.EXTRA_BIO, bio))
                finish()
            }
        }
        // Enter on the keyboard saves like the save button
        binding.edtBio.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                binding.tvSave.performClick()
                true
            } else {
                false
            }
        }

        // The placeholder description is not shown as an existing bio
        val bio = arguments?.getString(ARG_BIO)
        // A null bio also passes this check; when the bio equals the placeholder, the field and
        // counter keep their layout values.
        if (bio != getString(R.string.card_bio_edit_desc)) {
            binding.edtBio.setText(bio)
            binding.tvLength.text = getString(R.string.edit_count_length, (bio?.length ?: 0).toString())
        }
    }

    companion object {
        const val ARG_BIO = "ARG_BIO"

        fun newInstance(bio: String?): CardEditBioFragment = CardEditBioFragment().apply {
            arguments = Bundle().apply { putString(ARG_BIO, bio) }
        }
    }
}
