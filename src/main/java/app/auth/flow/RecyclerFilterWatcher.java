/*
 * Refilters the country code list adapter with each finished text change from the search bar.
 */
package app.auth.flow;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SearchBarBinding;

import org.jetbrains.annotations.Nullable;

public final class RecyclerFilterWatcher implements TextWatcher {
    public final SearchBarBinding binding;

    public RecyclerFilterWatcher(SearchBarBinding binding) {
        this.binding = binding;
    }

    // Filters the list's adapter by the entered text.
    @Override
    public final void afterTextChanged(@Nullable Editable s) {
        RecyclerView.Adapter adapter = binding.resultList.getAdapter();
        CountryCodeAdapter codeAdapter = null;
        // A missing adapter or any other adapter type means the text change is ignored.
        if (adapter instanceof CountryCodeAdapter) {
            codeAdapter = (CountryCodeAdapter) adapter;
        }

        if (codeAdapter != null) {
            // A new inner CountryFilter is made on each change, bound to the current adapter
            // instance.
            CountryCodeAdapter.CountryFilter filter = codeAdapter.new CountryFilter();
            filter.filter(s);
        }
    }

    /**
     * Filtering reacts to the final text only, so the earlier callbacks stay empty.
     */
    @Override
    public final void beforeTextChanged(@Nullable CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
    }
}
