/*
 * Inflates the fragment_dialog_card_preview layout and wraps its views: two image views, a WebView
 * and the root ConstraintLayout. The static inflate method builds the tree and checks each
 * required id in turn, and only then calls the constructor, so a binding it returns has every
 * field set. When a view is absent, it throws a NullPointerException whose message names that
 * view's resource id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanvirix.android.snapcard.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardPreviewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView leftImageView;

    @NonNull
    public final AppCompatImageView rightImageView;

    @NonNull
    public final WebView webView;

    public CardPreviewBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView leftImageView,
            @NonNull AppCompatImageView rightImageView,
            @NonNull WebView webView) {
        this.rootLayout = rootLayout;
        this.leftImageView = leftImageView;
        this.rightImageView = rightImageView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CardPreviewBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent) {
        // Passing false keeps the new tree detached, so parent (which may be null) only informs
        // the layout parameters, and the caller attaches getRoot itself.
        View root = inflater.inflate(R.layout.fragment_dialog_card_preview, parent, false);
        int id;
        // Every failed lookup jumps out of this labeled block to the same throw below, and because
        // id is reassigned before each lookup, it still holds the id that failed; for example, if
        // imgShare is absent, id is R.id.imgShare when the break runs.
        missingId: {
            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(root, id);
            if (constraintLayout == null) {
                break missingId;
            }
            id = R.id.imgClose;
            AppCompatImageView leftImageView = ViewBindings.findChildViewById(root, id);
            if (leftImageView == null) {
                break missingId;
            }
            id = R.id.imgShare;
            AppCompatImageView rightImageView = ViewBindings.findChildViewById(root, id);
            if (rightImageView == null) {
                break missingId;
            }
            id = R.id.tvDescEditCard;
            // Looked up only so that a layout without this view is rejected; the found view is not
            // passed to the constructor.
            AppCompatTextView tvDescription = ViewBindings.findChildViewById(root, id);
            if (tvDescription == null) {
                break missingId;
            }
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(root, id);
            if (webView != null) {
                return new CardPreviewBinding((ConstraintLayout) root, leftImageView, rightImageView, webView);
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

}
