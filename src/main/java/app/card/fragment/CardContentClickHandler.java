/*
 * Function reference bound to a CardFragment that handles a click on card content at a given
 * position. It first flags the rating dialog as visible on the host activity when that activity is
 * a BaseActivity. It then launches EventCardContentClickedCoroutine on the main dispatcher in the
 * fragment's lifecycle scope, so that work is cancelled when the scope ends.
 */
package app.card.fragment;

import androidx.fragment.app.FragmentActivity;

import com.lanvirix.android.snapcard.ui.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CardContentClickHandler extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object value) {
        // The argument must be a Number; its int value is the clicked position handed to the
        // coroutine.
        int position = ((Number) value).intValue();
        CardFragment fragment = (CardFragment) this.receiver;
        CardFragment.Companion companion = CardFragment.Companion;
        FragmentActivity activity = fragment.getActivity();
        BaseActivity baseActivity;
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        } else {
            baseActivity = null;
        }
        if (baseActivity != null) {
            baseActivity.setRatingDialogVisible(true);
        }
        androidx.lifecycle.LifecycleCoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment);
        kotlinx.coroutines.Dispatchers dispatchers = kotlinx.coroutines.Dispatchers.INSTANCE;
        // The launched job is not awaited, so invoke returns Unit right after launching.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new EventCardContentClickedCoroutine(fragment, position, null));
        return Unit.INSTANCE;
    }

    public CardContentClickHandler(Object receiver) {
        // Arity 1, with the bound receiver, a reference named eventCardContentClicked that takes
        // an int and returns void.
        super(1, receiver, CardFragment.class, "eventCardContentClicked", "eventCardContentClicked(I)V", 0);
    }
}
