/*
 * After each edit to a watched text field, launches a coroutine on the activity's lifecycle scope
 * that runs SearchTextCoroutine.search with the new text. Only afterTextChanged does any work.
 */
package app.invite.actions;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanvirix.android.snapcard.ui.network.invite.InviteFriendActivity;

import org.jetbrains.annotations.Nullable;

public final class InviteSearchWatcher implements TextWatcher {
    public final InviteFriendActivity activity;

    public InviteSearchWatcher(InviteFriendActivity activity) {
        this.activity = activity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(@Nullable Editable editable) {
        InviteFriendActivity activity = this.activity;
        // String.valueOf turns a null Editable into the text "null" rather than failing.
        String text = String.valueOf(editable);
        // Each edit launches its own coroutine, and this code cancels none of them. The lifecycle
        // scope cancels them when the activity is destroyed.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new SearchTextCoroutine(activity, text).search(continuation));
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(@Nullable CharSequence sequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(@Nullable CharSequence sequence, int start, int before, int count) {
    }
}
