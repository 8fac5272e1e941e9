/*
 * Holds an image button, a TextView and a WebView under a root ConstraintLayout, each as a final
 * public field. The constructor stores them as given, without lookup or check, and getRoot returns
 * the root. Loading content into the WebView is left to the code that holds the binding.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class WebViewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageButton closeButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final WebView webView;

    public WebViewBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageButton closeButton,
            @NonNull TextView titleText,
            @NonNull WebView webView) {
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.webView = webView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
