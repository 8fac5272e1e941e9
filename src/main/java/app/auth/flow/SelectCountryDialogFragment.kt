/*
 * Dialog that lists country codes from a string array, filters them as the user types, and returns
 * the chosen entry to whoever requested it. onCreateView inflates the layout, checks six required
 * child views, and builds a SearchBarBinding from the root plus three of them. onViewCreated reads
 * that lateinit binding, so it depends on onCreateView having run first. A selection posts the
 * code, flag and locale under "REQUEST_SELECT_COUNTRY" and then dismisses the dialog.
 */
package app.auth.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.fragment.app.setFragmentResult
import app.ui.binding.SearchBarBinding
import app.ui.util.hideKeyboardInSubviews
import com.lanvirix.android.snapcard.R

class SelectCountryDialogFragment : DialogFragmentBase() {

    /**
     * Assigned only in onCreateView. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: SearchBarBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        val root = layoutInflater.inflate(R.layout.fragment_dialog_select_country, container, false)
        val constraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.constraintLayout)
        if (constraintLayout != null) {
            val edtSearch = ViewBindings.findChildViewById<AppCompatEditText>(root, R.id.edtSearch)
            if (edtSearch != null) {
                val recycleViewCountry = ViewBindings.findChildViewById<RecyclerView>(root, R.id.recycleViewCountry)
                if (recycleViewCountry != null) {
                    val tvCancel = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tvCancel)
                    if (tvCancel != null) {
                        val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tvTitle)
                        if (tvTitle != null) {
                            // constraintLayout, tvTitle and viewLine are only checked for presence
                            // and are not passed into the binding.
                            val viewLine = ViewBindings.findChildViewById<View>(root, R.id.viewLine)
                            if (viewLine != null) {
                                // The cast requires the inflated root to be a ConstraintLayout,
                                // otherwise a ClassCastException is thrown. This is the only place
                                // binding is assigned.
                                binding = SearchBarBinding(
                                    root as ConstraintLayout,
                                    edtSearch,
                                    recycleViewCountry,
                                    tvCancel
                                )
                                return binding.root
                            }
                            // As in every branch here, the first missing view in lookup order
                            // aborts view creation with a message naming its resource.
                            throw NullPointerException(
                                "Missing required view with ID: ".plus(root.resources.getResourceName(R.id.viewLine))
                            )
                        }
                        throw NullPointerException(
                            "Missing required view with ID: ".plus(root.resources.getResourceName(R.id.tvTitle))
                        )
                    }
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(root.resources.getResourceName(R.id.tvCancel))
                    )
                }
                throw NullPointerException(
                    "Missing required view with ID: ".plus(root.resources.getResourceName(R.id.recycleViewCountry))
                )
            }
            throw NullPointerException(
                "Missing required view with ID: ".plus(root.resources.getResourceName(R.id.edtSearch))
            )
        }
        throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(R.id.constraintLayout))
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every entry in this array becomes one row, and the same strings are what the selection
        // callback later reports.
        val countryCodes = resources.getStringArray(R.array.country_codes)

        val dialogFragmentAdapter = CountryCodeAdapter().apply {
            submitList(countryCodes.toList())
            // Order matters here: allCountries is copied from currentList only after the codes
            // have been submitted.
            allCountries = currentList
            // The keys "code_country", "code_country_flag" and "locale_country" are what the
            // REQUEST_SELECT_COUNTRY listener must read. The result is set before dismiss so that
            // it is posted before the dialog closes.
            onCountrySelected = { code, flag, locale ->
                val result = Bundle().apply {
                    putString("code_country", code)
                    putString("code_country_flag", flag)
                    putString("locale_country", locale)
                }
                this@SelectCountryDialogFragment.setFragmentResult("REQUEST_SELECT_COUNTRY", result)
                dismiss()
            }
        }

        // Ẩn bàn phím khi click vào các view ngoài
        activity?.let { activity ->
            activity.hideKeyboardInSubviews(binding.root)
        }

        // Gán Adapter
        binding.resultList.adapter = dialogFragmentAdapter

        // Tapping this view closes the dialog without setting a result, so the requester's
        // listener is not called.
        binding.emptyText.setOnClickListener {
            dismiss()
        }

        // Lọc khi gõ

        binding.searchInput.addTextChangedListener(RecyclerFilterWatcher(binding))
    }


    companion object {

        const val defaultValue: Int = 0
    }
}
