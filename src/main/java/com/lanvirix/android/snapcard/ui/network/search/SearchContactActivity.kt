/*
 * Lets the user search their connections by a typed query and shows the matches in a list.
 * setupContent fills in the launch extra, the adapter and the click, key and back handlers.
 * Pressing Enter calls requestSearch, which runs the repository search through the view model's
 * loading and error wrappers. It then refills the shared contacts list in place and refreshes the
 * adapter. Back returns a result carrying the hasChanged flag, while Cancel only closes the
 * screen.
 */
package com.lanvirix.android.snapcard.ui.network.search

import app.network.NetworkAdapter
import android.annotation.SuppressLint
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.contact.search.ContactItemClickFunction
import app.contact.search.ContactMenuOptionFunction
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.ActivitySearchContactBinding
import dagger.hilt.android.AndroidEntryPoint
import text.ApiException
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.Flow
import app.ui.util.Result
import app.ui.util.withErrorHandling
import app.ui.util.withLoading
import data.network.response.BaseResponse
import app.model.ConnectionData
import app.ui.util.highlightSubstring
import app.ui.util.hideKeyboardOnTouch
import app.ui.util.onError
import app.ui.util.onSuccess
import app.ui.util.overrideEnterDown
import app.ui.util.setGone
import app.ui.util.setOnDebouncedClickListener
import app.ui.util.setResultWithExtras
import app.ui.util.setVisible
import app.ui.util.showKeyboardFor
import app.binding.viewBinding

@AndroidEntryPoint
class SearchContactActivity : Hilt_SearchContactActivity() {
    val viewModel: SearchContactViewModel by viewModels()
    val binding: ActivitySearchContactBinding by viewBinding(ActivitySearchContactBinding::inflate)
    /**
     * The adapter is built over this same list, so results are swapped by clearing and refilling
     * it, not by assigning a new list.
     */
    @JvmField val contacts = arrayListOf<ConnectionData>()
    val pickContactLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {

    }


    var cardUI = ""
    @JvmField var hasChanged = false

    override fun setupContent() {
        applyWindowStyle(true)
        // A missing extra or a null intent leaves an empty string.
        cardUI = intent?.getStringExtra("extra_card_ui") ?: ""
        showKeyboardFor(binding.edtSearch)
        hideKeyboardOnTouch(binding.root)

        val recyclerAdapter = NetworkAdapter(contacts)
        recyclerAdapter.onMenuClick = ContactMenuOptionFunction(this) as (Int) -> Unit
        recyclerAdapter.onItemClick = ContactItemClickFunction(this)
        binding.rcvContact.adapter = recyclerAdapter

        binding.tvCancel.setOnDebouncedClickListener {
            finish()
            overrideEnterDown()
        }

        binding.imgClear.setOnDebouncedClickListener {
            binding.edtSearch.text = null
        }

        // Only the down event of Enter starts a search, so one key press runs one query; returning
        // true consumes Enter so the field does not handle it.
        binding.edtSearch.setOnKeyListener { _, keyCode, event ->
            if (event.action == MotionEvent.ACTION_DOWN &&
                keyCode == KeyEvent.KEYCODE_ENTER
            ) {
                requestSearch()
                true
            } else false
        }

        // Unlike the Cancel button, back sets a result with the has_changed flag before finishing.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                setResultWithExtras {
                    putBoolean("has_changed", hasChanged)
                }
                finish()
                overrideEnterDown()
            }
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    fun requestSearch() {
        // A blank query returns early, so the list keeps the previous results.
        if (binding.edtSearch.text.isNullOrBlank()) return
        // Each call starts a new collection in lifecycleScope, which ends when the activity is
        // destroyed.
        val queryFlow = (viewModel.repository.searchConnections(binding.edtSearch.text.toString()) as Flow<Result<BaseResponse<List<ConnectionData>?>>>)
            .withLoading(viewModel)
            .withErrorHandling(viewModel)
            .onSuccess<BaseResponse<List<ConnectionData>?>> {
                contacts.clear()
                // A null data field counts as no matches and leads to the empty state.
                contacts.addAll(it.data ?: listOf())
                if (contacts.isEmpty()) {
                    // For example, the query "ann" with no matches fills not_found_description
                    // with "ann" and highlights that text.
                    binding.tvEmptySubtitle.text = getString(R.string.not_found_description, binding.edtSearch.text.toString())
                    binding.tvEmptySubtitle.highlightSubstring(binding.edtSearch.text.toString())
                    binding.groupEmpty.setVisible()
                    (binding.rcvContact.adapter as? NetworkAdapter)?.notifyDataSetChanged()
                } else {
                    binding.groupEmpty.setGone()
                    (binding.rcvContact.adapter as? NetworkAdapter)?.notifyDataSetChanged()
                }
            }.onError {
                showErrorSnackbar(binding.root, it.message)
            }
        // The flow is cold, so no request is made until it is launched here.
        queryFlow.launchIn(lifecycleScope)
    }
}
