package app.card.fragment;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.jetbrains.annotations.Nullable;

public final class BlockNavigationWebViewClient extends WebViewClient {
    // Swallows every navigation request so the page never leaves its loaded content.
    @Override
    public final boolean shouldOverrideUrlLoading(@Nullable WebView view, @Nullable WebResourceRequest request) {
        // Nothing else handles the request here, so tapped links have no effect.
        return true;
    }
}
