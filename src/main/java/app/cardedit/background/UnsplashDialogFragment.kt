/*
 * Shows a dialog that lists photos fetched page by page through the activity-scoped view model:
 * either the unfiltered feed or the results for the text in the search box. onCreateView checks
 * the views and binds them. onViewCreated then wires the close button, the search action, the
 * scroll listener and the adapter before loading the first page. The listeners share page,
 * hasMorePages and photos with this fragment: they advance page and call loadPhotos or
 * searchPhotos, and each response fills photos, the same list the adapter displays.
 */
package app.cardedit.background

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.model.UnsplashPhoto
import app.ui.binding.EditTextListBinding
import app.ui.util.onError
import app.ui.util.onSuccess
import app.ui.util.setOnDebouncedClickListener
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.base.BaseActivity
import com.lanvirix.android.snapcard.ui.card.profile.CardEditProfileViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn

class UnsplashDialogFragment : HiltFragmentBase() {

    /**
     * The view model is scoped to the host activity, so this fragment shares it with the other
     * screens of that activity.
     */
    private val viewModel : CardEditProfileViewModel by activityViewModels()

    /**
     * Set after each response; ScrollEndListener reads it to decide whether to request the next
     * page.
     */
    var hasMorePages = false
    var page = DEFAULT_PAGE

    /**
     * This very list is passed to the adapter, so changes made here appear after a notify call.
     */
    @JvmField
    val photos: MutableList<UnsplashPhoto> =
        mutableListOf()

    lateinit var binding: EditTextListBinding

    /**
     * Holds the collection jobs that are started, so a new first-page request can cancel answers
     * that are still pending.
     */
    private val requestJobs = mutableListOf<Job>()

    private fun cancelPendingRequests() {
        requestJobs.forEach { it.cancel() }
        requestJobs.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view =
            inflater.inflate(
                R.layout.fragment_dialog_unsplash,
                container,
                false
            )

        // missingId moves forward before each lookup, so the exception names the first required
        // view that was not found.
        var missingId = R.id.constraintLayout
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.constraintLayout) != null) {
            missingId = R.id.edtSearch
            val editText = ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.edtSearch)
            if (editText != null) {
                missingId = R.id.imgClose
                val icon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgClose)
                if (icon != null) {
                    missingId = R.id.recycleViewUnsplash
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycleViewUnsplash)
                    if (recyclerView != null) {
                        missingId = R.id.tvTitle
                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvTitle) != null) {
                            missingId = R.id.view
                            if (ViewBindings.findChildViewById<View>(view, R.id.view) != null) {
                                missingId = R.id.viewLine
                                if (ViewBindings.findChildViewById<View>(view, R.id.viewLine) != null) {

                                    binding =
                                        EditTextListBinding(
                                            view as ConstraintLayout,
                                            editText,
                                            icon,
                                            recyclerView
                                        )

                                    return binding.root
                                }
                            }
                        }
                    }
                }
            }
        }

        throw NullPointerException(
            "Missing required view with ID: "
                .plus(view.resources.getResourceName(missingId))
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {

        // dismissAllowingStateLoss also closes the dialog after the state has been saved.
        binding.imageButton.setOnDebouncedClickListener {
            dismissAllowingStateLoss()
        }

        binding.editText
            .setOnEditorActionListener(
                SearchEditorActionListener(
                    this
                )
            )

        binding.recyclerView
            .addOnScrollListener(
                ScrollEndListener(
                    this
                )
            )

        binding.recyclerView
            .adapter =
            UnsplashPhotoAdapter(
                photos
            ).apply {

                onPhotoClick =
                    { EventItemClickHandler(
                        this@UnsplashDialogFragment
                    ).invoke(it) }

            }

        // The first page is loaded as soon as the views are wired.
        loadPhotos()
    }

    @SuppressLint(value = ["NotifyDataSetChanged"])
    fun loadPhotos() {

        // Results arrive asynchronously. The collection runs in lifecycleScope and is cancelled
        // when the fragment is destroyed.
        // Each answer is applied as the page it asked for, though a search or the next page may
        // have moved page on meanwhile.
        val requestedPage = page
        // Only a first-page request cancels older jobs; next-page requests run alongside the ones
        // already started.
        if (requestedPage == DEFAULT_PAGE) cancelPendingRequests()
        // The base URL can be overridden with the snapcard.unsplash.url system property; otherwise
        // the public Unsplash API is used.
        viewModel.getUnsplashPhotos(
            url = System.getProperty("snapcard.unsplash.url", "https://api.unsplash.com/") + "photos",
            page = page
        )
            .onSuccess { list ->
                val page = requestedPage

                // Assumes 30 photos per page and a cap of 10000; for example, page 333 gives 9990
                // < 10000, so there are more pages, while page 334 gives 10020, so paging stops.
                hasMorePages = page * 30 < 10000

                // A first page replaces the list, and any later page is appended.
                if (page == DEFAULT_PAGE) {
                    photos.clear()
                }

                photos.addAll(list)

                // The whole list is redrawn, because a first page can replace every item.
                binding
                    .recyclerView
                    .adapter
                    ?.notifyDataSetChanged()

            }.onError { error ->

                (
                        activity as? BaseActivity
                        )?.let {

                            // The error is only shown when the host is a BaseActivity; otherwise
                            // it is dropped without a message.
                            it.showErrorSnackbar(
                                binding.root,
                                error.message
                            )

                        }

            }.launchIn(
                scope = lifecycleScope
            ).also { requestJobs.add(it) }
    }

    /** Empties the search box and shows the unfiltered list from its first page. */
    fun clearSearch() {
        binding.editText.setText("")
        page = DEFAULT_PAGE
        loadPhotos()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun searchPhotos() {

        // An empty query falls back to the unfiltered feed at the current page.
        if (binding.editText.text.toString().isEmpty()) {
            loadPhotos()
            return
        }

        val requestedPage = page
        // As in loadPhotos, a new first-page search discards the answers still pending from
        // earlier requests.
        if (requestedPage == DEFAULT_PAGE) cancelPendingRequests()
        viewModel.searchUnsplashPhotos(
            url = System.getProperty("snapcard.unsplash.url", "https://api.unsplash.com/") + "search/photos",
            query = binding
                .editText
                .text
                .toString(),
            page = page
        )
            .onSuccess { response ->
                val page = requestedPage

                hasMorePages = page * 30 < 10000

                if (page == DEFAULT_PAGE) {
                    photos.clear()
                }

                // A response without results adds nothing, but it still updates hasMorePages and,
                // on the first page, clears the list.
                photos.addAll(
                    response.results ?: emptyList()
                )

                binding.recyclerView
                    .adapter
                    ?.notifyDataSetChanged()

            }.onError { error ->

                (
                        activity as? BaseActivity
                        )?.let {

                            it.showErrorSnackbar(
                                binding.root,
                                error.message
                            )

                        }

            }.launchIn(
                scope = lifecycleScope
            ).also { requestJobs.add(it) }
    }


    companion object{
        /**
         * Page numbers start at 1, and this value marks a request that resets the list.
         */
        const val DEFAULT_PAGE = 1
    }
}
