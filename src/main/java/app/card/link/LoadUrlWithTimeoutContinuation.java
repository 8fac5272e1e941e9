/*
 * Continuation object for the fragment's suspending loadUrlWithTimeout call. When it is resumed,
 * invokeSuspend stores the incoming result and re-enters that method with this object.
 */
package app.card.link;

import android.webkit.WebView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lanvirix.android.snapcard.ui.card.add.link.CardAddLinkFragment", f = "CardAddLinkFragment.kt", l = 275, m = "loadUrlWithTimeout")
public final class LoadUrlWithTimeoutContinuation extends ContinuationImpl {
    public CardAddLinkFragment fragment;
    public WebView webView;
    public final CardAddLinkFragment outerFragment;
    public Object result;
    public int label;

    public LoadUrlWithTimeoutContinuation(CardAddLinkFragment outerFragment, Continuation<? super LoadUrlWithTimeoutContinuation> $completion) {
        super((Continuation) ($completion));
        this.outerFragment = outerFragment;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // Setting the sign bit of label marks the call as a resumption, so loadUrlWithTimeout
        // reuses this continuation and does not create a new one.
        this.label |= Integer.MIN_VALUE;
        return outerFragment.loadUrlWithTimeout(null, null, this);
    }
}
