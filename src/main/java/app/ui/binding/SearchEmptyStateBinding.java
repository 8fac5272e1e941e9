/*
 * Binds a search layout with an edit text, an image view, two RecyclerViews, constraint Groups, a
 * NestedScrollView and text views. Its bind method looks up twelve views by id one after another
 * inside nested null checks, stops at the first one missing and throws a NullPointerException
 * naming that id. All twelve must be present for bind to succeed, but only nine are passed to the
 * constructor, with tvDone and tvResultDescEmpty becoming textView1 and textView2.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvirix.android.snapcard.R;

public final class SearchEmptyStateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatEditText editText;

    /**
     * Filled by bind from grEmpty; as a constraint Group, its visibility setting applies to every
     * view it references.
     */
    @NonNull
    public final Group group1;

    /**
     * Despite its name this is a NestedScrollView, not a Group; bind fills it from the grSocial
     * id.
     */
    @NonNull
    public final NestedScrollView group2;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final RecyclerView recyclerViewAllSocial;

    @NonNull
    public final RecyclerView recyclerViewRecommend;

    /**
     * Filled from the searchFound id; like group1 it is a Group, so its visibility controls every
     * view it references.
     */
    @NonNull
    public final Group searchFound;

    /**
     * bind fills this from tvDone, while textView2 comes from tvResultDescEmpty.
     */
    @NonNull
    public final AppCompatTextView textView1;

    @NonNull
    public final AppCompatTextView textView2;

    public SearchEmptyStateBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatEditText editText,
            @NonNull Group group1, @NonNull NestedScrollView group2, @NonNull AppCompatImageView imageView,
            @NonNull RecyclerView recyclerViewAllSocial, @NonNull RecyclerView recyclerViewRecommend,
            @NonNull Group searchFound, @NonNull AppCompatTextView textView1, @NonNull AppCompatTextView textView2) {
        this.rootView = rootView;
        this.editText = editText;
        this.group1 = group1;
        this.group2 = group2;
        this.imageView = imageView;
        this.recyclerViewAllSocial = recyclerViewAllSocial;
        this.recyclerViewRecommend = recyclerViewRecommend;
        this.searchFound = searchFound;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchEmptyStateBinding bind(@NonNull View rootView) {
        // id always holds the id of the most recent lookup, so when the chain stops it names
        // exactly the view that came back null and the throw at the end can report it.
        int id;
        id = R.id.edtSearch;
        // ViewBindings.findChildViewById returns null when rootView is not a ViewGroup and
        // otherwise searches only its children, so rootView itself never matches an id.
        AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
        // Each check guards the next lookup, and a missing view skips every later one. Example: if
        // grSocial is absent, id stays at grSocial, the lookups from imgBack onward never run, and
        // the message names grSocial.
        if (editText != null) {
            id = R.id.grEmpty;
            Group group1 = ViewBindings.findChildViewById(rootView, id);
            if (group1 != null) {
                id = R.id.grSocial;
                NestedScrollView group2 = ViewBindings.findChildViewById(rootView, id);
                if (group2 != null) {
                    id = R.id.imgBack;
                    AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
                    if (imageView != null) {
                        id = R.id.recyclerViewAllSocial;
                        RecyclerView recyclerViewAllSocial = ViewBindings.findChildViewById(rootView, id);
                        if (recyclerViewAllSocial != null) {
                            id = R.id.recyclerViewRecommend;
                            RecyclerView recyclerViewRecommend = ViewBindings.findChildViewById(rootView, id);
                            if (recyclerViewRecommend != null) {
                                id = R.id.searchFound;
                                Group searchFound = ViewBindings.findChildViewById(rootView, id);
                                if (searchFound != null) {
                                    id = R.id.tvAllSocial;
                                    AppCompatTextView tvAllSocial = ViewBindings.findChildViewById(rootView, id);
                                    if (tvAllSocial != null) {
                                        id = R.id.tvDone;
                                        AppCompatTextView tvDone = ViewBindings.findChildViewById(rootView, id);
                                        if (tvDone != null) {
                                            id = R.id.tvRecommend;
                                            AppCompatTextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
                                            if (tvRecommend != null) {
                                                id = R.id.tvResultDescEmpty;
                                                AppCompatTextView tvResultDescEmpty = ViewBindings.findChildViewById(rootView, id);
                                                if (tvResultDescEmpty != null) {
                                                    id = R.id.tvResultSearchEmpty;
                                                    AppCompatTextView tvResultSearchEmpty = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvResultSearchEmpty != null) {
                                                        // Argument order decides the fields: tvDone goes to
                                                        // textView1 and tvResultDescEmpty to textView2; the
                                                        // cast throws ClassCastException if the root is not
                                                        // a ConstraintLayout.
                                                        return new SearchEmptyStateBinding((ConstraintLayout) rootView, editText, group1, group2, imageView, recyclerViewAllSocial, recyclerViewRecommend, searchFound, tvDone, tvResultDescEmpty);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
