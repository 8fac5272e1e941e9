/*
 * Loads the next page of the dialog's photos once the list cannot scroll further down, as long as
 * the fragment reports more pages. An empty search box means the unfiltered feed; otherwise the
 * search results are loaded.
 */
package app.cardedit.background

import androidx.recyclerview.widget.RecyclerView

class ScrollEndListener(
                        private val fragment: UnsplashDialogFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Load the next page once the list can't scroll further down
        if (!recyclerView.canScrollVertically(1)) {
            if (fragment.hasMorePages) {
                // The page is advanced before the load is called, because both loaders read the
                // fragment's current page.
                fragment.page++

                when (fragment.binding.editText.text.toString().isEmpty()) {
                    true -> {
                        fragment.loadPhotos()
                    }

                    false -> {
                        fragment.searchPhotos()
                    }
                }
            }
        }
    }

}
